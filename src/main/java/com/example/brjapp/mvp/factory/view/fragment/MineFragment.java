/*
 * Shows the user's account page: the profile, device renewal counts, finance totals, project and
 * patrol counts, an unread-message badge and alarm assignment counts, all reloaded on every
 * resume. onResume clears the shared project lists and then starts several independent requests.
 * Each success callback fills its bound text views, and every callback stops the pull-to-refresh
 * spinner. Clicks on rows are dispatched by view id, either to activities or to WebviewActivity
 * with a typeUrl key. The scan row opens a project selector built by init from datalist and
 * starArrayTotal; the chosen project's id is stored in productId, the camera scan runs, and
 * ScanCodeBank posts the scanned code together with that id.
 */
package com.example.brjapp.mvp.factory.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.brjapp.R;
import com.example.brjapp.mvp.agents.model.setting.projectListEty;
import com.example.brjapp.mvp.agents.model.MessageEvent;
import com.example.brjapp.mvp.factory.model.alarm.deviceTreeEty;
import com.example.brjapp.mvp.factory.model.assignAlarmEty;
import com.example.brjapp.mvp.factory.model.finance.financeDetailsEty;
import com.example.brjapp.mvp.factory.model.finance.renewalStaticEty;
import com.example.brjapp.mvp.factory.model.myfragment.personInfoEty;
import com.example.brjapp.mvp.factory.model.mypage.GetDataEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.FinanceService;
import com.example.brjapp.mvp.factory.presenter.service.HomeFragmentService;
import com.example.brjapp.mvp.factory.presenter.service.MyService;
import com.example.brjapp.mvp.factory.presenter.service.PersonCenterService;
import com.example.brjapp.mvp.factory.view.activity.AccountCancellationActivity;
import com.example.brjapp.mvp.factory.view.activity.AppreciationServiceActivity;
import com.example.brjapp.mvp.factory.view.activity.CompanyRechargeActivity;
import com.example.brjapp.mvp.factory.view.activity.DeviceRenewActivity;
import com.example.brjapp.mvp.factory.view.activity.WebviewActivity;
import com.example.brjapp.mvp.factory.view.activity.msg.MessageCenterActivity;
import com.example.brjapp.mvp.factory.view.activity.setting.AboutUsActivity;
import com.example.brjapp.mvp.factory.view.activity.setting.FunctionFeedbackActivity;
import com.example.brjapp.mvp.factory.view.utils.PermissionInterceptor;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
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
import com.dratetra.mall.common.widgets.DSelectorMarketPopup;
import com.dratetra.mall.common.widgets.SwipeRefreshLoadMoreView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

/**
 * 个人中心页面
 */
public class MineFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener  {


    @ViewInject(R.id.iv_user_img)
    private ImageView iv_user_img;

    @ViewInject(R.id.tv_user_name)
    private TextView tv_user_name;

    @ViewInject(R.id.tv_user_phone)
    private TextView tv_user_phone;

    /**
     * Every network callback in this fragment, success or failure, calls setRefreshing(false) on
     * this view, so the spinner stops when the first response of a round arrives.
     */
    @ViewInject(R.id.fresh_data)
    private SwipeRefreshLoadMoreView mRefresh;

    //待延期设备
    @ViewInject(R.id.tv_exprie_count)
    private TextView tv_exprie_count;

    //一周内到期设备
    @ViewInject(R.id.tv_week_expire_count)
    private TextView tv_week_expire_count;

    //设备总数
    @ViewInject(R.id.tv_device_total)
    private TextView tv_device_total;

    //充值
    @ViewInject(R.id.tv_fr_mine_recharge)
    private TextView tv_fr_mine_recharge;
    //续费
    @ViewInject(R.id.tv_fr_mine_device_renew)
    private TextView tv_fr_mine_device_renew;

    //增值服务
    @ViewInject(R.id.tv_fg_gain_renew)
    private TextView tv_fg_gain_renew;

