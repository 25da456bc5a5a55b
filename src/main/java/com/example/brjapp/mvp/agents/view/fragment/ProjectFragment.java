/*
 * Shows the user's projects from PorjectService.getProJect as a paged RecyclerView list, with
 * pull-to-refresh, load-more, and buttons that open the search and add-project screens. onResume
 * and onRefresh reset paging to page 1, call getProject and rebuild the adapter through adapter().
 * The adapter's load-more listener raises loadMorePage and calls getProject again. The reply
 * callbacks append or replace rows in the shared list, step loadMorePage back on empty or failed
 * later pages, and show the empty-page view when page 1 yields nothing. The inner RvBAdapter binds
 * each project's name, address, device count, type styling and role label, and opens the project's
 * detail screen on tap.
 */
package com.example.brjapp.mvp.agents.view.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.project.ProjectList;
import com.example.brjapp.mvp.factory.model.project.RecordsProject;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.PorjectService;
import com.example.brjapp.mvp.agents.view.activity.AddItemActivity;
import com.example.brjapp.mvp.agents.view.activity.ItemInfoActivity;
import com.example.brjapp.mvp.agents.view.activity.SerachProjectActivity;
import com.google.gson.Gson;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;
import com.dratetra.mall.common.base.BaseFragment;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.ProgressDialogUtil;
import com.dratetra.mall.common.utils.ToastUtils;
import com.dratetra.mall.common.widgets.CustomLoadMoreView;
import com.dratetra.mall.common.widgets.SwipeRefreshLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

/**
 * Unlike the message fragment, it keeps no request counter, so every reply updates the views, even
 * one from an older request.
 */
