/*
 * Shows a paged list of message records in a RecyclerView with pull-to-refresh and
 * scroll-to-load-more. onResume and onRefresh clear the list, reset paging to page 1, post a JSON
 * page request and rebuild the adapter. The response callback either seeds the list, appends to
 * it, or shows the no-data view. Load-more moves to the next page and requests again. A request
 * sequence number makes callbacks ignore every response except the newest request's.
 */
package com.example.brjapp.mvp.factory.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.msg.msgEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.MessageService;
import com.example.brjapp.mvp.factory.view.adapter.MsgAdapter;
import com.google.gson.Gson;
import com.dratetra.mall.common.base.BaseFragment;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.ProgressDialogUtil;
import com.dratetra.mall.common.widgets.CustomLoadMoreView;
import com.dratetra.mall.common.widgets.SwipeRefreshLoadMoreView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

public class MsgFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(R.id.rv_msg_list)
      private RecyclerView rv_msg_list;
    private MsgAdapter RvBAdapter;
    String tabMsg;
    /**
     * Null until the first non-empty page arrives; that page's records list then becomes this
     * list, and later pages are appended to it.
     */
    List<msgEty.RecordsDTO> list;
    @ViewInject(R.id.ll_nodata_page)
    private LinearLayout ll_nodata_page;
    /**
     * 1-based page sent as "current"; raised before a load-more request and lowered again when
     * that page fails or comes back empty, so the next load-more asks for the same page.
     */
    private int loadMorePage=1;
    /**
     * Page size sent as "size", and also the threshold the load-more check compares the list size
     * against.
     */
    private int loadMoreCount=10;
    /**
     * Counter of issued requests; each callback compares the number it captured with this field
     * and returns early when a newer request has been sent since.
     */
    private int requestSeq;
    @ViewInject(R.id.fresh_data)
    private SwipeRefreshLoadMoreView mRefresh;

    /**
     * The channel is stored under "tabMsg" in the arguments, where getBundle reads it back.
     */
    public static MsgFragment newInstance(String channel) {
        Bundle args = new Bundle();
        args.putString("tabMsg", channel);
        MsgFragment fragment = new MsgFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each return to the screen the records and paging are reset so loading restarts at
        // page 1; on the first resume list is still null and this is skipped.
        if(list!=null)
        {
            list.clear();
            loadMorePage=1;
            loadMoreCount=10;
        }
        getMsgData("");
        // The adapter is rebuilt after the request is issued, bound to the current list, which is
        // null on the first resume; the response callbacks work on this adapter instance.
        MsgAdapter();

    }

    @Override
    protected void initData(Bundle data) {
        super.initData(data);

    }

    @Override
    protected void getBundle(Bundle data) {
        super.getBundle(data);
        if (getArguments() != null) {
            tabMsg = getArguments().getString("tabMsg");
            switch (tabMsg)
            {
                case "":

                    break;
            }
            LogUtils.e(TAG,"-----------channel----------"+tabMsg);
        }
    }
    private void getMsgData(String name)
    {
        // The body is current page, an empty "param" map and size, serialized with Gson; e.g. the
        // second page sends current 2 and size 10.
        HashMap map = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("current",loadMorePage);
        param.put("param",map);
        param.put("size",loadMoreCount);
        LogUtils.e(TAG,"--------------"+ param.toString());
        String json1 = new Gson().toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),json1);
        final int seq = ++requestSeq;
        RetrofitPresenter.request(RetrofitPresenter.getProject(MessageService.class).getDevicePoliceList(body), new RetrofitPresenter.IResponseListener<BaseResponse<msgEty>>() {
            @Override
            public void onSuccess(BaseResponse<msgEty> result) {
                // Stale response: a later getMsgData call, such as a refresh started while page 2
                // was pending, has replaced this request.
                if(seq != requestSeq) return;
                mRefresh.setRefreshing(false);
                // Only code 1 with non-null data is handled as a result; any other response shows
                // the empty page, or fails a later page's footer.
                if(result.getCode()==1&&result.getData()!=null){
                    if(result.getData().getRecords().size()>0)
                    {
                        // A non-empty list means this response is a further page and is appended;
                        // otherwise it is the first page and its records become the list.
                        if(list != null&&list.size()>0) {
                            LogUtils.e(TAG,"-----------list != null && list.size() > 0----------");
                            RvBAdapter.loadMoreComplete();
                            list.addAll(result.getData().getRecords());
                        }else{
                            LogUtils.e(TAG,"-----------list ====== null && list.size() < 0----------");
                            list = result.getData().getRecords();
                            RvBAdapter.loadMoreEnd();
                        }
                        // Re-binds the adapter to the list, which may have just been replaced,
                        // then lets the footer accept another load-more.
                        RvBAdapter.setNewData(list);
                        RvBAdapter.loadMoreComplete();
                        ll_nodata_page.setVisibility(View.GONE);
                    }else{
                        // An empty page after earlier data means paging reached the end, so the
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
                    // With data already shown, the footer shows the failure and the page is rolled
                    // back so the next load-more retries it.
                    if(list != null&&list.size()>0) {
                        RvBAdapter.loadMoreFail();
                        loadMorePage--;
                    } else {
                        ll_nodata_page.setVisibility(View.VISIBLE);
                    }
                    ProgressDialogUtil.dismissProgressDialog();
                }
            }
            @Override
            public void onFail(String error) {
                if(seq != requestSeq) return;
                mRefresh.setRefreshing(false);
                LogUtils.e(TAG,"========="+error);
                // Same recovery as a non-success response: roll the page back when data exists,
                // otherwise show the empty view.
                if(list != null&&list.size()>0) {
                    RvBAdapter.loadMoreFail();
                    loadMorePage--;
                } else {
                    ll_nodata_page.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    private void MsgAdapter() {
        RvBAdapter = new MsgAdapter(R.layout.item_message,list);
        rv_msg_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        //模拟条目的点击方法
        RvBAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        //设置加载更多的样式。
        RvBAdapter.setLoadMoreView(new CustomLoadMoreView());

        //设置加载更多监听。
        RvBAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // After 800 ms a page is requested only while the list holds at least
                // loadMoreCount items; e.g. a first page of 7 records ends paging, while 10
                // records request page 2.
                new Handler().postDelayed(() -> {
                    if(list.size()>=loadMoreCount){
                        loadMorePage++;
                        getMsgData("");
                    }else{
                        RvBAdapter.loadMoreEnd();
                    }
                }, 800);

            }
        }, rv_msg_list);

        //设置适配器。
        rv_msg_list.setAdapter(RvBAdapter);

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
            getMsgData("");
            MsgAdapter();
        }, 800);
    }
}
