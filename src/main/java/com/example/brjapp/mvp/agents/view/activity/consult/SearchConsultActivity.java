/*
 * Searches consult records by keyword and shows them in a paged list. Each query posts a JSON body
 * holding the page number, the page size and a SearchParamEty with the keyword to
 * ConsultService.getAdConsult. The results are gathered into the shared list that ConsltAdapter
 * displays. The page counter, page size and keyword are shared between the keyboard search action,
 * onResume and the load-more callback. A new search clears the list and resets the counter to page
 * 1 first, and a failed or empty later page steps the counter back. Every onResume rebuilds the
 * adapter and reloads page 1 with the last keyword.
 */
package com.example.brjapp.mvp.agents.view.activity.consult;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.brjapp.R;
import com.example.brjapp.mvp.agents.model.conslt.RecordsDTO;
import com.example.brjapp.mvp.agents.model.conslt.SearchParamEty;
import com.example.brjapp.mvp.agents.model.conslt.conslt;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.ConsultService;
import com.example.brjapp.mvp.agents.view.adapter.ConsltAdapter;
import com.google.gson.Gson;
import com.lorbebex.biscuit.widget.base.BiscuitEdittext;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.ProgressDialogUtil;
import com.dratetra.mall.common.utils.UiUtils;
import com.dratetra.mall.common.utils.Utils;
import com.dratetra.mall.common.widgets.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

public  class SearchConsultActivity extends  BaseActivity{
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.bet_search_item)
    private BiscuitEdittext bet_search_item;
    @ViewInject(R.id.list_main)
    private RecyclerView list_main;
    private ConsltAdapter  RvBAdapter  ;
    @ViewInject(R.id.ll_nodata_page)
    private LinearLayout ll_nodata_page;
    /**
     * Records on screen; the adapter shows this list, and the first non-empty response replaces it
     * with the response's own list.
     */
    List<RecordsDTO> list;
    int total;
    /**
     * The one-based page number sent as current; load-more raises it and failed or empty pages
     * lower it again.
     */
    private int loadMorePage = 1;
    private int loadMoreCount = 10;
    String keyWord;
    {
        list = new ArrayList<>();
        // With an empty starting keyword, the first onResume query sends an empty keyWord in the
        // search parameters.
        keyWord="";
    }
    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);

    }


    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true,this);
        bet_search_item.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only an Enter key-down event triggers a search; editor actions that arrive
                // without a KeyEvent return false and are left to default handling.
                if (keyEvent!=null&&keyEvent.getKeyCode()==KeyEvent.KEYCODE_ENTER&&keyEvent.getAction()==KeyEvent.ACTION_DOWN){
                    UiUtils.hideKeyboard(bet_search_item);
                    // The list is cleared and paging reset before the query, so the new keyword's
                    // results start at page 1 instead of being appended to the old ones.
                    list.clear();
                    RvBAdapter.notifyDataSetChanged();
                    loadMorePage=1;
                    loadMoreCount=10;
                    // requireNonNull throws if the edit text returns null instead of an empty
                    // text.
                    keyWord=Objects.requireNonNull(bet_search_item.getText()).toString();
                    getProject(keyWord);
                    return true;
                }
                return false;
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1, so rows loaded earlier are dropped.
        list.clear();
        loadMorePage=1;
        loadMoreCount=10;
        getProject(keyWord);
        adapter();
    }

    private void adapter() {
        // A new adapter is built over the same list object on every resume.
        RvBAdapter = new ConsltAdapter(R.layout.item_conslut, list);
        list_main.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        RvBAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        RvBAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more waits 800 ms before deciding whether to fetch another page.
        RvBAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
            // This compares the total number of rows, not the last page's size: 7 rows is fewer
            // than 10, so load-more ends; once 10 or more rows exist, every scroll to the bottom
            // asks for the next page until an empty page arrives.
            if (list.size() >= loadMoreCount) {
                loadMorePage++;
                getProject(keyWord);
            } else {
                RvBAdapter.loadMoreEnd();
            }
        }, 800), list_main);
        list_main.setAdapter(RvBAdapter);
    }

    private void getProject(String keyWord) {
        SearchParamEty data=new SearchParamEty();
        data.setKeyWord(keyWord);
        Map<String, Object> map = new HashMap<>();
        // Gson turns the map into a JSON object; on page 2 it sends current 2, size 10, and param
        // as the serialized SearchParamEty.
        map.put("current",loadMorePage);
        map.put("param",data);
        map.put("size",loadMoreCount);
        LogUtils.e(TAG,"--------------"+map.toString());
        String mJsonString = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), mJsonString);
        RetrofitPresenter.request(RetrofitPresenter.getProject(ConsultService.class).getAdConsult(requestBody), new RetrofitPresenter.IResponseListener<BaseResponse<conslt>>() {
            @Override
            public void onSuccess(BaseResponse<conslt> response) {
                if (response.getCode() == 1 && response.getData() != null) {
                    // A non-empty page is either appended to the rows on screen or, when none
                    // exist yet, becomes the list itself.
                    if (response.getData().getRecords().size() > 0) {
                        total=response.getData().getTotal();
                        if (list != null && list.size() > 0) {
                            LogUtils.e(TAG,"-----------list != null && list.size() > 0----------");
                            RvBAdapter.loadMoreComplete();
                            list.addAll(response.getData().getRecords());
                        }else {
                            LogUtils.e(TAG,"-----------list ====== null && list.size() < 0----------");
                            // The field now points at the response's list, and setNewData below
                            // hands that same object to the adapter.
                            list = response.getData().getRecords();
                            RvBAdapter.loadMoreEnd();
                        }
                        RvBAdapter.setNewData(list);
                        RvBAdapter.loadMoreComplete();
                        ll_nodata_page.setVisibility(View.GONE);
                    } else {
                        // An empty page after earlier rows means the end was reached; undoing the
                        // increment keeps the counter on the last page that had data.
                        if (list != null && list.size() > 0) {
                            RvBAdapter.loadMoreEnd();
                            loadMorePage--;
                            ll_nodata_page.setVisibility(View.GONE);
                        } else {
                            // An empty first page shows the no-data view.
                            RvBAdapter.loadMoreFail();
                            ll_nodata_page.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    // A non-success code is handled like a failure: load-more is marked failed if
                    // rows exist, otherwise the no-data view appears.
                    if (list != null && list.size() > 0) {
                        RvBAdapter.loadMoreFail();
                        loadMorePage--;
                    } else {
                        ll_nodata_page.setVisibility(View.VISIBLE);
                    }
                    // The progress dialog is dismissed only on this branch.
                    ProgressDialogUtil.dismissProgressDialog();
                }
            }

            @Override
            public void onFail(String response) {
                LogUtils.e(TAG,"========="+response.toString());
                // Shown only when no earlier pages are on screen; otherwise load-more is marked failed.
                if (list != null && list.size() > 0) {
                    RvBAdapter.loadMoreFail();
                    // Stepping the counter back makes the next load-more retry the same page.
                    loadMorePage--;
                } else {
                    ll_nodata_page.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back arrow closes this screen.
        if (v.getId()==R.id.iv_back){
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_consult;
    }

}
