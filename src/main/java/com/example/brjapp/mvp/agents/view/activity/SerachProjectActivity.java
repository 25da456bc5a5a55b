/*
 * search resets the page to 1, increments searchSeq and clears the list, then getProject posts a
 * JSON body with current, param and size; the adapter's load-more callback raises the page and
 * calls getProject again. A reply is dropped if a newer search has begun. Otherwise a successful
 * reply appends its records, and a failed one lowers the page again. showList then switches
 * between the list and the empty page.
 */
package com.example.brjapp.mvp.agents.view.activity;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.PorjectService;
import com.example.brjapp.mvp.factory.model.project.ProjectList;
import com.example.brjapp.mvp.factory.model.project.RecordsProject;
import com.example.brjapp.mvp.factory.model.project.itemInfoEty;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

/**
 * Dealer project search by name, 10 per page; a row opens the dealer's project detail.
 */
public class SerachProjectActivity extends BaseActivity {

    @ViewInject(R.id.list_main)
    private RecyclerView list_main;
    @ViewInject(R.id.bet_search_item)
    private BiscuitEdittext bet_search_item;
    @ViewInject(R.id.btn_pre_search)
    private Button btn_pre_search;
    @ViewInject(R.id.ll_nodata_page)
    private LinearLayout ll_nodata_page;
    /**
     * Renders the shared list directly, so every change to list is followed by a notify call.
     */
    private RvBAdapter rvBAdapter;
    private final List<RecordsProject> list = new ArrayList<>();
    /**
     * Search text captured by search(); load-more pages reuse it even if the edit box has since
     * changed.
     */
    private String name = "";
    /**
     * 1-based page sent as current; raised before each load-more request and lowered again when
     * that page fails.
     */
    int loadMorePage = 1;
    /**
     * Page size sent as size, and also the threshold that decides whether more pages exist.
     */
    int loadMoreCount = 10;
    /**
     * Generation counter: each search() increments it and each request captures it, so replies to
     * older searches are ignored. E.g. search A sends seq 1, search B raises it to 2, and A's late
     * reply sees 1 != 2 and returns.
     */
    private int searchSeq = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_serach_project;
    }

    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true, this);
        // The empty page shows before any search, since the list starts empty.
        ll_nodata_page.setVisibility(View.VISIBLE);
        rvBAdapter = new RvBAdapter(R.layout.item_preject, list);
        list_main.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvBAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Fires when the list scrolls to its end; the page is raised first so getProject sends the
        // next page number.
        rvBAdapter.setOnLoadMoreListener(() -> {
            loadMorePage++;
            getProject();
        }, list_main);
        list_main.setAdapter(rvBAdapter);
        // The keyboard action searches without the empty-text check, so an empty name can be sent;
        // returning false leaves the default handling of the action in place.
        bet_search_item.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return false;
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        btn_pre_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_pre_search) {
            // Only exactly empty text is rejected; text of spaces is still searched.
            if (bet_search_item.getText().toString().equals("")) {
                ToastUtils.showCenterToast(this, "请输入项目名称");
            } else {
                search();
            }
        }
    }

    private void search() {
        name = bet_search_item.getText().toString();
        loadMorePage = 1;
        searchSeq++;
        // Old rows disappear at once, and a late reply from the previous search cannot add them
        // back because of the seq check.
        list.clear();
        rvBAdapter.notifyDataSetChanged();
        getProject();
    }

    private void getProject() {
        // Captured per request so both callbacks can compare it with the counter when they run.
        final int seq = searchSeq;
        itemInfoEty param = new itemInfoEty();
        param.setName(name);
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("current", loadMorePage);
        mapParams.put("param", param);
        mapParams.put("size", loadMoreCount);
        // One JSON object with current, size and the itemInfoEty param holding the name; HashMap
        // gives no fixed key order.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(mapParams));
        RetrofitPresenter.request(RetrofitPresenter.getProject(PorjectService.class).getProJect(body),
                new RetrofitPresenter.IResponseListener<BaseResponse<ProjectList>>() {
                    @Override
                    public void onSuccess(BaseResponse<ProjectList> response) {
                        // A stale reply is ignored entirely, leaving the adapter's load-more state
                        // to the newer search.
                        if (seq != searchSeq) {
                            return;
                        }
                        // Success needs code 1 and non-null data; anything else is handled like a
                        // failed page.
                        if (response.getCode() == 1 && response.getData() != null) {
                            list.addAll(response.getData().getRecords());
                            // A short page ends paging: with size 10, a reply of 7 records calls
                            // loadMoreEnd, while exactly 10 allows another request, and if that
                            // one returns 0 records paging ends then.
                            if (response.getData().getRecords().size() < loadMoreCount) {
                                rvBAdapter.loadMoreEnd();
                            } else {
                                rvBAdapter.loadMoreComplete();
                            }
                        } else {
                            // Rolling back lets the next load-more retry the same page; page 1 is
                            // never lowered, so a failed first search keeps current at 1.
                            if (loadMorePage > 1) {
                                loadMorePage--;
                            }
                            rvBAdapter.loadMoreFail();
                        }
                        showList();
                    }

                    @Override
                    public void onFail(String msg) {
                        LogUtils.e(TAG, "=========" + msg);
                        // Logging runs before the seq check, so failures of stale requests are
                        // still logged.
                        if (seq != searchSeq) {
                            return;
                        }
                        if (loadMorePage > 1) {
                            loadMorePage--;
                        }
                        rvBAdapter.loadMoreFail();
                        showList();
                    }
                });
    }

    private void showList() {
        rvBAdapter.notifyDataSetChanged();
        // The list and the empty page are shown exclusively, based on the list after the reply is
        // applied.
        ll_nodata_page.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        list_main.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    class RvBAdapter extends BaseQuickAdapter<RecordsProject, BaseViewHolder> {

        public RvBAdapter(int layoutResId, List<RecordsProject> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecordsProject item) {
            helper.setText(R.id.tv_building, item.getName());
            helper.setText(R.id.tv_address, item.getAddress());
            helper.setText(R.id.tv_number, item.getDeviceCount().toString());
            // projectType 2 picks the first set of stroke, fill and background resources, any
            // other value the second; a new drawable is built for each bound row.
            boolean energy = item.getProjectType() == 2;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            // GradientDrawable takes the radius and stroke width in raw pixels, not dp.
            drawable.setCornerRadius(45);
            drawable.setStroke(1, getResources().getColor(energy ? com.dratetra.mall.common.R.color.color_97F3F3
                    : com.dratetra.mall.common.R.color.color_AAE5FF));
            drawable.setColor(getResources().getColor(energy ? com.dratetra.mall.common.R.color.color_E8FCFE
                    : com.dratetra.mall.common.R.color.color_E7F6FF));
            FrameLayout ll_btn_item_info = helper.getView(R.id.bll_btn_item_info);
            ll_btn_item_info.setBackground(drawable);
            ImageView ivhelper = helper.getView(R.id.iv_type_bg);
            ivhelper.setBackground(getResources().getDrawable(energy ? R.drawable.svg_proj_bg3 : R.drawable.svg_prej_bg));
            // Hands the clicked row's RecordsProject to ItemInfoActivity through IntentUtil.
            ll_btn_item_info.setOnClickListener(v -> IntentUtil.get().goActivity(mContext, ItemInfoActivity.class, item));
        }
    }
}
