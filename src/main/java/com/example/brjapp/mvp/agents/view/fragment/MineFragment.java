/*
 * Builds the "mine" screen: profile, renewal and wallet figures, project and patrol counts, an
 * unread badge and assigned-alarm counts, plus shortcuts to other screens. Six independent
 * requests fill these views on every resume and again 800 ms after a pull-to-refresh. Each one
 * stops the spinner when it answers, so the first reply ends the refresh while others may still be
 * pending. Row clicks start activities, post an EventBus message, place a phone call or start a QR
 * scan. A scan result comes back through onActivityResult and is uploaded as a device import.
 */
package com.example.brjapp.mvp.agents.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.brjapp.R;
import com.example.brjapp.mvp.agents.model.MessageEvent;
import com.example.brjapp.mvp.factory.model.alarm.deviceTreeEty;
import com.example.brjapp.mvp.agents.model.assignAlarmEty;
import com.example.brjapp.mvp.agents.model.finance.financeDetailsEty;
import com.example.brjapp.mvp.agents.model.finance.renewalStaticEty;
import com.example.brjapp.mvp.agents.model.myfragment.personInfoEty;
import com.example.brjapp.mvp.agents.model.mypage.GetDataEty;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.FinanceService;
import com.example.brjapp.mvp.agents.presenter.service.HomeFragmentService;
import com.example.brjapp.mvp.agents.presenter.service.MyService;
import com.example.brjapp.mvp.agents.presenter.service.PersonCenterService;
import com.example.brjapp.mvp.agents.view.activity.AppreciationServiceActivity;
import com.example.brjapp.mvp.agents.view.activity.CompanyRechargeActivity;
import com.example.brjapp.mvp.agents.view.activity.DeviceRenewActivity;
import com.example.brjapp.mvp.factory.view.activity.WebviewActivity;
import com.example.brjapp.mvp.agents.view.activity.msg.MessageCenterActivity;
import com.example.brjapp.mvp.agents.view.activity.setting.FunctionFeedbackActivity;
import com.example.brjapp.mvp.factory.view.utils.PermissionInterceptor;
import com.example.brjapp.mvp.factory.view.activity.AccountCancellationActivity;
import com.example.brjapp.mvp.factory.view.activity.setting.AboutUsActivity;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.CaptureActivity;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;
import com.dratetra.mall.common.base.BaseFragment;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.ImgUtils;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.ProgressDialogUtil;
import com.dratetra.mall.common.utils.ToastUtils;
import com.dratetra.mall.common.widgets.SwipeRefreshLoadMoreView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