    //预授权项目
    @ViewInject(R.id.ll_fg_mine_item)
    private LinearLayout ll_fg_mine_item;
    //消息
    @ViewInject(R.id.ll_fg_mine_msg)
    private LinearLayout ll_fg_mine_msg;
    //我的巡检
    @ViewInject(R.id.ll_mypatrol)
    private LinearLayout ll_mypatrol;

   //使用反馈
    @ViewInject(R.id.ll_function)
    private LinearLayout ll_function;


    //指派给我的报警
    @ViewInject(R.id.ll_give_assign_my_alarm)
    private LinearLayout ll_give_assign_my_alarm;

    //我指派的报警
    @ViewInject(R.id.ll_my_assign_alarm)
    private LinearLayout ll_my_assign_alarm;

    //我指派的报警数量
    @ViewInject(R.id.tv_my_assign_alarm)
    private TextView tv_my_assign_alarm;
    //指派给我的报警数量
    @ViewInject(R.id.tv_give_assign_my_alarm)
    private TextView tv_give_assign_my_alarm;


    //设置
    @ViewInject(R.id.ll_setting)
    private LinearLayout ll_setting;
    //个人信息
    @ViewInject(R.id.ll_info)
    private LinearLayout ll_info;
    //关于我们
    @ViewInject(R.id.ll_aboutus)
    private LinearLayout ll_aboutus ;
    @ViewInject(R.id.ll_phone)
    private LinearLayout ll_phone ;
    @ViewInject(R.id.ll_logout)
    private LinearLayout ll_logout ;

    //企业扫码
    @ViewInject(R.id.ll_sacn_code)
    private LinearLayout ll_sacn_code ;

    //未读消息提示
    @ViewInject(R.id.tv_unread)
    private BiscuitTextView tv_unread;

