/*
 * Shows a paged message list from MessageService.getDevicePoliceList in a RecyclerView with
 * pull-to-refresh and load-more. onResume and onRefresh both reset paging to page 1, send the
 * first request through getMsgData and rebuild the adapter with MsgAdapter(). The adapter's
 * load-more listener then raises loadMorePage and calls getMsgData again. The reply callbacks
 * share list, loadMorePage and RvBAdapter with those paths: they append pages, step the page back
 * on empty or failed replies, and show or hide the empty-page view. requestSeq tags each request
 * so that a reply which is no longer the newest is dropped.
 */
package com.example.brjapp.mvp.agents.view.fragment;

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
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.MessageService;
import com.example.brjapp.mvp.agents.view.adapter.MsgAdapter;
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
    /**
     * Label handed in through newInstance under the "tabMsg" key; in this class it is only read
     * back in getBundle and logged.
     */
    String tabMsg;
    /**
     * Starts at 1. It goes back to 1 on every resume and refresh, rises with each load-more, and
     * drops again when a later page comes back empty or fails.
     */
    private int loadMorePage = 1;//请求下一页的页数
    /**
     * Sent as "size" in every request; the load-more check also compares the whole shown list
     * against it.
     */
    private int loadMoreCount = 10;//每页条数
    /**
     * Raised once per request; each callback compares its captured number with it, so only the
     * newest request updates the views.
     */
    private int requestSeq;
    @ViewInject(R.id.rv_msg_list)
    private RecyclerView rv_msg_list;
    private MsgAdapter RvBAdapter;
    List<msgEty.RecordsDTO> list;
    @ViewInject(R.id.ll_nodata_page)
    private LinearLayout ll_nodata_page;
    @ViewInject(R.id.fresh_data)
    private SwipeRefreshLoadMoreView mRefresh;

    /**
     * Stores the label in the arguments Bundle, which getBundle reads back under the same key.
     */
    public static MsgFragment newInstance(String label) {
        Bundle args = new Bundle();
        args.putString("tabMsg", label);
        MsgFragment fragment = new MsgFragment();
        fragment.setArguments(args);
        return fragment;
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
        if (list != null) {
            list.clear();
        }
        // The reset comes before getMsgData because the request body reads loadMorePage and
        // loadMoreCount when it is built.
        loadMorePage = 1;
        loadMoreCount = 10;
        getMsgData("");
        // The callbacks read the RvBAdapter field, so they act on whichever adapter was built
        // last, including this one.
        MsgAdapter();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_msg;
    }


    @Override
    protected void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        if (getArguments() != null) {
            tabMsg = getArguments().getString("tabMsg");
            switch (tabMsg) {

            }
            LogUtils.e(TAG, "-----------channel----------" + tabMsg);
        }
    }

    /**
     * Builds a JSON body like {"current":1,"param":{},"size":10} from the current paging fields
     * and posts it; the reply decides whether rows are replaced, appended or paging is stepped
     * back.
     */
    private void getMsgData(String projectId) {
        Map<String, Object> filter = new HashMap<>();
        Map<String, Object> parm = new HashMap<>();
        parm.put("current", loadMorePage);
        parm.put("param", filter);
        parm.put("size", loadMoreCount);
        LogUtils.e(TAG, "--------------" + parm.toString());
        String s = new Gson().toJson(parm);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), s);
        // Captured per request, so a reply from an earlier refresh or load-more sees a mismatch
        // and returns.
        final int seq = ++requestSeq;
        RetrofitPresenter.request(RetrofitPresenter.
                        getProject(MessageService.class)
                        .getDevicePoliceList(body)
                , new RetrofitPresenter.IResponseListener<BaseResponse<msgEty>>() {
                    @Override
                    public void onSuccess(BaseResponse<msgEty> result) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Stops the pull-to-refresh spinner whichever branch runs next.
                        mRefresh.setRefreshing(false);
                        // Code 1 with data is the only reply treated as a result; anything else
                        // shows the empty page, or fails a later page's footer.
                        if (result.getCode() == 1 && result.getData() != null) {
                            if (result.getData().getRecords().size() > 0) {
                                // Rows already shown means this reply is a later page, so it is
                                // appended; otherwise it is the first page and replaces the list.
                                if (list != null && list.size() > 0) {
                                    LogUtils.e(TAG, "-----------list != null && list.size() > 0----------");
                                    RvBAdapter.loadMoreComplete();
                                    list.addAll(result.getData().getRecords());
                                } else {
                                    LogUtils.e(TAG, "-----------list ====== null && list.size() < 0----------");
                                    // From here the list field refers to the reply's own records
                                    // list, and later pages are added to it.
                                    list = result.getData().getRecords();
                                    RvBAdapter.loadMoreEnd();
                                }
                                RvBAdapter.setNewData(list);
                                RvBAdapter.loadMoreComplete();
                                ll_nodata_page.setVisibility(View.GONE);
                            } else {
                                // An empty page after shown rows means the end was reached; the
                                // page number goes back, e.g. an empty page 3 leaves loadMorePage
                                // at 2.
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
                            // A later page that failed steps the page back so the next load-more
                            // asks for the same page again.
                            if (list != null && list.size() > 0) {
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
                        if (seq != requestSeq) {
                            return;
                        }
                        mRefresh.setRefreshing(false);
                        LogUtils.e(TAG, "=========" + error);
                        // Shown rows mean a load-more failed, so only the footer shows failure and
                        // the rows stay visible.
                        if (list != null && list.size() > 0) {
                            loadMorePage--;
                            RvBAdapter.loadMoreFail();
                        } else {
                            ll_nodata_page.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /**
     * Builds a fresh adapter over the current list each time, with a vertical layout and the
     * custom load-more footer, and attaches it to rv_msg_list.
     */
    private void MsgAdapter() {
        RvBAdapter = new MsgAdapter(R.layout.item_message, list);
        rv_msg_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        RvBAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        RvBAdapter.setLoadMoreView(new CustomLoadMoreView());
        RvBAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 800 ms before checking whether another page should be requested.
                new Handler().postDelayed(() -> {
                    // Compares the total row count, not the last page's size: with 14 rows shown,
                    // 14 >= 10, so page 3 is still requested.
                    if (list.size() >= loadMoreCount) {
                        loadMorePage++;
                        getMsgData("");
                    } else {
                        RvBAdapter.loadMoreEnd();
                    }
                }, 800);
            }
        }, rv_msg_list);
        rv_msg_list.setAdapter(RvBAdapter);
    }

    @Override
    public void onRefresh() {
        // After an 800 ms delay, performs the same reset as onResume: clear the rows, go back to
        // page 1, request it and rebuild the adapter.
        new Handler().postDelayed(() -> {
            if (list != null) {
                list.clear();
            }
            loadMorePage = 1;
            loadMoreCount = 10;
            getMsgData("");
            MsgAdapter();
        }, 800);
    }
}
