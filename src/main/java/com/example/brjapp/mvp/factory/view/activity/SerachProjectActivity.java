/*
 * Searches projects by name and lists them page by page, with more loaded on pull-up. The search
 * key and the button both clear the shown rows, reset loadMorePage to 1 and call getProject, which
 * posts a JSON body with the page, the name and the page size. Its callbacks drop replies from
 * older requests by way of requestSeq. A first page builds a fresh adapter, and later pages are
 * appended. The adapter's load-more listener raises loadMorePage and calls getProject again, and
 * an empty or failed later page steps it back.
 */
package com.example.brjapp.mvp.factory.view.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.project.ProjectList;
import com.example.brjapp.mvp.factory.model.project.RecordsProject;
import com.example.brjapp.mvp.factory.model.project.itemInfoEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.PorjectService;
import com.google.gson.Gson;
import com.lorbebex.biscuit.widget.base.BiscuitEdittext;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.ToastUtils;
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

import io.reactivex.Observable;

public class SerachProjectActivity extends BaseActivity {


    @ViewInject(R.id.list_main)
    private RecyclerView list_main;
    /**
     * Null until the first non-empty first page arrives, when adapter() builds it. The later-page
     * branches in getProject only run after that, because loadMorePage only rises above 1 through
     * the load-more listener that adapter() installs.
     */
    private RvBAdapter RvBAdapter;

