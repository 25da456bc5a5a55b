/*
 * Shows one project's details and statistics, and sends the user from them to related screens.
 * initData reads the project record from the launching intent. On each onResume where that record
 * exists, a statistics request fills the views, a zone-structure request sets judgeZone, and a
 * loading dialog is shown until the statistics callbacks dismiss it. Click handlers read the
 * loaded projectDetailEty, write a page key, id and code into the shared notInstallNum object, and
 * pass it to the web view screen or the zone screen. Deleting or leaving a project asks for
 * confirmation, then calls the delete service and closes the screen once the server answers true.
 */
package com.example.brjapp.mvp.agents.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.alarm.deviceTreeEty;
import com.example.brjapp.mvp.agents.model.project.ProjectDetailEty;
import com.example.brjapp.mvp.factory.model.project.RecordsProject;
import com.example.brjapp.mvp.factory.model.zone.listEty;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.PorjectService;
import com.example.brjapp.mvp.agents.presenter.service.ZoneService;
import com.example.brjapp.mvp.factory.view.activity.WebviewActivity;
import com.example.brjapp.mvp.factory.view.utils.PermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.LoadProgressDialog;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.ProgressDialogUtil;
import com.dratetra.mall.common.utils.ToastUtils;
import com.dratetra.mall.common.utils.Utils;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class ItemInfoActivity extends BaseActivity {
    public static ItemInfoActivity itemInfoActivity;
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_building)
    private TextView tv_building;
    @ViewInject(R.id.iv_add_item)
    private ImageView iv_add_item;
    @ViewInject(R.id.tv_zone)
    private TextView tv_zone;
    @ViewInject(R.id.tv_call_phone)
    private ImageView tv_call_phone;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;
    @ViewInject(R.id.tv_areaAddress)
    private TextView tv_areaAddress;
    @ViewInject(R.id.tv_contacts)
    private TextView tv_contacts;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.tv_device_num)
    private TextView tv_device_num;
    @ViewInject(R.id.tv_person_num)
    private TextView tv_person_num;
    @ViewInject(R.id.tv_not_install_num)
    private TextView tv_not_install_num;
    @ViewInject(R.id.tv_install_num)
    private TextView tv_install_num;
    @ViewInject(R.id.tv_marks)
    private TextView tv_marks;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_alarm_device)
    private TextView tv_alarm_device;
    @ViewInject(R.id.tv_device_manage)
    private TextView tv_device_manage;
    @ViewInject(R.id.tv_patrol_submit)
    private TextView tv_patrol_submit;
    @ViewInject(R.id.tv_patrol_num)
    private TextView tv_patrol_num;
    @ViewInject(R.id.tv_un_patrol_num)
    private TextView tv_un_patrol_num;
    @ViewInject(R.id.tv_item_person)
    private TextView tv_item_person;
    @ViewInject(R.id.tv_proj_type)
    private TextView tv_proj_type;
    @ViewInject(R.id.tv_item_setting)
    private TextView tv_item_setting;
    @ViewInject(R.id.tv_police_num)
    private TextView tv_police_num;
    @ViewInject(R.id.tv_police_un_num)
    private TextView tv_police_un_num;
    @ViewInject(R.id.ll_person_num)
    private LinearLayout ll_person_num;
    @ViewInject(R.id.ll_device_num)
    private LinearLayout ll_device_num;
    @ViewInject(R.id.ll_patrol_num)
    private LinearLayout ll_patrol_num;
    @ViewInject(R.id.ll_un_patrol_num)
    private LinearLayout ll_un_patrol_num;
    @ViewInject(R.id.ll_not_install_num)
    private LinearLayout ll_not_install_num;
    @ViewInject(R.id.ll_install_num)
    private LinearLayout ll_install_num;
    @ViewInject(R.id.ll_police_un_num)
    private LinearLayout ll_police_un_num;
    @ViewInject(R.id.ll_police_num)
    private LinearLayout ll_police_num;
    @ViewInject(R.id.btv_delete)
    private TextView btv_delete;
    @ViewInject(R.id.bll_content)
    private BiscuitLinearLayout bll_content;
    /**
     * Project handed over by the launching screen. Only its id is used here, to key both requests
     * in onResume. While it is null, onResume loads nothing.
     */
    RecordsProject recordsProject;
    /**
     * One payload object reused by every navigation click. Each branch overwrites only the fields
     * it sets, so other fields keep earlier values: tapping the installed count (code = project
     * type) and then alarm devices sends the alarm page that old code along with the new typeUrl
     * and id.
     */
    deviceTreeEty.ChildrenDTO notInstallNum = new deviceTreeEty.ChildrenDTO();
    /**
     * True when the project has at least one zone. It starts false and is rewritten by every
     * booleanZone response, so until the first response arrives the device manage button takes the
     * no-zone path.
     */
    boolean judgeZone = false;

    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true, this);
        // Static handle to the most recent instance, set on every initView and cleared in
        // onDestroy when it still points at this instance.
        itemInfoActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (itemInfoActivity == this) {
            itemInfoActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, not just the first, so returning from the zone or add
        // screens reloads the statistics and re-checks judgeZone.
        if (recordsProject != null) {
            getProjectStatistics(recordsProject.getId());
            booleanZone();
            // The dialog is built after the statistics request is issued, and both statistics
            // callbacks dismiss it, so they rely on it being assigned by the time they run. It is
            // created once and reused on later resumes.
            if (loadProgressDialog == null) {
                loadProgressDialog = new LoadProgressDialog(ItemInfoActivity.this, "");
            }
            loadProgressDialog.show();

        }
    }

    /**
     * Asks the zone service for the project's structure list and stores only whether it is
     * non-empty. Nothing is shown to the user, and a failure just logs the reason.
     */
    private void booleanZone() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(ZoneService.class).listGetStructure(recordsProject.getId()), new RetrofitPresenter.IResponseListener<BaseResponse<List<listEty>>>() {
            @Override
            public void onSuccess(BaseResponse<List<listEty>> result) {
                // Worked cases: code 1 with three entries gives true; code 1 with an empty list
                // gives false; any other code, or null data, gives false.
                if (result.getCode() == 1 && result.getData() != null) {
                    if (result.getData().size() > 0) {
                        judgeZone = true;
                    } else {
                        judgeZone = false;
                    }
                } else {
                    judgeZone = false;
                }
            }

            @Override
            public void onFail(String reason) {
                judgeZone = false;
                LogUtils.e(TAG, "=========" + reason);
            }

        });
    }

    /**
     * Loading dialog shown in onResume and dismissed by both getProjectStatistics callbacks.
     */
    LoadProgressDialog loadProgressDialog;
    /**
     * Null until the first successful statistics response. Every click branch except back and call
     * reads its id, role, type or name.
     */
    ProjectDetailEty projectDetailEty;

    /**
     * Loads the project's details and counts and writes them straight into the views. It also
     * decides, from the role type, whether the add button shows and which label the delete button
     * carries.
     */
    private void getProjectStatistics(String id) {
        RetrofitPresenter.request(RetrofitPresenter.getProject(PorjectService.class).projectStatistics(id), new RetrofitPresenter.IResponseListener<BaseResponse<ProjectDetailEty>>() {
            @Override
            public void onSuccess(BaseResponse<ProjectDetailEty> result) {
                // Dismissed before the result is checked, so the dialog closes on every success
                // response, good or bad.
                loadProgressDialog.dismiss();
                if (result.getCode() == 1 && result.getData() != null) {
                    // The content container is shown only when code is 1 and data exists. Any
                    // other code, null data or a transport failure hides it.
                    bll_content.setVisibility(View.VISIBLE);
                    projectDetailEty = new ProjectDetailEty();
                    projectDetailEty = result.getData();
                    tv_title.setText(projectDetailEty.getName());
                    tv_building.setText(projectDetailEty.getName());
                    // Area address and street address are joined with no separator, e.g. "Area A"
                    // + "No. 5" gives "Area ANo. 5".
                    tv_address.setText(projectDetailEty.getAreaAddress() + projectDetailEty.getAddress());
                    tv_areaAddress.setText(projectDetailEty.getExtendAddress());
                    tv_contacts.setText(projectDetailEty.getContacts());
                    tv_phone.setText(projectDetailEty.getPhone());
                    tv_marks.setText(projectDetailEty.getMarks());
                    tv_time.setText(projectDetailEty.getCreateTime());
                    // Type "1" and type "2" each get their own label. Any other value leaves the
                    // label's previous text. The raw type is also forwarded as the code to several
                    // web pages.
                    switch (projectDetailEty.getProjectType()) {
                        case "1":
                            tv_proj_type.setText("消防");
                            break;
                        case "2":
                            tv_proj_type.setText("新能源");
                            break;
                    }
                    // Role "1" shows the add button and the delete-project label. Role "2" hides
                    // the button and shows the leave-project label. Both labels open the same
                    // confirmation and call the same deleteItem.
                    switch (projectDetailEty.getRoleType()) {
                        case "1":
                            iv_add_item.setVisibility(View.VISIBLE);
                            btv_delete.setText("删除项目");
                            break;
                        case "2":
                            iv_add_item.setVisibility(View.GONE);
                            btv_delete.setText("退出项目");
                            break;
                    }
                    // Each count view takes the matching response field as is. Tapping the
                    // surrounding layouts opens the matching list page.
                    tv_police_un_num.setText(projectDetailEty.getPoliceUnProcessedNum());
                    tv_police_num.setText(projectDetailEty.getPoliceProcessedNum());
                    tv_not_install_num.setText(projectDetailEty.getNotInstalledNum());
                    tv_install_num.setText(projectDetailEty.getInstalledNum());
                    tv_un_patrol_num.setText(projectDetailEty.getPatrolUnProcessedNum());
                    tv_patrol_num.setText(projectDetailEty.getPatrolProcessedNum());
                    tv_device_num.setText(projectDetailEty.getDeviceNum());
                    tv_person_num.setText(projectDetailEty.getMemberNum());
                } else {
                    bll_content.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFail(String s) {
                loadProgressDialog.dismiss();
                bll_content.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_item_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        recordsProject = new RecordsProject();
        // Whatever serializable extra IntentUtil holds for this activity becomes recordsProject.
        // onResume checks it for null before using it.
        recordsProject = (RecordsProject) IntentUtil.get().getSerializableExtra(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Every clickable view is routed to this activity's onClick, which tells them apart by
        // view id.
        iv_back.setOnClickListener(this);
        tv_call_phone.setOnClickListener(this);
        iv_add_item.setOnClickListener(this);

        tv_alarm_device.setOnClickListener(this);
        tv_device_manage.setOnClickListener(this);
        tv_patrol_submit.setOnClickListener(this);
        tv_item_setting.setOnClickListener(this);
        tv_item_person.setOnClickListener(this);
        ll_police_un_num.setOnClickListener(this);
        ll_police_num.setOnClickListener(this);
        ll_not_install_num.setOnClickListener(this);
        ll_install_num.setOnClickListener(this);
        ll_un_patrol_num.setOnClickListener(this);
        ll_patrol_num.setOnClickListener(this);
        ll_device_num.setOnClickListener(this);
        ll_person_num.setOnClickListener(this);
        tv_zone.setOnClickListener(this);
        btv_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any exception thrown by a branch, including reads of a null projectDetailEty, is
        // rethrown unchecked.
        try {
            super.onClick(v);
            switch (v.getId()) {
                case R.id.btv_delete:
                    // Only the confirm button acts: it calls deleteItem with the loaded project's
                    // id.
                    myDialog.setGone().setTitle("提示").setMsg("请点击确认按钮删除或退出项目").setNegativeButton("取消", null).setPositiveButton("确认", 0xff1449ce, v1 -> {
                        deleteItem(projectDetailEty.getId());
                    }).show();
                    break;
                case R.id.iv_back:
                    ItemInfoActivity.this.finish();
                    break;
                case R.id.tv_call_phone:
                    // CALL_PHONE is requested through XXPermissions with the app's interceptor.
                    // The call is placed only from the granted callback.
                    XXPermissions.with(this).permission("android.permission.CALL_PHONE").interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            // With a partial grant the callback still fires, but no call is placed
                            // unless every requested permission was granted.
                            if (!allGranted) {
                                return;
                            }
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // The number comes from the text on screen, not from projectDetailEty,
                            // e.g. "tel:" plus the displayed phone text.
                            Uri data = Uri.parse("tel:" + tv_phone.getText());
                            intent.setData(data);
                            startActivity(intent);
                        }
                    });
                    break;
                case R.id.iv_add_item:
                    // The add screen receives the whole detail object rather than the shared
                    // payload.
                    IntentUtil.get().goActivity(this, AddItemActivity.class, projectDetailEty);
                    break;
                case R.id.tv_alarm_device:
                    // typeUrl is the key the web view screen receives to tell the pages apart.
                    // Only id is set here, so code stays from any earlier click.
                    notInstallNum.setTypeUrl("alarmDevice");
                    notInstallNum.setId(projectDetailEty.getId());
                    IntentUtil.get().goActivity(this, WebviewActivity.class, notInstallNum);
                    break;
                case R.id.tv_device_manage:
                    // Device management opens only after the zone check has reported at least one
                    // zone.
                    if (judgeZone) {
                        notInstallNum.setTypeUrl("deviceManage");
                        notInstallNum.setId(projectDetailEty.getId());
                        // The device page receives the project type as its code.
                        notInstallNum.setCode(projectDetailEty.getProjectType());
                        IntentUtil.get().goActivity(this, WebviewActivity.class, notInstallNum);
                    } else {
                        // No zones yet: offer to jump to the add-zone page
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("提示");
                        builder.setMessage("暂无区域，请添加区域位置,确认后跳转安装区域");
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            notInstallNum.setId(projectDetailEty.getId());
                            // The add-zone screen receives the role type as its code, the same as
                            // the tv_zone branch.
                            notInstallNum.setCode(projectDetailEty.getRoleType());
                            IntentUtil.get().goActivity(this, AddZoneActivity.class, notInstallNum);
                        });
                        builder.setNeutralButton("取消", null);
                        builder.show();
                    }
                    break;
                case R.id.tv_patrol_submit:
                    notInstallNum.setTypeUrl("patrolSubmit");
                    notInstallNum.setId(projectDetailEty.getId());
                    notInstallNum.setCode(projectDetailEty.getProjectType());
                    IntentUtil.get().goActivity(this, WebviewActivity.class, notInstallNum);
                    break;
                case R.id.tv_item_person:
                    notInstallNum.setTypeUrl("itemPerson");
                    notInstallNum.setId(projectDetailEty.getId());
                    // Person pages receive the project name as the code instead of a type.
                    notInstallNum.setCode(projectDetailEty.getName());
                    IntentUtil.get().goActivity(this, WebviewActivity.class, notInstallNum);
                    break;
                case R.id.tv_item_setting:
                    notInstallNum.setTypeUrl("itemSet");
                    notInstallNum.setId(projectDetailEty.getId());
                    // The settings page receives the role type, not the project type.
                    notInstallNum.setCode(projectDetailEty.getRoleType());
                    IntentUtil.get().goActivity(this, WebviewActivity.class, notInstallNum);
                    break;
                case R.id.ll_police_un_num:
                    notInstallNum.setTypeUrl("policeUnNum");
                    notInstallNum.setId(projectDetailEty.getId());
                    IntentUtil.get().goActivity(this, WebviewActivity.class, notInstallNum);
                    break;
                case R.id.ll_police_num:
                    notInstallNum.setTypeUrl("policeNum");
                    notInstallNum.setId(projectDetailEty.getId());
                    IntentUtil.get().goActivity(this, WebviewActivity.class, notInstallNum);
                    break;
                case R.id.ll_not_install_num:
                    notInstallNum.setTypeUrl("notInstallNum");
                    notInstallNum.setCode(projectDetailEty.getProjectType());
                    notInstallNum.setId(projectDetailEty.getId());
                    IntentUtil.get().goActivity(this, WebviewActivity.class, notInstallNum);
                    break;
                case R.id.ll_install_num:
                    notInstallNum.setTypeUrl("installNum");
                    notInstallNum.setCode(projectDetailEty.getProjectType());
                    notInstallNum.setId(projectDetailEty.getId());
                    IntentUtil.get().goActivity(this, WebviewActivity.class, notInstallNum);
                    break;
                case R.id.ll_un_patrol_num:
                    notInstallNum.setTypeUrl("unPatrolNum");
                    notInstallNum.setId(projectDetailEty.getId());
                    IntentUtil.get().goActivity(this, WebviewActivity.class, notInstallNum);
                    break;
                case R.id.ll_patrol_num:
                    notInstallNum.setTypeUrl("patrolNum");
                    notInstallNum.setId(projectDetailEty.getId());
                    IntentUtil.get().goActivity(this, WebviewActivity.class, notInstallNum);
                    break;
                case R.id.ll_device_num:
                    // The device count opens the same page key as the device manage button but
                    // skips the judgeZone check.
                    notInstallNum.setTypeUrl("deviceManage");
                    notInstallNum.setCode(projectDetailEty.getProjectType());
                    notInstallNum.setId(projectDetailEty.getId());
                    IntentUtil.get().goActivity(this, WebviewActivity.class, notInstallNum);
                    break;
                case R.id.ll_person_num:
                    notInstallNum.setTypeUrl("personNum");
                    notInstallNum.setId(projectDetailEty.getId());
                    notInstallNum.setCode(projectDetailEty.getName());
                    IntentUtil.get().goActivity(this, WebviewActivity.class, notInstallNum);
                    break;
                case R.id.tv_zone:
                    // The zone label opens the zone screen directly, whether or not zones exist.
                    notInstallNum.setId(projectDetailEty.getId());
                    notInstallNum.setCode(projectDetailEty.getRoleType());
                    IntentUtil.get().goActivity(this, AddZoneActivity.class, notInstallNum);
                    break;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Shows a blocking progress dialog, then asks the zone service to delete the project. The
     * screen closes only on a confirmed true result.
     */
    private void deleteItem(String id) {
        ProgressDialogUtil.showProgressDialog(this, "删除中...");
        RetrofitPresenter.request(RetrofitPresenter.getProject(ZoneService.class).deleteProject(id), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> result) {
                ProgressDialogUtil.dismissProgressDialog();
                if (result.getCode() == 1 && result.getData() != null) {
                    // Success needs code 1, non-null data, and data whose string form is exactly
                    // "true", e.g. a Boolean true or the string "true". Any other data, such as
                    // false, shows the retry toast and keeps the screen open.
                    if (result.getData().toString().equals("true")) {
                        ToastUtils.showCenterToast(ItemInfoActivity.this, "删除成功");
                        finish();
                    } else {
                        ToastUtils.showCenterToast(ItemInfoActivity.this, "删除失败，请重试");
                    }
                } else if (result.getExceptionMsg() != null) {
                    ToastUtils.showCenterToast(ItemInfoActivity.this, result.getExceptionMsg());
                }
            }

            @Override
            public void onFail(String s) {
                // The progress dialog is closed before the failure reason is shown, so it never
                // stays up after a failed request.
                ProgressDialogUtil.dismissProgressDialog();
                showCenterToast(s);
            }
        });
    }
}