public class MineFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    @ViewInject(R.id.tv_fr_mine_recharge)
    private TextView tv_fr_mine_recharge;//充值
    @ViewInject(R.id.tv_fr_mine_device_renew)
    private TextView tv_fr_mine_device_renew;//设备续费
    @ViewInject(R.id.tv_fg_gain_renew)
    private TextView tv_fg_gain_renew;//增值续费
    @ViewInject(R.id.ll_fg_mine_item)
    private LinearLayout ll_fg_mine_item;//项目
    @ViewInject(R.id.ll_fg_mine_msg)
    private LinearLayout ll_fg_mine_msg;//消息
    @ViewInject(R.id.ll_function)
    private LinearLayout ll_function;//功能反馈
    @ViewInject(R.id.ll_my_assign_alarm)
    private LinearLayout ll_my_assign_alarm;//制派报警
    @ViewInject(R.id.ll_give_assign_my_alarm)
    private LinearLayout ll_give_assign_my_alarm;//制派我的报警
    @ViewInject(R.id.ll_setting)
    private LinearLayout ll_setting;//设置
    @ViewInject(R.id.ll_mypatrol)
    private LinearLayout ll_mypatrol;//我的巡更
    @ViewInject(R.id.ll_info)
    private LinearLayout ll_info;//个人信息
    @ViewInject(R.id.ll_aboutus)
    private LinearLayout ll_aboutus;//关于我们
    @ViewInject(R.id.ll_phone)
    private LinearLayout ll_phone;//拨打意见电话
    @ViewInject(R.id.ll_logout)
    private LinearLayout ll_logout;//退出登录
    @ViewInject(R.id.ll_sacn_code)
    private LinearLayout ll_sacn_code;//扫码
    @ViewInject(R.id.tv_user_name)
    private TextView tv_user_name;//姓名
    @ViewInject(R.id.iv_user_img)
    private ImageView iv_user_img;//头像
    @ViewInject(R.id.fresh_data)
    private SwipeRefreshLoadMoreView mRefresh;
    @ViewInject(R.id.tv_unread)
    private BiscuitTextView tv_unread;//未读消息
    @ViewInject(R.id.tv_prej_cuont)
    private TextView tv_prej_cuont;//项目数量
    @ViewInject(R.id.tv_patrol_count)
    private TextView tv_patrol_count;//巡更
    @ViewInject(R.id.tv_device_total)
    private TextView tv_device_total;//设备总数
    @ViewInject(R.id.tv_user_phone)
    private TextView tv_user_phone;//手机号
    @ViewInject(R.id.tv_balance_total)
    private TextView tv_balance_total;//总余额
    @ViewInject(R.id.tv_give_assign_my_alarm)
    private TextView tv_give_assign_my_alarm;
    @ViewInject(R.id.tv_my_assign_alarm)
    private TextView tv_my_assign_alarm;
    @ViewInject(R.id.tv_exprie_count)
    private TextView tv_exprie_count;//已过期
    @ViewInject(R.id.tv_week_expire_count)
    private TextView tv_week_expire_count;//本周到期
    @ViewInject(R.id.tv_voice_count)
    private TextView tv_voice_count;//语音
    @ViewInject(R.id.tv_sim_count)
    private TextView tv_sim_count;//短信
    @ViewInject(R.id.tv_pay_otal)
    private TextView tv_pay_otal;//付费
    @ViewInject(R.id.iv_info)
    private ImageView iv_info;

    /**
     * Request code passed to startActivityForResult for the scanner. onActivityResult compares
     * against it to recognise the scanner's reply.
     */
    private int REQUEST_CODE_SCAN = 1004;
    /**
     * Stays null until saveUserInfo runs after the first successful profile response. Nothing else
     * in this class reads it.
     */
    private SharedPreferences sp = null;
    /**
     * Every clickable row and button routes to this fragment's onClick, which switches on the view
     * id. A view missing from this list silently does nothing when tapped.
     */
    @Override
    protected void initListener() {
        super.initListener();
        tv_fr_mine_recharge.setOnClickListener(this);
        tv_fr_mine_device_renew.setOnClickListener(this);
        tv_fg_gain_renew.setOnClickListener(this);
        ll_fg_mine_item.setOnClickListener(this);
        ll_fg_mine_msg.setOnClickListener(this);
        ll_function.setOnClickListener(this);
        ll_my_assign_alarm.setOnClickListener(this);
        ll_give_assign_my_alarm.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
        ll_mypatrol.setOnClickListener(this);
        ll_info.setOnClickListener(this);
        ll_aboutus.setOnClickListener(this);
        mRefresh.setOnRefreshListener(this);
        ll_phone.setOnClickListener(this);
        ll_logout.setOnClickListener(this);
        ll_sacn_code.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        super.initView();
        // The scan row is made visible in code rather than relying on the layout's default
        // visibility.
        ll_sacn_code.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResume() {
        super.onResume();
        getPetsonInfo();
        getWallet();
        getAssignAlarm();
    }
    /*
    *获取我的制派报警数量
    * */
    private void getAssignAlarm(){
        //制派我的报警
        RetrofitPresenter.request(RetrofitPresenter.getProject(PersonCenterService.class).countAssignToMePolice(), new RetrofitPresenter.IResponseListener<BaseResponse<assignAlarmEty>>() {
            // Handles the count of alarms assigned to the current user; the next request handles
            // alarms the user assigned to others.
            @Override
            public void onSuccess(BaseResponse<assignAlarmEty> alarmEtyBaseResponse) {
                mRefresh.setRefreshing(false);
                if (alarmEtyBaseResponse.getCode()==1 && alarmEtyBaseResponse.getData()!=null){
                    // The label shows the processed number plus the unprocessed number as a single
                    // total. A response whose code is not 1, or whose data is null, leaves the old
                    // text in place.
                    tv_give_assign_my_alarm.setText(String.valueOf(alarmEtyBaseResponse.getData().getProcessedNum()+ alarmEtyBaseResponse.getData().getUnProcessedNum()));
                }
            }

            @Override
            public void onFail(String message) {
                LogUtils.e("fail",message);
                mRefresh.setRefreshing(false);
            }
        });
        //我制派的报警
        RetrofitPresenter.request(RetrofitPresenter.getProject(PersonCenterService.class).countMyAssignPolice(), new RetrofitPresenter.IResponseListener<BaseResponse<assignAlarmEty>>() {
            @Override
            public void onSuccess(BaseResponse<assignAlarmEty> alarmEtyBaseResponse) {
                mRefresh.setRefreshing(false);
                if (alarmEtyBaseResponse.getCode()==1 && alarmEtyBaseResponse.getData()!=null){
                    tv_my_assign_alarm.setText(String.valueOf(alarmEtyBaseResponse.getData().getProcessedNum()+ alarmEtyBaseResponse.getData().getUnProcessedNum()));
                }
            }

            @Override
            public void onFail(String message) {
                LogUtils.e("fail",message);
                mRefresh.setRefreshing(false);
            }
        });
    }
    @Override
    public void onClick(View v) {
        // The super call runs before the switch, so any shared click handling in BaseFragment
        // still happens for these views.
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_fr_mine_recharge:///充值
                IntentUtil.get().goActivity(mContext,CompanyRechargeActivity.class);
                break;
            case R.id.tv_fr_mine_device_renew://设备续费
                IntentUtil.get().goActivity(mContext,DeviceRenewActivity.class);
                break;
            case R.id.tv_fg_gain_renew://增值续费
                IntentUtil.get().goActivity(mContext,AppreciationServiceActivity.class);
                break;
            case R.id.ll_fg_mine_item://项目
                // No activity is started here. An EventBus message with the text
                // "REQUEST_PREJ_ACTIVITY" is posted, and whichever subscriber listens for it
                // decides what to do.
                EventBus.getDefault().post(new MessageEvent("REQUEST_PREJ_ACTIVITY"));
                break;
            case R.id.ll_fg_mine_msg://消息
                IntentUtil.get().goActivity(mContext, MessageCenterActivity.class);
                break;
            case R.id.ll_function://功能反馈
                IntentUtil.get().goActivity(mContext, FunctionFeedbackActivity.class);
                break;
            case R.id.ll_my_assign_alarm://制派报警
                // The three rows below work the same way: each opens WebviewActivity with a
                // ChildrenDTO whose only field set is typeUrl ("zhi", "sou", "set", "mypatrol" or
                // "infoMy"). That key is the only difference between them.
                deviceTreeEty.ChildrenDTO zhiQuest = new deviceTreeEty.ChildrenDTO();
                zhiQuest.setTypeUrl("zhi");
                IntentUtil.get().goActivity(mContext, WebviewActivity.class,zhiQuest);
                break;
            case R.id.ll_give_assign_my_alarm://我的制派
                deviceTreeEty.ChildrenDTO mineQuest = new deviceTreeEty.ChildrenDTO();
                mineQuest.setTypeUrl("sou");
                IntentUtil.get().goActivity(mContext, WebviewActivity.class,mineQuest);

                break;
            case R.id.ll_setting://设置
                deviceTreeEty.ChildrenDTO setQuest = new deviceTreeEty.ChildrenDTO();
                setQuest.setTypeUrl("set");
                IntentUtil.get().goActivity(mContext, WebviewActivity.class,setQuest);
                break;
            case R.id.ll_mypatrol://我的巡更
                deviceTreeEty.ChildrenDTO mypatrolQuest = new deviceTreeEty.ChildrenDTO();
                mypatrolQuest.setTypeUrl("mypatrol");
                IntentUtil.get().goActivity(mContext, WebviewActivity.class,mypatrolQuest);
                break;
            case R.id.ll_info://个人信息
                deviceTreeEty.ChildrenDTO infoQuest = new deviceTreeEty.ChildrenDTO();
                infoQuest.setTypeUrl("infoMy");
                IntentUtil.get().goActivity(mContext, WebviewActivity.class,infoQuest);
                break;
            case R.id.ll_aboutus: //关于我们
                IntentUtil.get().goActivity(mContext, AboutUsActivity.class);
                break;
            case R.id.ll_phone://投诉电话
                callPhone();
                break;
            case R.id.ll_logout: // 退出登陆
                IntentUtil.get().goActivity(mContext, AccountCancellationActivity.class);
                break;
            case R.id.ll_sacn_code://扫码
                // Camera access plus the three media-read permissions are requested in one go. The
                // scanner opens only when the callback reports all of them granted. A partial
                // grant takes neither branch, and a denial falls to the library's default onDenied
                // behaviour.
                XXPermissions.with(mContext)
                        // 申请单个权限
                        .permission(Permission.CAMERA)
                        // 申请多个权限
                        .permission(Permission.READ_MEDIA_IMAGES)
                        .permission(Permission.READ_MEDIA_VIDEO)
                        .permission(Permission.READ_MEDIA_AUDIO)
                        // 设置权限请求拦截器（局部设置）
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // When `all` is false, no scanner starts and no message is shown.
                                if (all) {
                                    Intent intent = new Intent(mContext, CaptureActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                OnPermissionCallback.super.onDenied(permissions, never);
                            }
                        });
                break;
            default:
                break;
        }
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. A cancelled scan or any other non-OK result is
        // ignored entirely.
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (resultCode == Activity.RESULT_OK) {
            // An OK result with a request code other than REQUEST_CODE_SCAN shows the
            // "unsupported" toast instead of uploading.
            if (requestCode == REQUEST_CODE_SCAN) {
                //获取到二维码相关信息
                String content = data.getStringExtra("SCAN_RESULT");
                ScanCodeBank(content);
            } else {
                ToastUtils.showCenterToast(mContext, "功能不支持");
            }
        }
    }
    /**
     * 扫码导入
     * @param code
     */
    private void ScanCodeBank(String code){
        // The progress dialog opened here is dismissed at the start of both callbacks below. Every
        // path out of the request therefore closes it before showing any toast or dialog.
        ProgressDialogUtil.showProgressDialog(mContext, "上传中。。。");
        // The single scanned code is wrapped in a list because the body carries a list of serials.
        // For a scanned "ABC123" the JSON is {"serialNos":["ABC123"]}.
        List strings = new ArrayList();
        strings.add(code);
        Map<String,Object> map = new HashMap<>();
        map.put("serialNos",strings);
        Gson gson = new Gson();
        String toJson = gson.toJson(map);
        // The body is sent as raw JSON with the application/json media type, not as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),toJson);
        RetrofitPresenter.request(RetrofitPresenter.getProject(HomeFragmentService.class).importDevice(body), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                ProgressDialogUtil.dismissProgressDialog();
                // The outcome is split three ways. Code 1 with data whose string form is "true"
                // shows a success toast. Code 1 with any other non-null data shows a generic retry
                // dialog. Any other code, or null data, shows a dialog carrying the server's
                // exception message.
                if (baseResponse.getCode()==1 && baseResponse.getData()!=null){
                    if (baseResponse.getData().toString().equals("true")){
                        ToastUtils.showCenterToast(mContext,"设备导入成功！");
                    } else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        //  设置对话框标题
                        builder.setTitle("提示");
                        builder.setMessage("操作失败，请重试");
                        // The button listener is empty; the AlertDialog closes itself when a
                        // button is pressed, so nothing more is needed.
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });
                        builder.show();

                    }
                }else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

                    //  设置对话框标题
                    builder.setTitle("提示");
                    builder.setMessage(baseResponse.getExceptionMsg());
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    builder.show();
                }
            }

            @Override
            public void onFail(String message) {
                // Network or transport failures only log the message and show a retry toast, with
                // no dialog.
                ProgressDialogUtil.dismissProgressDialog();
                LogUtils.e(TAG,"========="+message);
                ToastUtils.showCenterToast(mContext, "操作失败，请重试");
            }
        });

    }

    /*
    * 拨打电话
    * */
    private void callPhone(){
        // Only CALL_PHONE is requested, and the call is placed only when it is reported granted.
        XXPermissions.with(this)
                .permission(Permission.CALL_PHONE)
                // 设置权限请求拦截器（局部设置）
                .interceptor(new com.example.brjapp.mvp.factory.view.utils.PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // ACTION_CALL dials immediately without stopping at the dialer screen,
                            // which is why the CALL_PHONE permission must be granted first.
                            Intent dialIntent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + "00000000000");
                            dialIntent.setData(data);
                            startActivity(dialIntent);
                        }
                    }
                });

    }
    /*
    * 获取个人信息
    * */
    private void getPetsonInfo(){
        // The argument 1 is passed to the profile endpoint as is. The response fills the name,
        // phone and avatar views and is also written to shared preferences.
        RetrofitPresenter.request(RetrofitPresenter.getProject(PersonCenterService.class).getPersonCenterInfo(1), new RetrofitPresenter.IResponseListener<BaseResponse<personInfoEty>>() {
            @Override
            public void onSuccess(BaseResponse<personInfoEty> personInfoEty) {
                // The spinner is stopped before the context check, so it is cleared even when the
                // fragment is no longer attached.
                mRefresh.setRefreshing(false);
                // A response can arrive after the fragment has been detached. saveUserInfo needs
                // getContext(), so the rest is skipped when there is no context.
                if (getContext() == null) {
                    return;
                }
                if (personInfoEty.getCode()==1 && personInfoEty.getData()!=null){
                    saveUserInfo(personInfoEty.getData());
                    tv_user_name.setText(personInfoEty.getData().getAgentUserVo().getName());
                    tv_user_phone.setText(personInfoEty.getData().getAgentUserVo().getMobile());
                    // The avatar URL is loaded into the image view through Glide, with block_me as
                    // the fallback image.
                    ImgUtils.setImageGlide(getActivity(),iv_user_img,personInfoEty.getData().getAgentUserVo().getPhotoUrl(),R.mipmap.block_me);
                }
            }

            @Override
            public void onFail(String message) {
                mRefresh.setRefreshing(false);
            }
        });
    }

    /*
    * 获取钱包
    * */
    private void getWallet(){
        //续费信息
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class).getRenewalStatistics(1), new RetrofitPresenter.IResponseListener<BaseResponse<renewalStaticEty>>() {
            @Override
            public void onSuccess(BaseResponse<renewalStaticEty> renewalStaticEty) {
                mRefresh.setRefreshing(false);
                if (renewalStaticEty.getCode()==1 && renewalStaticEty.getData()!=null){
                    tv_exprie_count.setText(renewalStaticEty.getData().getExpireDeviceNum());
                    tv_week_expire_count.setText(renewalStaticEty.getData().getExpireInWeekNum());
                    tv_device_total.setText(renewalStaticEty.getData().getDeviceTotalNum());
                }
            }

            @Override
            public void onFail(String message) {
                mRefresh.setRefreshing(false);
            }
        });
        //项目和未读数
        RetrofitPresenter.request(RetrofitPresenter.getProject(MyService.class).getAppDataStatistics(), new RetrofitPresenter.IResponseListener<BaseResponse<GetDataEty>>() {
            @Override
            public void onSuccess(BaseResponse<GetDataEty> getDataEty) {
                mRefresh.setRefreshing(false);
                if (getDataEty.getCode()==1 && getDataEty.getData()!=null){
                    tv_prej_cuont.setText(getDataEty.getData().getProjectNum());
                    tv_patrol_count.setText(getDataEty.getData().getPatrolNum());
                    // The unread badge is shown only when the flag is exactly the string "1". Any
                    // other value hides it with INVISIBLE, so the badge keeps its space in the
                    // layout.
                    if (getDataEty.getData().getUnReadMessage().equals("1")){
                        tv_unread.setVisibility(View.VISIBLE);
                    } else{
                        tv_unread.setVisibility(View.INVISIBLE);
                    }
                }
            }
            @Override
            public void onFail(String message) {
                mRefresh.setRefreshing(false);
            }
        });
        //钱包
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class).getFinanceDetails(), new RetrofitPresenter.IResponseListener<BaseResponse<financeDetailsEty>>() {
            @Override
            public void onSuccess(BaseResponse<financeDetailsEty> financeDetailsEtyBaseResponse) {
                mRefresh.setRefreshing(false);
                if (financeDetailsEtyBaseResponse.getCode()==1 && financeDetailsEtyBaseResponse.getData()!=null){
                    // Four wallet figures are copied straight from the response: total balance,
                    // total paid, SMS balance and voice balance.
                    tv_balance_total.setText(financeDetailsEtyBaseResponse.getData().getBalanceTotal());
                    tv_pay_otal.setText(financeDetailsEtyBaseResponse.getData().getPayTotal());
                    tv_sim_count.setText(financeDetailsEtyBaseResponse.getData().getSmsAmountBalance());
                    tv_voice_count.setText(financeDetailsEtyBaseResponse.getData().getVoiceAmountBalance());
                }
            }

            @Override
            public void onFail(String message) {
                mRefresh.setRefreshing(false);
            }
        });
    }
    /*
    * 数据保存
    * */
    private void saveUserInfo(personInfoEty user) {
        // The private "APP_MINE_INFO" preferences file receives the agent's name and mobile number
        // on each successful profile load. apply() writes them asynchronously without blocking the
        // UI thread.
        sp = getContext().getSharedPreferences("APP_MINE_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("name", user.getAgentUserVo().getName());
        editor.putString("password", user.getAgentUserVo().getMobile());
        editor.apply();
    }

    @Override
    public void onRefresh() {
        // The three loaders run together 800 ms after the pull, on the looper of the thread that
        // created this Handler. Whichever of their six responses arrives first stops the spinner.
        new Handler().postDelayed(() -> {
            getPetsonInfo();
            getWallet();
            getAssignAlarm();
        }, 800);
    }
}