    @ViewInject(R.id.bet_search_item)
    private BiscuitEdittext bet_search_item;
    @ViewInject(R.id.btn_pre_search)
    private Button btn_pre_search;
    @ViewInject(R.id.ll_nodata_page)
    private LinearLayout ll_nodata_page;
    /**
     * One-based page number sent as "current". Each new search resets it to 1, the load-more
     * listener raises it, and it is lowered again when a later page comes back empty or fails.
     */
    int loadMorePage = 1;
    /**
     * Page size sent as "size"; the load-more listener also compares the length of the shown list
     * against it.
     */
    int loadMoreCount = 10;
    /**
     * Each getProject call raises this and captures the new value as seq, and a callback acts only
     * while its seq still equals this field. Example: searching "a" (seq 1) and then "b" (seq 2)
     * before "a" answers makes the reply for "a" be ignored.
     */
    private int requestSeq;
    /**
     * Holds the records on screen. It is cleared before each search, replaced by the first page's
     * list when that list is non-empty, and later pages are appended to it.
     */
    private List<RecordsProject> list = new ArrayList<>();
    @Override
    protected void initListener() {
        super.initListener();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
    }

    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true, this);
        ll_nodata_page.setVisibility(View.VISIBLE);
        // Unlike the button, the editor action does not check for empty text, so an empty name is
        // sent as a search. Returning false leaves the action unconsumed, so the view's default
        // handling still runs.
        bet_search_item.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The rows are cleared and redrawn at once, so old results disappear before the
                // reply arrives, and the page goes back to 1 so that the request asks for the
                // first page.
                list.clear();
                if (RvBAdapter != null) RvBAdapter.notifyDataSetChanged();
                loadMorePage = 1;
                getProject(bet_search_item.getText().toString());
                return false;
            }
        });
        btn_pre_search.setOnClickListener(view -> {
            // Empty text only shows a toast prompting for a project name, and no request is sent.
            if (Objects.requireNonNull(bet_search_item.getText()).toString().equals("")) {
                ToastUtils.showCenterToast(this, "请输入项目名称");
            } else {
                list.clear();
                if (RvBAdapter != null) RvBAdapter.notifyDataSetChanged();
                loadMorePage = 1;
                getProject(bet_search_item.getText().toString());
            }
        });
    }

    private void getProject(String name){
        // The name travels inside the serialized itemInfoEty under "param". For the second page of
        // a search, the map also holds current 2 and size 10.
        com.example.brjapp.mvp.factory.model.project.itemInfoEty itemInfoEty = new itemInfoEty();
        itemInfoEty.setName(name);
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("current",loadMorePage);
        mapParams.put("param",itemInfoEty);
        mapParams.put("size",loadMoreCount);
        LogUtils.e(TAG, "--------------" + mapParams.toString());
        Gson gson = new Gson();
        String jsonCode = gson.toJson(mapParams);
        //以json 格式提交数据
        RequestBody requestJsonBody = RequestBody.create(MediaType.parse("application/json"), jsonCode);

        Observable<BaseResponse<ProjectList>> deviceList = RetrofitPresenter.getProject(PorjectService.class).getProJect(requestJsonBody);
        // The counter is raised before the request starts, so any reply still on its way from an
        // earlier call now fails the seq check.
        final int seq = ++requestSeq;
        RetrofitPresenter.request(deviceList, new RetrofitPresenter.IResponseListener<BaseResponse<ProjectList>>() {
            @Override
            public void onSuccess(BaseResponse<ProjectList> response) {
                if (seq != requestSeq) {
                    return;
                }
                // Only code 1 with non-null data counts as success. On the first page, a failed
                // call, any other code, or an empty page shows the no-data page.
                if (response.getCode() == 1 && response.getData() != null) {
                    if (response.getData().getRecords().size() > 0) {
                        if (loadMorePage > 1) {
                            list.addAll(response.getData().getRecords());
                            RvBAdapter.setNewData(list);
                        } else {
                            // A first page replaces the list reference with the reply's own
                            // records list, which adapter() then wraps, so later addAll calls grow
                            // that same list.
                            list = response.getData().getRecords();
                            adapter();
                        }
                        ll_nodata_page.setVisibility(View.GONE);
                        list_main.setVisibility(View.VISIBLE);
                    } else if (loadMorePage > 1) {
                        // An empty later page ends load-more and steps back to the last full page.
                        loadMorePage--;
                        RvBAdapter.loadMoreEnd();
                    } else {
                        ll_nodata_page.setVisibility(View.VISIBLE);
                        list_main.setVisibility(View.GONE);
                    }
                }else if (loadMorePage > 1) {
                    // A later page with any code other than 1, or with null data, is handled like
                    // a network failure. The page is stepped back so that a retry asks for it
                    // again, and the adapter shows its load-failed state.
                    loadMorePage--;
                    RvBAdapter.loadMoreFail();
                }else{
                    ll_nodata_page.setVisibility(View.VISIBLE);
                    list_main.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String msg) {
                if (seq != requestSeq) {
                    return;
                }
                // A transport failure follows the same split as a bad code: on later pages it
                // steps back and marks load-more as failed, and on the first page it shows the
                // no-data page.
                if (loadMorePage > 1) {
                    loadMorePage--;
                    RvBAdapter.loadMoreFail();
                } else {
                    ll_nodata_page.setVisibility(View.VISIBLE);
                    list_main.setVisibility(View.GONE);
                }
                LogUtils.e(TAG, "=========" + msg.toString());
            }
        });
    }

    /**
     * A new adapter and layout manager are set on the first page of every successful search, so
     * earlier rows are dropped, not appended.
     */
    private void adapter() {
        // The adapter wraps list directly, so the getProject branches that change list also change
        // the adapter's data.
        RvBAdapter = new RvBAdapter(R.layout.item_preject,list);
        list_main.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        RvBAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e(TAG, "点击条目: " + position + "----userName:------- " + list.get(position));
            }
        });
        //设置自定义的Loading View
        RvBAdapter.setLoadMoreView(new CustomLoadMoreView());
        //启动上拉加载
        RvBAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After 800 ms, a full page (at least 10 records) means more may exist, so the
                // next page is asked for. A shorter list ends load-more.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The check uses the whole list, not the last page. Example: page 1 gives
                        // 10 rows, and 10 >= 10, so page 2 is requested. Page 2 gives 3, making
                        // the list 13, so page 3 is still requested. An empty page 3 then steps
                        // back to 2 and ends load-more in getProject.
                        if (list.size() >= loadMoreCount) {
                            loadMorePage = loadMorePage + 1;
                            getProject(bet_search_item.getText().toString());
                        } else {
                            RvBAdapter.loadMoreEnd();
                        }
                    }
                }, 800);
            }
        }, list_main);
        list_main.setAdapter(RvBAdapter);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_serach_project;
    }

    /**
     * Binds each RecordsProject to the item_preject layout: name, address and device count as
     * text, a badge style that depends on the project type, and a button that opens the record's
     * details.
     */
    class RvBAdapter extends BaseQuickAdapter<RecordsProject, BaseViewHolder> {

        public RvBAdapter(int item_layout, List<RecordsProject> datas) {
            super(item_layout, datas);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder helper, RecordsProject item) {
            helper.setText(R.id.tv_building, item.getName());
            helper.setText(R.id.tv_address, item.getAddress());
            helper.setText(R.id.tv_number, item.getDeviceCount().toString());
            int type = item.getProjectType();
            FrameLayout ll_btn_item_info = helper.getView(R.id.bll_btn_item_info);
            TextView tv_status = helper.getView(R.id.tv_status);
            ImageView ivhelper = helper.getView(R.id.iv_type_bg);
            // Type 2 gets one border and fill color pair and the svg_proj_bg3 image, and every
            // other type gets the other pair and svg_prej_bg. Both use a 45 px corner radius and a
            // 1 px stroke, since GradientDrawable takes pixel values.
            if (type == 2) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                //设置矩形
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                //设置4个角的弧度
                gradientDrawable.setCornerRadius(45);
                //设置边框线的宽和颜色
                gradientDrawable.setStroke(1, getResources().getColor(com.dratetra.mall.common.R.color.color_97F3F3));
                //设置颜色
                gradientDrawable.setColor(getResources().getColor(com.dratetra.mall.common.R.color.color_E8FCFE));
                ll_btn_item_info.setBackground(gradientDrawable);
                ivhelper.setBackground(getResources().getDrawable(R.drawable.svg_proj_bg3));
            } else {
                GradientDrawable gradientDrawable = new GradientDrawable();
                //设置矩形
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                //设置4个角的弧度
                gradientDrawable.setCornerRadius(45);
                //设置边框线的宽和颜色
                gradientDrawable.setStroke(1, getResources().getColor(com.dratetra.mall.common.R.color.color_AAE5FF));
                //设置颜色
                gradientDrawable.setColor(getResources().getColor(com.dratetra.mall.common.R.color.color_E7F6FF));
                ll_btn_item_info.setBackground(gradientDrawable);
                ivhelper.setBackground(getResources().getDrawable(R.drawable.svg_prej_bg));
            }
            // The listener is set again on every bind, replacing the one from the row's previous
            // record, so a recycled row opens ItemInfoActivity for the record it now shows.
            ll_btn_item_info.setOnClickListener(v -> {
                IntentUtil.get().goActivity(mContext, ItemInfoActivity.class, item);
            });
        }
    }

}
