/*
 * Lists the user's projects as cards with pull-to-refresh and paged loading, and opens the search
 * or add-project screen from two header views. onResume and onRefresh clear the list, reset to
 * page 1, post a JSON request carrying a name filter and rebuild the adapter. The callback seeds
 * or appends records or shows the empty view, and load-more requests the next page. Each card's
 * background and icons depend on the project type and its label on the role type. Tapping a card
 * opens the detail screen with that record.
 */
package com.example.brjapp.mvp.factory.view.fragment;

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
import com.example.brjapp.mvp.factory.model.project.itemInfoEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.PorjectService;
import com.example.brjapp.mvp.factory.view.activity.AddItemActivity;
import com.example.brjapp.mvp.factory.view.activity.ItemInfoActivity;
import com.example.brjapp.mvp.factory.view.activity.SerachProjectActivity;
import com.google.gson.Gson;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;
import com.dratetra.mall.common.base.BaseFragment;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.ProgressDialogUtil;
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

public class ProjectFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(R.id.list_main)
    private RecyclerView list_main;
    @ViewInject(R.id.bet_search_item)
    private BiscuitTextView bet_search_item;
    @ViewInject(R.id.iv_add_item)
    private ImageView iv_add_item;
    private RvBAdapter RvBAdapter;
    @ViewInject(R.id.ll_nodata_page)
    private LinearLayout ll_nodata_page;
    /**
     * 1-based page sent as "current"; raised before a load-more request and lowered back when that
     * page comes back empty or fails, so a retry asks for the same page.
     */
    private int loadMorePage=1;
    /**
     * Page size sent as "size", and also the minimum list size at which load-more asks for another
     * page.
     */
    private int loadMoreCount=10;
    /**
     * Starts as an empty list so clear() in onResume and size() in the load-more check work before
     * any response; the first non-empty page replaces it with that response's records list.
     */
    private List<RecordsProject> list=new ArrayList<>();
    @ViewInject(R.id.refresh_project)
    private SwipeRefreshLoadMoreView mRefresh;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_project;
    }

    @Override
    protected void initData(Bundle data) {
        super.initData(data);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both header views deliver their clicks to this fragment's onClick.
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
        // Each return to the screen drops the loaded records and restarts paging at page 1, so
        // newly added or shared projects appear.
        list.clear();
        loadMorePage=1;
        loadMoreCount=10;
        getProject("");
        // Rebuilt after the request is issued and bound to the cleared list; the response callback
        // then fills this adapter.
        adapter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Chooses the target screen by view id; neither screen is passed any data.
        switch (v.getId())
        {
            case R.id.bet_search_item:
                IntentUtil.get().goActivity(mContext, SerachProjectActivity.class);
                break;
            case R.id.iv_add_item:
                IntentUtil.get().goActivity(mContext, AddItemActivity.class);
                break;
        }
    }
    /**
     * Declared as an inner class so convert can reach the fragment's getResources() and mContext.
     */
    class RvBAdapter extends BaseQuickAdapter<RecordsProject, BaseViewHolder> {
        public RvBAdapter(int item, List<RecordsProject> data) {
            super(item, data);
        }
        @Override
        protected void convert(BaseViewHolder holder, RecordsProject item) {
            // 设置视图的内容 (text, 图片文字等)
            holder.setText(R.id.tv_building,item.getName());
            // The extended address is appended after a comma only when it is non-null and
            // non-empty; e.g. area "A", address "B", extended "C" show "AB,C", otherwise "AB".
            if (item.getExtendAddress() != null&&!Objects.equals(item.getExtendAddress(), ""))
                holder.setText(R.id.tv_address, item.getAreaAddress() +item.getAddress()+","+item.getExtendAddress());
            else
                holder.setText(R.id.tv_address, item.getAreaAddress()+item.getAddress());
            // The count is shown through toString, so each record needs a non-null device count.
            holder.setText(R.id.tv_number, item.getDeviceCount().toString());
            ImageView iv_install = (ImageView) holder.getView(R.id.iv_proj_type);

            // Project type 2 selects the first colour, background and icon set; any other value
            // selects the second.
            int status=item.getProjectType();
            FrameLayout bll_proj=(FrameLayout) holder.getView(R.id.bll_btn_item_info);
            TextView tv_status=(TextView) holder.getView(R.id.tv_status);
            ImageView iv_item_bg=(ImageView) holder.getView(R.id.iv_type_bg);
            // Each bind creates a fresh rounded rectangle with corner radius 45 and a 1 px stroke.
            // Both branches set every styled view, so a recycled holder never keeps the other
            // type's look.
            GradientDrawable drawable = null;
            if(status==2)
            {
                drawable=new GradientDrawable();//创建drawable
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setCornerRadius(45);
                drawable.setStroke(1, getResources().getColor(com.dratetra.mall.common.R.color.color_97F3F3));
                drawable.setColor(getResources().getColor(com.dratetra.mall.common.R.color.color_E8FCFE));
                bll_proj.setBackground(drawable);
                iv_item_bg.setBackground(getResources().getDrawable(R.drawable.svg_proj_bg3));
                tv_status.setBackgroundResource(R.drawable.svg_prej_orther);
                iv_install.setBackgroundResource(R.mipmap.iv_install2);
            }else{
                drawable=new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setCornerRadius(45);
                drawable.setStroke(1, getResources().getColor(com.dratetra.mall.common.R.color.color_AAE5FF));
                drawable.setColor(getResources().getColor(com.dratetra.mall.common.R.color.color_E7F6FF));
                bll_proj.setBackground(drawable);
                iv_item_bg.setBackground(getResources().getDrawable(R.drawable.svg_prej_bg));
                tv_status.setBackgroundResource(R.drawable.svg_prej_join);
                iv_install.setBackgroundResource(R.mipmap.iv_install);
            }
            // Role type 1 labels the card as a created project; any other value labels it as a
            // shared project.
            if(item.getRoleType()==1)
                tv_status.setText("创建项目");
            else
                tv_status.setText("共享项目");

            // The bound record is handed to the detail screen through IntentUtil.
            bll_proj.setOnClickListener(v -> IntentUtil.get().goActivity(mContext, ItemInfoActivity.class,item));
        }
    }
    private void adapter() {
        // The adapter holds the current list object; the callback calls setNewData whenever it
        // replaces or extends that list.
        RvBAdapter = new RvBAdapter(R.layout.item_preject,list);
        list_main.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        //设置加载更多的样式。
        RvBAdapter.setLoadMoreView(new CustomLoadMoreView());

        //设置加载更多监听。
        RvBAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // After 800 ms the next page is requested only while the list holds at least
                // loadMoreCount items; e.g. a first page of 4 projects ends paging, while 10
                // projects request page 2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(list.size()>=loadMoreCount){
                            loadMorePage++;
                            getProject("");
                        }else{
                            RvBAdapter.loadMoreEnd();
                        }
                    }
                }, 800);

            }
        }, list_main);

        //设置适配器。
        list_main.setAdapter(RvBAdapter);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the onResume reset after an 800 ms delay, then rebuilds the
        // adapter.
        new Handler().postDelayed(() -> {
            if(list!=null)
            list.clear();
            loadMorePage=1;
            loadMoreCount=10;
            getProject("");
            adapter();
        }, 800);
    }

    private void getProject(String name)
    {
        // The name filter goes in an itemInfoEty under "param"; every call in this fragment passes
        // an empty name.
        itemInfoEty map = new itemInfoEty();
        map.setName(name);
        Map<String, Object> param = new HashMap<>();
        param.put("current",loadMorePage);
        param.put("param",map);
        param.put("size",loadMoreCount);
        LogUtils.e(TAG,"--------------"+ param.toString());
        String json1 = new Gson().toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),json1);
        RetrofitPresenter.request(RetrofitPresenter.getProject(PorjectService.class).getProJect(body), new RetrofitPresenter.IResponseListener<BaseResponse<ProjectList>>() {
            @Override
            public void onSuccess(BaseResponse<ProjectList> result) {
                // The refresh spinner is stopped on every response, whether or not data arrived.
                mRefresh.setRefreshing(false);
                // Only code 1 with non-null data counts as a result; any other response shows the
                // empty view or fails the footer of a later page.
                if(result.getCode()==1&&result.getData()!=null){
                    if(result.getData().getRecords().size()>0)
                    {
                        // A non-empty list means this is a later page and its records are
                        // appended; otherwise the received list becomes the list itself.
                        if(list != null&&list.size()>0) {
                            LogUtils.e(TAG,"-----------list != null && list.size() > 0----------");
                            RvBAdapter.loadMoreComplete();
                            list.addAll(result.getData().getRecords());
                        }else{
                            LogUtils.e(TAG,"-----------list ====== null && list.size() < 0----------");
                            list = result.getData().getRecords();
                            RvBAdapter.loadMoreEnd();
                        }
                        // Re-binds the adapter to the list that may have just been replaced, then
                        // lets the footer accept another load-more.
                        RvBAdapter.setNewData(list);
                        RvBAdapter.loadMoreComplete();
                        ll_nodata_page.setVisibility(View.GONE);
                    }else{
                        // An empty page after earlier data means the last page was passed, so the
                        // page counter is rolled back; with no data at all the empty view is
                        // shown.
                        if(list != null&&list.size()>0) {
                            RvBAdapter.loadMoreEnd();
                            loadMorePage--;
                            ll_nodata_page.setVisibility(View.GONE);
                        }
                        else {
                            RvBAdapter.loadMoreFail();
                            ll_nodata_page.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    // With data already shown the footer shows the failure and the page is rolled
                    // back so the next load-more retries it.
                    if(list != null&&list.size()>0) {
                        RvBAdapter.loadMoreFail();
                        loadMorePage--;
                    }
                    else
                        ll_nodata_page.setVisibility(View.VISIBLE);
                    // The progress dialog is dismissed only on this non-success path.
                    ProgressDialogUtil.dismissProgressDialog();
                }
            }
            @Override
            public void onFail(String error) {
                mRefresh.setRefreshing(false);
                LogUtils.e(TAG,"========="+error);
                // Same recovery as a non-success response: roll the page back when data exists,
                // otherwise show the empty view.
                if(list != null&&list.size()>0) {
                    RvBAdapter.loadMoreFail();
                    loadMorePage--;
                }
                else
                    ll_nodata_page.setVisibility(View.VISIBLE);
             }
        });
    }
}
