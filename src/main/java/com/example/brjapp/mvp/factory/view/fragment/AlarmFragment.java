/*
 * Shows an alarm dashboard: two counters from a statistics request, and a list of device-type
 * groups from a tree request in which each group lists its children as tappable rows. Both
 * requests run on every resume, and again 800 ms after a pull-to-refresh. Each response or failure
 * stops the refresh spinner. Tapping a child row, or the pending-alarm entry, opens
 * WebviewActivity with a ChildrenDTO whose typeUrl is set to "alarmSetting" or "waitAlarm". The
 * patrol entry opens PatrolActivity.
 */
package com.example.brjapp.mvp.factory.view.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.alarm.AlarmNumCountEty;
import com.example.brjapp.mvp.factory.model.alarm.deviceTreeEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.alarmService;
import com.example.brjapp.mvp.factory.view.activity.WebviewActivity;
import com.example.brjapp.mvp.factory.view.activity.patrol.PatrolActivity;
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;
import com.dratetra.mall.common.base.BaseFragment;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.widgets.SwipeRefreshLoadMoreView;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class AlarmFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(R.id.bll_patrol)
    private BiscuitLinearLayout bll_patrol;//巡更模块
    @ViewInject(R.id.bll_alarm_wait)
    private BiscuitLinearLayout bll_alarm_wait;
    @ViewInject(R.id.rv_alarm_data)
    private RecyclerView rv_alarm_data;
    @ViewInject(R.id.fresh_data)
    private SwipeRefreshLoadMoreView mRefresh;
    @ViewInject(R.id.tv_pre_count)
    private TextView tv_pre_count;
    @ViewInject(R.id.tv_pilice_count)
    private TextView tv_pilice_count;
    /**
     * Last non-empty device-type tree received; each successful tree response replaces it whole
     * and hands it to a new dataAdapter.
     */
    List<deviceTreeEty> data;
    dataAdapter adapter;
    childAdapter childAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_alarm;
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests are issued on every resume, so returning from PatrolActivity or
        // WebviewActivity reloads the counters and the tree.
        getData();
        getDataTree();


    }

    private void getData() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(alarmService.class).policeStatisticsByPPR(), new RetrofitPresenter.IResponseListener<BaseResponse<AlarmNumCountEty>>() {
            @Override
            public void onSuccess(BaseResponse<AlarmNumCountEty> response) {

                // Stopped before the code check so the spinner ends even when the server answers
                // with a non-success code.
                mRefresh.setRefreshing(false);
                // Counters change only when the response code is 1 and a body is present;
                // otherwise the previous values stay on screen.
                if (response.getCode() == 1 && response.getData() != null) {
                    tv_pre_count.setText(response.getData().getProjectCount());
                    tv_pilice_count.setText(response.getData().getPoliceRecordCount());
                }
            }

            @Override
            public void onFail(String err) {


                mRefresh.setRefreshing(false);
            }
        });
    }

    private void getDataTree() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(alarmService.class).getDeviceTypeTree(), new RetrofitPresenter.IResponseListener<BaseResponse<List<deviceTreeEty>>>() {
            @Override
            public void onSuccess(BaseResponse<List<deviceTreeEty>> response) {

                mRefresh.setRefreshing(false);
                // An empty or missing list leaves the current list and adapter in place rather
                // than clearing the screen.
                if (response.getCode() == 1 && response.getData() != null && response.getData().size() > 0) {

                    data = response.getData();
                    adapter();
                }
            }

            @Override
            public void onFail(String err) {
                mRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Builds a fresh layout manager and adapter over data on every call instead of notifying the
     * existing adapter, so the whole list is re-bound after each load.
     */
    private void adapter() {
        rv_alarm_data.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new dataAdapter(R.layout.item_alarm_set, data);
        rv_alarm_data.setAdapter(adapter);
    }
    long delayMillis = 0;

    /**
     * Called after the pull gesture through the listener registered in initListener; the spinner
     * stays visible until the delayed requests below report back.
     */
    @Override
    public void onRefresh() {

        //异步请求
        new Handler().postDelayed(() -> {

            // Runs 800 ms after the pull, on the thread that created the Handler; both loads are
            // repeated exactly as in onResume.
            getData();
            getDataTree();

        }, 800);
    }

    private void twoAdapter(BaseViewHolder holder, List<deviceTreeEty.ChildrenDTO> list) {
        View inflate = View.inflate(mContext, R.layout.item_alarm_child, null);
        RecyclerView group_child = holder.getView(R.id.ll_alarm_child);
        group_child.addView(inflate);
        group_child.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        childAdapter = new childAdapter(R.layout.item_alarm_set, list);
        group_child.setAdapter(childAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The fragment itself handles both entry clicks in onClick.
        bll_patrol.setOnClickListener(this);
        bll_alarm_wait.setOnClickListener(this);
        mRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.bll_patrol://巡更模块

                IntentUtil.get().goActivity(mContext, PatrolActivity.class);
                break;
            case R.id.bll_alarm_wait://告警待处理
                // An otherwise empty ChildrenDTO is used only to carry typeUrl "waitAlarm" to
                // WebviewActivity.
                deviceTreeEty.ChildrenDTO childrenDTO = new deviceTreeEty.ChildrenDTO();
                childrenDTO.setTypeUrl("waitAlarm");
                IntentUtil.get().goActivity(mContext, WebviewActivity.class, childrenDTO);
                break;
        }


    }

    /**
     * web 页面跳转
     */
    static class dataAdapter extends BaseQuickAdapter<deviceTreeEty, BaseViewHolder> {

        public dataAdapter(int layoutResId, List<deviceTreeEty> data) {
            super(layoutResId, data);
        }

        /**
         * Fills one group row with its name plus one inflated item_alarm_child view per child,
         * added into ll_child_cont.
         */
        @Override
        protected void convert(BaseViewHolder helper, deviceTreeEty item) {
            // Recycled rows keep earlier children, so ll_child_cont is emptied right after the
            // name is set; otherwise child views from previous bindings would pile up.
            helper.setText(R.id.parnet_name, item.getName());

            ((LinearLayout) helper.getView(R.id.ll_child_cont)).removeAllViews();
            if (item.getChildren() != null) {
                int i = 0;
                for (deviceTreeEty.ChildrenDTO childrenDTO : item.getChildren()) {
                    View inflate = View.inflate(mContext, R.layout.item_alarm_child, null);
                    LinearLayout group_child = helper.getView(R.id.ll_child_cont);

                    TextView tv_child = inflate.findViewById(R.id.tv_child_name);
                    View fgx = inflate.findViewById(R.id.view_fgx);

                    tv_child.setText(childrenDTO.getName());

                    // The click writes typeUrl "alarmSetting" into the list's own ChildrenDTO
                    // before passing it on, so the item in data keeps that value afterwards.
                    tv_child.setOnClickListener(v -> {
                        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
                        childrenDTO.setTypeUrl("alarmSetting");
                        IntentUtil.get().goActivity(mContext, WebviewActivity.class, childrenDTO);
                    });
                    // i counts the children placed so far; when it equals the list size, the
                    // divider of the last row is hidden. For example, with three children only the
                    // third divider becomes INVISIBLE, and it still takes its space.
                    i++;
                    if (i == item.getChildren().size()) {
                        fgx.setVisibility(View.INVISIBLE);
                    }

                    group_child.addView(inflate);
                }
            }

        }
    }

    /**
     * Binds just the child name into parnet_name of item_alarm_set.
     */
    class childAdapter extends BaseQuickAdapter<deviceTreeEty.ChildrenDTO, BaseViewHolder> {

        public childAdapter(int layoutResId, List<deviceTreeEty.ChildrenDTO> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, deviceTreeEty.ChildrenDTO item) {
            helper.setText(R.id.parnet_name, item.getName());

        }
    }
}
