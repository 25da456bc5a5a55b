/*
 * Shows two alarm counts fetched from the server and links to the patrol screen and to a web page
 * of pending alarms. The counts are loaded on every resume and again 800 ms after a
 * pull-to-refresh. Each response, success or failure, stops the refresh spinner. The @ViewInject
 * fields are bound to the views with those ids in the fragment_alarm_agent layout.
 */
package com.example.brjapp.mvp.agents.view.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.brjapp.R;
import com.example.brjapp.mvp.agents.model.alarm.AlarmNumCountEty;
import com.example.brjapp.mvp.factory.model.alarm.deviceTreeEty;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.alarmService;
import com.example.brjapp.mvp.factory.view.activity.WebviewActivity;
import com.example.brjapp.mvp.agents.view.activity.patrol.PatrolActivity;
import com.dratetra.mall.common.base.BaseFragment;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.widgets.SwipeRefreshLoadMoreView;

import org.xutils.view.annotation.ViewInject;

/*报警*/
public class AlarmFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(R.id.fresh_data)
    private SwipeRefreshLoadMoreView mRefresh;
    @ViewInject(R.id.bll_alarm_wait)
    private LinearLayout bll_alarm_wait;
    @ViewInject(R.id.bll_patrol)
    private LinearLayout bll_patrol;
    @ViewInject(R.id.tv_pre_count)
    private TextView tv_pre_count;
    @ViewInject(R.id.tv_pilice_count)
    private TextView tv_pilice_count;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_alarm_agent;
    }

    @Override
    protected void initView() {
        super.initView();
    }
    @Override
    public void onResume(){
        super.onResume();
        // Reloading here means the counts are fetched again each time the user comes back from the
        // patrol or web screen, not only on first display.
        getData();
    }
    /*
    *获取数据
    * */
    private void getData(){
        RetrofitPresenter.request(RetrofitPresenter.getProject(alarmService.class).policeStatisticsByPPR(), new RetrofitPresenter.IResponseListener<BaseResponse<AlarmNumCountEty>>() {
            @Override
            public void onSuccess(BaseResponse<AlarmNumCountEty> alarmNumCountEty) {
                mRefresh.setRefreshing(false);
                // Only a response with code 1 and non-null data updates the two counters. Any
                // other response leaves the previous text on screen, though the spinner has
                // already been stopped.
                if (alarmNumCountEty.getCode()==1 && alarmNumCountEty.getData()!=null ){
                    tv_pre_count.setText(alarmNumCountEty.getData().getProjectCount());
                    tv_pilice_count.setText(alarmNumCountEty.getData().getPoliceRecordCount());
                }

            }

            @Override
            public void onFail(String message) {
                mRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        bll_patrol.setOnClickListener(this);//巡更
        bll_alarm_wait.setOnClickListener(this);//待处理
        mRefresh.setOnRefreshListener(this);//下拉刷新
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bll_patrol:
                IntentUtil.get().goActivity(mContext, PatrolActivity.class);
                break;
            case R.id.bll_alarm_wait:
                // The web screen gets a ChildrenDTO whose only field set is typeUrl "waitAlarm".
                // That key is the only thing telling it which page to open.
                deviceTreeEty.ChildrenDTO alarmEty = new deviceTreeEty.ChildrenDTO();
                alarmEty.setTypeUrl("waitAlarm");
                IntentUtil.get().goActivity(mContext, WebviewActivity.class, alarmEty);
                break;
            default:
                break;
        }
    }


    @Override
    public void onRefresh() {
        // A Handler built with no arguments posts to the current thread's looper. The refresh
        // callback runs on the UI thread, so getData runs there after 800 ms, and its callbacks
        // clear the spinner.
        new Handler().postDelayed(() -> getData(), 800);
    }
}