    /**
     * Sent with the capture activity in scanCode and matched in onActivityResult; any other
     * request code that comes back with RESULT_OK only shows a "not supported" toast.
     */
    private  int REQUEST_CODE_SCAN=1004;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }


    /**
     * onClick dispatches by view id, so a row added to that switch must also be registered here,
     * or its click never reaches the fragment.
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

    /**
     * The launcher is registered in onCreate because registerForActivityResult must be called
     * before the fragment is started. Its callback only logs the SCAN_RESULT extra under the tag
     * data_return. scanCode launches through startActivityForResult, so scan results take the
     * onActivityResult path instead.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result ->
        {
            if (result.getResultCode() == Activity.RESULT_OK)
            {
                Intent data = result.getData();
                String stringExtra = data.getStringExtra("SCAN_RESULT");
                Log.d("data_return", data.getStringExtra("SCAN_RESULT"));
            }
        });
    }

    /**
     * init builds the selector popup from starArrayTotal, which may still be empty here;
     * getPrejData calls init again once project names arrive.
     */
    @Override
    protected void initView() {
        super.initView();
        ll_sacn_code.setVisibility(View.VISIBLE);
        init();
    }
    /**
     * 获取预授权项目
     *
     */
    private void getPrejData()
    {
        // An empty map serializes with Gson to an empty JSON object, so the project list request
        // carries no filter fields.
        HashMap<String, Object> map = new HashMap<>();
        String json = new Gson().toJson(map);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitPresenter.request(RetrofitPresenter.getProject(HomeFragmentService.class).getProductMenuList(requestBody), new RetrofitPresenter.IResponseListener<BaseResponse<List<projectListEty>>>() {
            @Override
            public void onSuccess(BaseResponse<List<projectListEty>> response) {
                // A response code of 1 is treated as success throughout this fragment; any other
                // code is ignored here.
                if(1 == response.getCode())
                {
                    // Only a non-empty list replaces datalist and appends names; a null or empty
                    // response leaves the lists as onResume cleared them.
                    if(response.getData() != null && response.getData().size() > 0)
                    {
                        datalist = response.getData();
                        // Names are appended in the same order as datalist, so entry i of
                        // starArrayTotal describes entry i of datalist, which the selector relies
                        // on.
                        for (projectListEty projectListEty : datalist) {
                            starArrayTotal.add(projectListEty.getName());
                        }
                        // Rebuilding the popup replaces the earlier instance, so the scan row
                        // shows the freshly loaded names.
                        init();
                    }
                }
            }

            // A failed project request is ignored; the popup keeps whatever list it was last built
            // with.
            @Override
            public void onFail(String msg) {

            }
        });
    }
     //弹框
    private DSelectorMarketPopup dSelectorPopup;
    /**
     * Read by the selector listener in init, which maps the popup position onto this list.
     */
    List<projectListEty> datalist; // 下拉数据
    List<String> starArrayTotal = new ArrayList<>(); // 下拉数据源
    /**
     * Stays empty until a project is selected, and is then sent as the product id of the scanned
     * device in ScanCodeBank.
     */
    String productId = "";//选择的产品ID


    /**
     * The cast holds because starArrayTotal is created as an ArrayList. setSeletion(0) sets the
     * popup's initial selection before build.
     */
    private void init()
    {
        dSelectorPopup = new DSelectorMarketPopup(Objects.requireNonNull(getActivity()), (ArrayList<String>)starArrayTotal);
        dSelectorPopup.setGradual_color(Color.WHITE)
                .setSeletion(0)
                .build();
        // The position is treated as one-based: position 1 reads datalist.get(0), and position 3
        // reads datalist.get(2).
        dSelectorPopup.setSelectorListener((position, text) ->
        {
            LogUtils.e("下标", "position---"+position+"----------text--"+text);
            // With no projects loaded, a selection only dismisses the popup and no scan starts.
            if(datalist != null && datalist.size() > 0)
            {
                productId = datalist.get(position-1).getId();
                scanCode();
            }
           dSelectorPopup.dismissPopup();

        });
    }

    /**
     * Both lists are cleared before reloading because getPrejData appends names; without the
     * clear, every resume would add the same names again. The four loaders run in parallel, and
     * their responses may arrive in any order.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(datalist != null)
        {
            datalist.clear();
        }
        if(starArrayTotal != null)
        {
            starArrayTotal.clear();
        }
        getPetsonInfo();
        getWallet();
        getAssignAlarm();
        getPrejData();
    }


    /**
     * Two independent requests fill the "assigned to me" and "assigned by me" counts; each count
     * shows the processed and unprocessed numbers combined.
     */
    private void getAssignAlarm()
    {
        RetrofitPresenter.request(RetrofitPresenter.getProject(PersonCenterService.class).countAssignToMePolice(), new RetrofitPresenter.IResponseListener<BaseResponse<assignAlarmEty>>() {
            @Override
            public void onSuccess(BaseResponse<assignAlarmEty> response) {
                // The spinner is stopped before the code check, so it also stops when the server
                // returns an error code.
                mRefresh.setRefreshing(false);
                if(1 == response.getCode())
                {
                    if(response.getData() != null)
                    {
                        tv_give_assign_my_alarm.setText(String.valueOf(response.getData().getProcessedNum()+response.getData().getUnProcessedNum()));
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                mRefresh.setRefreshing(false);
                LogUtils.e("fail", msg);
            }
        });

        // This request is independent of the one above; either one finishing stops the spinner.
        RetrofitPresenter.request(RetrofitPresenter.getProject(PersonCenterService.class).countMyAssignPolice(), new RetrofitPresenter.IResponseListener<BaseResponse<assignAlarmEty>>() {
            @Override
            public void onSuccess(BaseResponse<assignAlarmEty> response) {
                mRefresh.setRefreshing(false);
                if(1 == response.getCode())
                {
                    if(response.getData() != null)
                    {
                        tv_my_assign_alarm.setText(String.valueOf(response.getData().getProcessedNum()+response.getData().getUnProcessedNum()));
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                mRefresh.setRefreshing(false);
                LogUtils.e("fail", msg);
            }
        });


    }



    @Override
    public void onClick(View v) {
        // super.onClick runs first, so the base class sees every click before this switch handles
        // it.
        super.onClick(v);
       switch (v.getId())
        {

            // 个人信息
            case R.id.ll_info:
                // The ChildrenDTO only carries a typeUrl key into WebviewActivity; each web-backed
                // row differs only in that key.
                deviceTreeEty.ChildrenDTO scherdule1 = new deviceTreeEty.ChildrenDTO();
                scherdule1.setTypeUrl("infoMy");
                IntentUtil.get().goActivity(mContext, WebviewActivity.class, scherdule1);
                break;
            // 使用反馈
            case R.id.ll_function:
                IntentUtil.get().goActivity(mContext, FunctionFeedbackActivity.class);
                break;
            //我的巡检
            case R.id.ll_mypatrol:
                deviceTreeEty.ChildrenDTO scherdule2 = new deviceTreeEty.ChildrenDTO();
                scherdule2.setTypeUrl("mypatrol");
                IntentUtil.get().goActivity(mContext, WebviewActivity.class, scherdule2);
                break;
            //关于我们
            case R.id.ll_aboutus:
                IntentUtil.get().goActivity(mContext, AboutUsActivity.class);
                break;
            //预授权项目
            case R.id.ll_fg_mine_item:
                // This row starts no activity; it posts an EventBus event, and a subscriber must
                // match the exact string REQUEST_PREJ_ACTIVITY.
                EventBus.getDefault().post(new MessageEvent("REQUEST_PREJ_ACTIVITY"));
                break;
            //消息
            case R.id.ll_fg_mine_msg:
                IntentUtil.get().goActivity(mContext, MessageCenterActivity.class);
                break;
            //设置
           case R.id.ll_setting:
                deviceTreeEty.ChildrenDTO scherdule3 = new deviceTreeEty.ChildrenDTO();
                scherdule3.setTypeUrl("set");
                IntentUtil.get().goActivity(mContext, WebviewActivity.class, scherdule3);
                break;
           //指派给我的
            case R.id.ll_give_assign_my_alarm:
                {
                    deviceTreeEty.ChildrenDTO scherdule14 = new deviceTreeEty.ChildrenDTO();
                    scherdule14.setTypeUrl("sou");
                    IntentUtil.get().goActivity(mContext, WebviewActivity.class, scherdule14);
                }
                break;
           //我指派的
            case R.id.ll_my_assign_alarm:
                {
                    deviceTreeEty.ChildrenDTO scherdule15 = new deviceTreeEty.ChildrenDTO();
                    scherdule15.setTypeUrl("zhi");
                    IntentUtil.get().goActivity(mContext, WebviewActivity.class, scherdule15);
                }
                break;
           //账户注销
            case R.id.ll_logout:
                IntentUtil.get().goActivity(mContext, AccountCancellationActivity.class);
                break;
            case R.id.tv_fr_mine_device_renew:

                 //续费
                IntentUtil.get().goActivity(mContext, DeviceRenewActivity.class);
                break;
            case R.id.tv_fg_gain_renew:

                //增值服务
                IntentUtil.get().goActivity(mContext, AppreciationServiceActivity.class);
                break;
            case R.id.tv_fr_mine_recharge:

                //充值
                IntentUtil.get().goActivity(mContext, CompanyRechargeActivity.class);
                break;

            case R.id.ll_phone:

                // The call goes through callPhone, which asks for the call permission before
                // dialing.
                callPhone();
                break;

            //企业扫码
            case R.id.ll_sacn_code:

                //请求弹窗
                dSelectorPopup.popOutShadow(v);

                // The popup is anchored to the clicked row. It exists only after init has run,
                // which initView guarantees before any click.
                break;

        }
    }


    private void scanCode()
    {
        // Asks for the camera permission through PermissionInterceptor. The capture screen opens
        // only when the all flag reports that every requested permission was granted.
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CAMERA)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback()
                {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if(all)
                        {
                            Intent intent1 = new Intent(mContext, CaptureActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SCAN);
                        }

                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A denial falls through to the callback interface's default handling, and
                        // no scan starts.
                        OnPermissionCallback.super.onDenied(permissions, never);
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK)
            {
                if (requestCode == REQUEST_CODE_SCAN)
                {
                   //反馈数据
                    ScanCodeBank( data.getStringExtra("SCAN_RESULT"));
                }
                else
                {
                    ToastUtils.showCenterToast(mContext,"功能不支持");
                }
            }
    }


    /**
     * Sends a one-element JSON array: a single projectListEty carrying the selected productId and
     * the scanned code as its serial number. For example, product "p1" and code "X9" become a list
     * of one entry with those two values.
     */
    private void ScanCodeBank( String code)
    {
        // The progress dialog shown here is dismissed first in both the success and the failure
        // callback, so every outcome closes it.
        ProgressDialogUtil.showProgressDialog(mContext, "上传中。。。");
        projectListEty projectListEty = new projectListEty();
        projectListEty.setProductId(productId);
        projectListEty.setSerialNo(code);
        List<projectListEty> list = new ArrayList<>();
        list.add(projectListEty);

        String json = new Gson().toJson(list);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitPresenter.request(RetrofitPresenter.getProject(HomeFragmentService.class).addDeviceBatch(requestBody), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                ProgressDialogUtil.dismissProgressDialog();
                // Success needs code 1 and data whose string form is exactly "true". Any other
                // non-null data under code 1 shows the generic retry dialog.
                if(1 == response.getCode() && response.getData() != null)
                {
                    if(response.getData().toString().equals("true"))
                    {
                        ToastUtils.showCenterToast(mContext, "设备导入成功！");
                    }
                    else
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle("提示");
                        builder.setMessage("操作失败，请重试");
                        builder.setPositiveButton("确定", null);
                        builder.show();
                    }
                }
                else
                {
                    // A non-1 code or null data shows the server's exception message in a dialog
                    // whose button only closes it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage(response.getExceptionMsg());
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                }

            }

            @Override
            public void onFail(String msg) {
                // A transport failure logs the message and shows the same retry text as a toast
                // rather than a dialog.
                ProgressDialogUtil.dismissProgressDialog();
                LogUtils.e(TAG, "========="+msg);
                ToastUtils.showCenterToast(mContext, "操作失败，请重试");
            }
        });
    }
    private  void callPhone()
    {

        // ACTION_CALL places the call directly without the dialer's confirmation, which is why the
        // CALL_PHONE permission is requested first. The number is fixed in the code.
        XXPermissions.with(this)
                .permission(Manifest.permission.CALL_PHONE)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback()
                {
                    @Override
                    public void onGranted(List<String> permissions, boolean all)
                    {
                        // If any requested permission is missing, the call is silently skipped.
                        if (!all) {
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + "13900000000");
                        intent.setData(data);
                        startActivity(intent);
                    }
                });

    }

    /*
   获取个人信息资料
    */
    private void getPetsonInfo()
    {
        // The profile request passes the argument 1. The callback fills the name, phone and
        // avatar, with R.mipmap.block_me as the placeholder image.
        RetrofitPresenter.request(RetrofitPresenter.getProject(PersonCenterService.class).getPersonCenterInfo(1), new RetrofitPresenter.IResponseListener<BaseResponse<personInfoEty>>() {
            @Override
            public void onSuccess(BaseResponse<personInfoEty> response) {
                mRefresh.setRefreshing(false);
                // The fragment may have been detached while the request was in flight; with no
                // context, the UI is left untouched.
                if(getContext() == null)
                {
                    return;
                }
                if(1 == response.getCode())
                {
                    if(response.getData() != null)
                    {
                        try {
                            // Fields are filled only when getFactoryUserVo is present, so the
                            // previous text stays otherwise.
                            if(response.getData().getFactoryUserVo() != null)
                            {
                                tv_user_name.setText(response.getData().getFactoryUserVo().getName());
                                tv_user_phone.setText(response.getData().getFactoryUserVo().getMobile());
                                ImgUtils.setImageGlide(getActivity(), iv_user_img, response.getData().getFactoryUserVo().getPhotoUrl(), R.mipmap.block_me);
                            }
                        } catch (Exception e) {
                            // Any exception while filling the views is rethrown wrapped in a
                            // RuntimeException, so it propagates out of the callback rather than
                            // being swallowed.
                            throw new RuntimeException(e);
                        }

                    }
                }

            }

            @Override
            public void onFail(String msg) {
                mRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * 获取统计内容
     */
    private void getWallet()
    {
        // Starts three independent requests: renewal statistics (called with argument 1) for the
        // expiry and total device counts, app data statistics for project, patrol and unread
        // counts, and finance details for the balance, payment, SMS and voice figures.
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class).getRenewalStatistics(1), new RetrofitPresenter.IResponseListener<BaseResponse<renewalStaticEty>>() {
            @Override
            public void onSuccess(BaseResponse<renewalStaticEty> response) {
                mRefresh.setRefreshing(false);
                if(1 == response.getCode())
                {
                    if(response.getData() != null)
                    {
                        tv_exprie_count.setText(response.getData().getExpireDeviceNum());
                        tv_week_expire_count.setText(response.getData().getExpireInWeekNum());
                        tv_device_total.setText(response.getData().getDeviceTotalNum());
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                mRefresh.setRefreshing(false);
            }
        });


        //消息及数量统计
        RetrofitPresenter.request(RetrofitPresenter.getProject(MyService.class).getAppDataStatistics(), new RetrofitPresenter.IResponseListener<BaseResponse<GetDataEty>>() {
            @Override
            public void onSuccess(BaseResponse<GetDataEty> getDataEty) {

                // Fills the project and patrol counts, then sets the unread badge.
                mRefresh.setRefreshing(false);
                if (1 == getDataEty.getCode())
                {
                    if (getDataEty.getData() != null)
                    {
                        tv_prej_cuont.setText(getDataEty.getData().getProjectNum());
                        tv_patrol_count.setText(getDataEty.getData().getPatrolNum());
                        String unReadMessage = getDataEty.getData().getUnReadMessage();
                        // The badge is shown only when the unread value equals the string "1";
                        // every other value hides it.
                        if(unReadMessage.equals("1"))
                        {
                            tv_unread.setVisibility(View.VISIBLE);
                        }else
                        {
                            // INVISIBLE keeps the badge's space in the layout, so the row does not
                            // shift when it toggles.
                            tv_unread.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {

                mRefresh.setRefreshing(false);
            }
        });

        //钱包统计
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class).getFinanceDetails(), new RetrofitPresenter.IResponseListener<BaseResponse<financeDetailsEty>>() {
            @Override
            public void onSuccess(BaseResponse<financeDetailsEty> financeDetailsEty) {

                // Fills the four wallet text views from a single response; nothing changes on a
                // non-1 code or null data.
                mRefresh.setRefreshing(false);
                if (1 == financeDetailsEty.getCode()) {
                    if (financeDetailsEty.getData() != null) {
                        tv_balance_total.setText(financeDetailsEty.getData().getBalanceTotal());
                        tv_pay_otal.setText(financeDetailsEty.getData().getPayTotal());
                        tv_sim_count.setText(financeDetailsEty.getData().getSmsAmountBalance());
                        tv_voice_count.setText(financeDetailsEty.getData().getVoiceAmountBalance());
                    }
                }
            }

            @Override
            public void onFail(String msg) {

                mRefresh.setRefreshing(false);
            }
        });

    }



    //下拉刷新
    @Override
    public void onRefresh() {
        // Waits 800 ms on a Handler before reloading. The project list request is not repeated
        // here, so the selector keeps the list loaded on the last resume.
        new Handler().postDelayed(() -> {
          getPetsonInfo();
          getWallet();
          getAssignAlarm();
        }, (800));
    }

    /**
     * These views are declared after the methods that use them; injection works by annotation, so
     * their place in the class does not matter.
     */
    @ViewInject(R.id.tv_sim_count)
    private TextView tv_sim_count;

    @ViewInject(R.id.tv_voice_count)
    private TextView tv_voice_count;
    //余额总计
    @ViewInject(R.id.tv_balance_total)
    private TextView tv_balance_total;
    //支付总数
    @ViewInject(R.id.tv_pay_otal)
    private TextView tv_pay_otal;
    //项目预授权数量
    @ViewInject(R.id.tv_prej_cuont)
    private TextView tv_prej_cuont;

    //巡检数量
    @ViewInject(R.id.tv_patrol_count)
    private TextView tv_patrol_count;

        /**
         * Assigned in onCreate; it is not used to launch the scan in this fragment.
         */
        private ActivityResultLauncher launcher;


}