public class ProjectFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(R.id.iv_add_item)
    private ImageView iv_add_item;
    @ViewInject(R.id.bet_search_item)
    private BiscuitTextView bet_search_item;
    @ViewInject(R.id.list_main)
    private RecyclerView list_main;
    @ViewInject(R.id.refresh_project)
    private SwipeRefreshLoadMoreView mRefresh;
    /**
     * Goes back to 1 on every resume and refresh, rises with each load-more, and drops when a
     * later page is empty or fails.
     */
    private int loadMorePage = 1;//请求下一页的页数
    /**
     * Sent as "size" in each request; the load-more check also compares the whole list size
     * against it.
     */
    private int loadMoreCount = 10;//每页条数
    @ViewInject(R.id.ll_nodata_page)
    private LinearLayout ll_nodata_page;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }


    @Override
    protected void initListener() {
        super.initListener();
        // Both views route their clicks to this fragment's onClick, which picks the screen to open
        // by view id.
        iv_add_item.setOnClickListener(this);
        bet_search_item.setOnClickListener(this);
        mRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list field starts as an empty ArrayList and is only replaced by a non-empty records
        // list, so it is never null here.
        list.clear();
        loadMorePage = 1;
        // Reset before getProject because the request body reads both fields when it is built.
        loadMoreCount = 10;
        getProject("");
        // The reply callbacks use the RvBAdapter field, so they drive the adapter built here.
        adapter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bet_search_item:
                IntentUtil.get().goActivity(mContext, SerachProjectActivity.class);
                break;
            case R.id.iv_add_item:
                IntentUtil.get().goActivity(mContext, AddItemActivity.class);
                break;
        }
    }

    /**
     * Rebuilt on every resume and refresh, always over the current list field.
     */
    private RvBAdapter RvBAdapter;
    private List<RecordsProject> list = new ArrayList<>();

    /**
     * Creates a new adapter over list, sets a vertical layout and the custom load-more footer, and
     * attaches the delayed load-more check to list_main.
     */
    private void adapter() {
        RvBAdapter = new RvBAdapter(R.layout.item_preject, list);

        View consultView = getLayoutInflater().inflate(R.layout.item_conslut, null);
        View view2 = getLayoutInflater().inflate(R.layout.item_alarm_child, null);
        TextView tv_content = consultView.findViewById(R.id.tv_content);
        LinearLayout ll_alarm_child = view2.findViewById(R.id.ll_alarm_child);
        list_main.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        RvBAdapter.setLoadMoreView(new CustomLoadMoreView());
        RvBAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the total row count, not the last page's size: after pages of 10
                        // and 4 rows, 14 >= 10, so page 3 is still asked for.
                        if (list.size() >= loadMoreCount) {
                            loadMorePage++;
                            getProject("");
                        } else {
                            RvBAdapter.loadMoreEnd();
                        }
                    }
                }, 800);
            }
        }, list_main);
        list_main.setAdapter(RvBAdapter);
        tv_content.setOnClickListener(v -> ToastUtils.showCenterToast(mContext, "请求头点击事件 ！"));
        ll_alarm_child.setOnClickListener(v -> ToastUtils.showCenterToast(mContext, "头布局2！！"));
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_project;
    }

    @Override
    public void onRefresh() {
        // Waits 800 ms, then repeats the onResume reset: clear rows, return to page 1, request it
        // and rebuild the adapter.
        new Handler().postDelayed(() -> {
            if (list != null) {
                list.clear();
            }
            loadMorePage = 1;
            loadMoreCount = 10;
            getProject("");
            adapter();
        }, 800);
    }

    /**
     * Posts a JSON body such as {"current":2,"param":{"keyWord":""},"size":10}, taking the page
     * and size from the fields at call time.
     */
    private void getProject(String projectId) {
        Map<String, Object> filter = new HashMap<>();
        filter.put("keyWord", "");
        Map<String, Object> parm = new HashMap<>();
        parm.put("current", loadMorePage);
        parm.put("param", filter);
        parm.put("size", loadMoreCount);
        LogUtils.e(TAG, "--------------" + parm.toString());
        String s = new Gson().toJson(parm);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), s);
        RetrofitPresenter.request(RetrofitPresenter.
                        getProject(PorjectService.class)
                        .getProJect(body)
                , new RetrofitPresenter.IResponseListener<BaseResponse<ProjectList>>() {
                    @Override
                    public void onSuccess(BaseResponse<ProjectList> result) {
                        // Ends the pull-to-refresh spinner before any branch updates the list.
                        mRefresh.setRefreshing(false);
                        // Only code 1 with data counts as a result. Any other reply closes the
                        // progress dialog and shows the empty page, or fails a later page's footer.
                        if (result.getCode() == 1 && result.getData() != null) {
                            if (result.getData().getRecords().size() > 0) {
                                // Rows already shown mean this is a later page and its records are
                                // appended; otherwise the reply's list becomes the list field.
                                if (list != null && list.size() > 0) {
                                    LogUtils.e(TAG, "-----------list != null && list.size() > 0----------");
                                    RvBAdapter.loadMoreComplete();
                                    list.addAll(result.getData().getRecords());
                                } else {
                                    LogUtils.e(TAG, "-----------list ====== null && list.size() < 0----------");
                                    list = result.getData().getRecords();
                                    RvBAdapter.loadMoreEnd();
                                }
                                // Hands the whole list to the adapter again, so appended and
                                // first-page rows are both shown.
                                RvBAdapter.setNewData(list);
                                RvBAdapter.loadMoreComplete();
                                ll_nodata_page.setVisibility(View.GONE);
                            } else {
                                // An empty page after shown rows marks the end; the page number
                                // steps back, e.g. an empty page 4 leaves loadMorePage at 3.
                                if (list != null && list.size() > 0) {
                                    RvBAdapter.loadMoreEnd();
                                    loadMorePage--;
                                    ll_nodata_page.setVisibility(View.GONE);

                                } else {
                                    RvBAdapter.loadMoreFail();
                                    ll_nodata_page.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // Decides by page number rather than by row count: any page above 1
                            // counts as a failed load-more and is stepped back for a retry.
                            if (loadMorePage > 1) {
                                loadMorePage--;
                                RvBAdapter.loadMoreFail();
                            } else {
                                ll_nodata_page.setVisibility(View.VISIBLE);
                            }
                            ProgressDialogUtil.dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        mRefresh.setRefreshing(false);
                        LogUtils.e(TAG, "=========" + error.toString());
                        // Shows the error text to the user as well as logging it.
                        ToastUtils.showCenterToast(mContext, error);
                        // Page 1 failing shows the empty page; a later page fails only its footer
                        // and keeps the rows already shown.
                        if (loadMorePage > 1) {
                            loadMorePage--;
                            RvBAdapter.loadMoreFail();
                        } else {
                            ll_nodata_page.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Binds each RecordsProject to the item_preject layout. Styling is set in both type branches,
     * so a recycled row never keeps the previous row's look.
     */
    class RvBAdapter extends BaseQuickAdapter<RecordsProject, BaseViewHolder> {

        public RvBAdapter(int layoutResId, List<RecordsProject> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder holder, RecordsProject item) {
            holder.setText(R.id.tv_building, item.getName());
            // A non-empty extended address is appended after a comma: area "A", address "B",
            // extended "C" gives "AB,C"; a null or "" extended address gives "AB".
            if (item.getExtendAddress() != null && !Objects.equals(item.getExtendAddress(), "")) {
                holder.setText(R.id.tv_address, item.getAreaAddress() + item.getAddress() + "," + item.getExtendAddress());
            } else {
                holder.setText(R.id.tv_address, item.getAreaAddress() + item.getAddress());
            }
            // getDeviceCount is a boxed value, so it is turned into text with toString before
            // being set.
            holder.setText(R.id.tv_number, item.getDeviceCount().toString());
            ImageView iv_proj_type = (ImageView) holder.getView(R.id.iv_proj_type);
            int projectType = item.getProjectType();
            FrameLayout bllBtnItemInfo = holder.getView(R.id.bll_btn_item_info);
            TextView tvStatus = holder.getView(R.id.tv_status);
            ImageView ivTypeBg = holder.getView(R.id.iv_type_bg);
            // Type 2 gets one set of colours, icons and backgrounds; every other type value gets
            // the second set.
            if (projectType == 2) {
                GradientDrawable drawable = new GradientDrawable();
                //绘制GradientDrawable形状
                drawable.setShape(GradientDrawable.RECTANGLE);
                // GradientDrawable reads the radius and stroke width as pixels, so these values
                // are not scaled for screen density.
                drawable.setCornerRadius(45);
                drawable.setStroke(1, getResources().getColor(com.dratetra.mall.common.R.color.color_97F3F3));
                drawable.setColor(getResources().getColor(com.dratetra.mall.common.R.color.color_E8FCFE));
                //添加
                bllBtnItemInfo.setBackground(drawable);
                ivTypeBg.setBackground(getResources().getDrawable(R.drawable.svg_proj_bg3));
                tvStatus.setBackgroundResource(R.drawable.svg_prej_orther);
                iv_proj_type.setBackgroundResource(R.mipmap.iv_install2);
            } else {
                GradientDrawable drawable = new GradientDrawable();
                //绘制GradientDrawable形状
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setCornerRadius(45);
                drawable.setStroke(1, getResources().getColor(com.dratetra.mall.common.R.color.color_AAE5FF));
                drawable.setColor(getResources().getColor(com.dratetra.mall.common.R.color.color_E7F6FF));
                //添加
                bllBtnItemInfo.setBackground(drawable);
                ivTypeBg.setBackground(getResources().getDrawable(R.drawable.svg_prej_bg));
                tvStatus.setBackgroundResource(R.drawable.svg_prej_join);
                iv_proj_type.setBackgroundResource(R.mipmap.iv_install);
            }
            //roleType  1:创建者 2:共享者
            if (item.getRoleType() == 1) {
                tvStatus.setText("创建项目");
            } else {
                // Any roleType other than 1 falls here, not just 2.
                tvStatus.setText("共享项目");
            }
            // The listener is set again on every bind, so a recycled row opens the project it
            // currently shows, passed as the activity's extra.
            bllBtnItemInfo.setOnClickListener(v -> {
                IntentUtil.get().goActivity(mContext, ItemInfoActivity.class, item);
            });
        }
    }
}
