/*
 * Runs a paged keyword search over consult records and lists the results in a RecyclerView with
 * load-more paging. Each query posts a JSON body holding the page number, the page size and a
 * keyword param to ConsultService. The success callback either starts the list with the first page
 * or appends a later one, and toggles an empty-state layout. The fields loadMorePage,
 * loadMoreCount, keyWord and list are shared by the editor action, onResume, the load-more
 * listener and the response callbacks, so each new search or resume clears the list and resets
 * paging before it requests.
 */
package com.example.brjapp.mvp.factory.view.activity.consult;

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
import com.example.brjapp.mvp.factory.model.conslt.RecordsDTO;
import com.example.brjapp.mvp.factory.model.conslt.SearchParamEty;
import com.example.brjapp.mvp.factory.model.conslt.conslt;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.ConsultService;
import com.example.brjapp.mvp.factory.view.adapter.ConsltAdapter;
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

/**
 * 搜索资讯
 */
public class SearchConsultActivity extends BaseActivity {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.ll_nodata_page)
    private LinearLayout ll_nodata_page;

    @ViewInject(R.id.bet_search_item)
    private BiscuitEdittext bet_search_item;

    @ViewInject(R.id.list_main)
    private RecyclerView list_main;
    /**
     * Adapter over list; onResume creates a new one each time the screen resumes.
     */
    private ConsltAdapter RvBAdapter;

    /**
     * 1-based page number sent as "current". It rises by one on each load-more and steps back by
     * one when a later page fails or comes back empty, so the same page is asked for next time.
     */
    private int loadMorePage = 1;
    /**
     * Page size sent as "size"; the load-more check also compares the list length against it.
     */
    private int loadMoreCount = 10;

    /**
     * Set from the server's total on each non-empty page.
     */
    int total ;
    List<RecordsDTO> list = new ArrayList<>();
    /**
     * Empty until the user submits a search, so the first load from onResume sends an empty
     * keyword.
     */
    String keyWord = "";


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
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only an Enter key-down event starts a search; editor actions that arrive with a
                // null event return false and fall through to default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    UiUtils.hideKeyboard(bet_search_item);
                    list.clear();
                    RvBAdapter.notifyDataSetChanged();
                    loadMorePage = 1;
                    loadMoreCount = 10;

                    // requireNonNull throws if the field's text is null instead of sending a null
                    // keyword.
                    keyWord = Objects.requireNonNull(bet_search_item.getText()).toString();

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
        // Resetting here makes a return to this screen reload page 1 for the current keyword
        // instead of keeping earlier pages.
        list.clear();
        loadMorePage = 1;
        loadMoreCount = 10;
        getProject(keyWord);
        adapter();
    }

    private void adapter() {

        // The adapter wraps the current list reference; onSuccess may later point list at the
        // server's record list and pass it in through setNewData.
        RvBAdapter = new ConsltAdapter(R.layout.item_conslut,list);
        list_main.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        RvBAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        RvBAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The 800 ms delay holds back the page check and request after the list reaches its end.
        RvBAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {

            // Another page is requested only when the list holds at least a page's worth. For
            // example, with size 10, 7 items ends loading, 10 items asks for page 2, and 20 items
            // asks for page 3.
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
        SearchParamEty ety = new SearchParamEty();
        ety.setKeyWord(keyWord);

        Map<String,Object> map = new HashMap<>();
        // The map holds the page number, a SearchParamEty wrapping the keyword and the page size;
        // Gson turns it into one JSON object with the keys current, param and size.
        map.put("current",loadMorePage);
        map.put("param",ety);
        map.put("size",loadMoreCount);

        LogUtils.e(TAG, "--------------" + map.toString());
        Gson gson = new Gson();
        String jstr = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jstr);
        RetrofitPresenter.request(RetrofitPresenter.getProject(ConsultService.class).getAdConsult(body),
                new RetrofitPresenter.IResponseListener<BaseResponse<conslt>>() {
            @Override
            public void onSuccess(BaseResponse<conslt> response) {

                if (response.getCode() == 1 &&
                        response.getData() != null){
                    // A non-empty page is appended to a list that already has items; when the list
                    // is empty, the records become the list itself.
                    if (response.getData().getRecords().size() > 0){
                        total = response.getData().getTotal();
                        if (list != null && list.size() > 0){
                            LogUtils.e(TAG, "-----------list != null && list.size() > 0----------");
                            RvBAdapter.loadMoreComplete();
                            list.addAll(response.getData().getRecords());
                        }else{
                            LogUtils.e(TAG, "-----------list ====== null && list.size() < 0----------");
                            // First page: the list field now refers to the server's record list,
                            // which the adapter receives below.
                            list  = response.getData().getRecords();
                            RvBAdapter.loadMoreEnd();
                        }
                        RvBAdapter.setNewData(list);
                        RvBAdapter.loadMoreComplete();
                        ll_nodata_page.setVisibility(View.GONE);
                    }else if (list != null && list.size() > 0){
                        RvBAdapter.loadMoreEnd();
                        loadMorePage--;
                        ll_nodata_page.setVisibility(View.GONE);
                    }else {
                        RvBAdapter.loadMoreFail();
                        ll_nodata_page.setVisibility(View.VISIBLE);
                    }

                }else {
                    // A non-1 code shows no data on the first page and fails a later page.
                    if (list != null && list.size() > 0) {
                        RvBAdapter.loadMoreFail();
                        loadMorePage--;
                    } else {
                        ll_nodata_page.setVisibility(View.VISIBLE);
                    }
                    ProgressDialogUtil.dismissProgressDialog();
                }
            }

            @Override
            public void onFail(String message) {
                LogUtils.e(TAG, "=========" + message.toString());
                // A failed request follows the same rule as a non-1 code: with results on screen
                // the load-more is marked failed and the page steps back, and with none the
                // no-data layout is shown.
                if (list != null && list.size() > 0) {
                    RvBAdapter.loadMoreFail();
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
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_consult;
    }
}
