/*
 * Shows the detail page of one project and routes taps to the screens that manage it. The project
 * passed in when the screen is opened supplies the id, and every time the screen resumes two
 * server requests run. One request fills the name, address, contact, type, role and count fields.
 * The other records whether any zones exist. Most taps copy the loaded detail's id plus a type key
 * and code into one shared object and open a web page or zone screen with it; a delete/quit action
 * removes the project after confirmation.
 */
package com.example.brjapp.mvp.factory.view.activity;

import android.Manifest;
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
import com.example.brjapp.mvp.factory.model.project.ProjectDetailEty;
import com.example.brjapp.mvp.factory.model.project.RecordsProject;
import com.example.brjapp.mvp.factory.model.zone.listEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.PorjectService;
import com.example.brjapp.mvp.factory.presenter.service.ZoneService;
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
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_call_phone)
    private ImageView tv_call_phone;
    @ViewInject(R.id.tv_device_manage)
    private TextView tv_device_manage;
    @ViewInject(R.id.tv_item_setting)
    private TextView tv_item_setting;
    @ViewInject(R.id.tv_item_person)
    private TextView tv_item_person;
    @ViewInject(R.id.iv_add_item)
    private ImageView iv_add_item;
    @ViewInject(R.id.tv_police_un_num)
    private TextView tv_police_un_num;
    @ViewInject(R.id.tv_police_num)
    private TextView tv_police_num;
    @ViewInject(R.id.tv_patrol_num)
    private TextView tv_patrol_num;
    @ViewInject(R.id.tv_un_patrol_num)
    private TextView tv_un_patrol_num;
    @ViewInject(R.id.tv_device_num)
    private TextView tv_device_num;
    @ViewInject(R.id.tv_person_num)
    private TextView tv_person_num;
    @ViewInject(R.id.tv_alarm_device)
    private TextView tv_alarm_device;
    @ViewInject(R.id.ll_un_patrol_num)
    private LinearLayout ll_un_patrol_num;
    @ViewInject(R.id.ll_patrol_num)
    private LinearLayout ll_patrol_num;
    @ViewInject(R.id.ll_install_num)
    private LinearLayout ll_install_num;
    @ViewInject(R.id.ll_not_install_num)
    private LinearLayout ll_not_install_num;
    @ViewInject(R.id.ll_police_num)
    private LinearLayout ll_police_num;
    @ViewInject(R.id.ll_police_un_num)
    private LinearLayout ll_police_un_num;
    @ViewInject(R.id.ll_device_num)
    private LinearLayout ll_device_num;
    @ViewInject(R.id.ll_person_num)
    private LinearLayout ll_person_num;
    @ViewInject(R.id.tv_not_install_num)
    private TextView tv_not_install_num;
    @ViewInject(R.id.tv_install_num)
    private TextView tv_install_num;
    @ViewInject(R.id.tv_proj_type)
    private TextView tv_proj_type;
    @ViewInject(R.id.tv_building)
    private TextView tv_building;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;
    @ViewInject(R.id.tv_contacts)
    private TextView tv_contacts;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.tv_areaAddress)
    private TextView tv_areaAddress;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_marks)
    private TextView tv_marks;
    @ViewInject(R.id.tv_zone)
    private TextView tv_zone;
    @ViewInject(R.id.tv_patrol_submit)
    private TextView tv_patrol_submit;
    @ViewInject(R.id.btv_delete)
    private TextView btv_delete;
    @ViewInject(R.id.bll_content)
    private BiscuitLinearLayout bll_content;
    /**
     * Holds the latest project detail from the statistics request; click handlers read its id,
     * name, type and role, so they depend on a load having succeeded.
     */
    ProjectDetailEty projectDetailEty;
    /**
     * The project handed in through the opening intent; only its id is used, to drive both
     * requests on each resume.
     */
    RecordsProject recordsProject;
    /**
     * One carrier object reused by every navigation tap. Each tap sets only some fields, so values
     * from an earlier tap stay on it; for example, the zone tap sets id and code but leaves the
     * typeUrl from the previous tap.
     */
    deviceTreeEty.ChildrenDTO notInstallNum=new deviceTreeEty.ChildrenDTO();
    /**
     * Static handle to the live instance so other screens can reach it; it is set in initView and
     * cleared in onDestroy.
     */
    public static ItemInfoActivity itemInfoActivity;
    /**
     * True only after the zone request returned code 1 with a non-empty list; every other outcome,
     * and the time before the reply, leaves it false.
     */
    boolean judgeZone=false;
    /**
     * Created on the first resume with a project, then reused; the statistics callbacks dismiss it
     * in both the success and failure paths.
     */
    LoadProgressDialog loadProgressDialog;
    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true,this);
        itemInfoActivity=this;
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only when it still points at this instance, so a newer instance
        // that has since registered itself is kept.
        if (itemInfoActivity == this) {
            itemInfoActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a project from the intent, no request runs and no progress dialog is shown.
        // Otherwise both requests are sent again on every resume, so counts and the zone flag
        // refresh after returning from any screen opened here.
        if(recordsProject!=null){
            getProjectStatistics(recordsProject.getId());
            booleanZone();
            // The dialog is shown after the requests are queued; the callbacks run later and
            // dismiss it.
            if (loadProgressDialog == null) {
                loadProgressDialog = new LoadProgressDialog(this, "");
            }
            loadProgressDialog.show();
        }

    }
    /**
     * Asks the zone service for the project's zone structure and reduces the reply to the
     * judgeZone flag. The device-management tap reads that flag to choose between the device web
     * page and the add-zone prompt.
     */
    private void booleanZone(){
        RetrofitPresenter.request(
                RetrofitPresenter.getProject(ZoneService.class).listGetStructure(recordsProject.getId()),
                new RetrofitPresenter.IResponseListener<BaseResponse<List<listEty>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<listEty>> response) {
                        // A list with at least one entry sets the flag; code other than 1, null
                        // data, an empty list and a network failure all clear it.
                        if (response.getCode() == 1 && response.getData() != null) {
                            if(response.getData().size()>0){
                                judgeZone=true;
                            }else{
                                judgeZone=false;
                            }
                        }else{
                            judgeZone=false;
                        }
                    }

                    @Override
                    public void onFail(String string) {
                        judgeZone=false;
                        LogUtils.e(TAG, "=========" + string);
                    }
                });
    }
    /**
     * Loads the project detail and counts and writes them into the views. A reply with code 1 and
     * data keeps the content visible and filled; any other reply or a failure hides the content
     * container. The dialog is dismissed in every case.
     */
    private void getProjectStatistics(String id) {
        RetrofitPresenter.request(
                RetrofitPresenter.getProject(PorjectService.class).projectStatistics(id),
                new RetrofitPresenter.IResponseListener<BaseResponse<ProjectDetailEty>>() {
                    @Override
                    public void onSuccess(BaseResponse<ProjectDetailEty> response) {
                        bll_content.setVisibility(View.VISIBLE);
                        loadProgressDialog.dismiss();
                        if (response.getCode() == 1 && response.getData() != null) {
                            // The stored detail is replaced by the reply data, which the click
                            // handlers then use.
                            projectDetailEty=new ProjectDetailEty();
                            projectDetailEty=response.getData();
                            tv_title.setText(projectDetailEty.getName());
                            tv_building.setText(projectDetailEty.getName());
                            // Area and street address are joined with no separator, so "District
                            // A" and "No. 5" display as "District ANo. 5".
                            tv_address.setText(projectDetailEty.getAreaAddress()+projectDetailEty.getAddress());
                            tv_areaAddress.setText(projectDetailEty.getExtendAddress());
                            tv_contacts.setText(projectDetailEty.getContacts());
                            tv_phone.setText(projectDetailEty.getPhone());
                            tv_marks.setText(projectDetailEty.getMarks());
                            tv_time.setText(projectDetailEty.getCreateTime());
                            // Type "1" and "2" pick the label; any other value leaves the label
                            // text unchanged.
                            switch (projectDetailEty.getProjectType()) {
                                case "1":
                                    tv_proj_type.setText("消防");
                                    break;
                                case "2":
                                    tv_proj_type.setText("新能源");
                                    break;
                            }
                            // Role "1" shows the add button and labels the bottom action as
                            // delete; role "2" hides the add button and labels it as quit. Both
                            // roles call the same delete request, so the server decides the
                            // effect.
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
                            // Each counter view takes the matching count from the reply. Tapping
                            // the enclosing row opens the matching list page.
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
                    public void onFail(String string) {
                        bll_content.setVisibility(View.GONE);
                        loadProgressDialog.dismiss();
                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The empty instance is replaced right away by the serializable extra from the opening
        // intent.
        recordsProject=new RecordsProject();
        recordsProject=(RecordsProject) IntentUtil.get().getSerializableExtra(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // All taps, rows included, go to the single onClick switch of this activity.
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
        // Branches by view id. Each branch except back, call and delete fills the shared carrier
        // and starts the next screen with it.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btv_delete:
                // The confirm button sends the loaded project's id to deleteItem; cancel just
                // closes the dialog.
                myDialog.setGone()
                        .setTitle("提示")
                        .setMsg("请点击确认按钮删除或退出项目")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", -15447602, view -> {
                            deleteItem(projectDetailEty.getId());
                        })
                        .show();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_call_phone:
                // The number is dialled only when the CALL_PHONE permission is fully granted. A
                // partial grant returns without calling, and ACTION_CALL dials directly, so it
                // cannot run without that permission.
                XXPermissions.with(this)
                        .permission(Manifest.permission.CALL_PHONE)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (!allGranted) {
                                    return;
                                }
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                // Dials the text currently shown in the phone field, that is, the
                                // phone from the last successful load.
                                intent.setData(Uri.parse("tel:" + tv_phone.getText()));
                                startActivity(intent);
                            }
                        });

                break;
            case R.id.iv_add_item:
                // Hands the full project detail, not the carrier, to the add screen.
                IntentUtil.get().goActivity(this, AddItemActivity.class,projectDetailEty);
                break;
            case R.id.tv_alarm_device:
                notInstallNum.setTypeUrl("alarmDevice");
                notInstallNum.setId(projectDetailEty.getId());
                IntentUtil.get().goActivity(this, WebviewActivity.class, notInstallNum);
                break;
            case R.id.tv_device_manage:
                // With no zones known yet, the user is asked to add one first. Confirming opens
                // the zone screen with the project id and the role as code, the same data the zone
                // tap sends.
                if(judgeZone){
                    notInstallNum.setTypeUrl("deviceManage");
                    notInstallNum.setId(projectDetailEty.getId());
                    notInstallNum.setCode(projectDetailEty.getProjectType());
                    IntentUtil.get().goActivity(this, WebviewActivity.class, notInstallNum);
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("暂无区域，请添加区域位置,确认后跳转安装区域");
                    // The typeUrl is not set here, so the zone screen receives whatever key the
                    // last tap left on the carrier.
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        notInstallNum.setId(projectDetailEty.getId());
                        notInstallNum.setCode(projectDetailEty.getRoleType());
                        IntentUtil.get().goActivity(this, AddZoneActivity.class, notInstallNum);

                    });
                    builder.setNeutralButton("取消", null);
                    builder.show();
                }

                break;
            case R.id.tv_patrol_submit:
                // The patrol page gets the project type as code, as do the device and install
                // pages. The settings page gets the role, and the person pages get the project
                // name.
                notInstallNum.setTypeUrl("patrolSubmit");
                notInstallNum.setId(projectDetailEty.getId());
                notInstallNum.setCode(projectDetailEty.getProjectType());
                IntentUtil.get().goActivity(this, WebviewActivity.class, notInstallNum);
                break;
            case R.id.tv_item_setting:
                notInstallNum.setTypeUrl("itemSet");
                notInstallNum.setId(projectDetailEty.getId());
                notInstallNum.setCode(projectDetailEty.getRoleType());
                IntentUtil.get().goActivity(this, WebviewActivity.class, notInstallNum);
                break;
            case R.id.tv_item_person:
                notInstallNum.setTypeUrl("itemPerson");
                notInstallNum.setId(projectDetailEty.getId());
                notInstallNum.setCode(projectDetailEty.getName());
                IntentUtil.get().goActivity(this, WebviewActivity.class, notInstallNum);
                break;
            case R.id.ll_police_un_num:
                // The alarm and patrol count rows send only the id, so their code keeps the value
                // set by an earlier tap.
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
                notInstallNum.setId(projectDetailEty.getId());
                notInstallNum.setCode(projectDetailEty.getProjectType());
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
                // The device-count row opens the device page directly with the same key as the
                // manage tap, without checking judgeZone.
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
                notInstallNum.setId(projectDetailEty.getId());
                notInstallNum.setCode(projectDetailEty.getRoleType());
                IntentUtil.get().goActivity(this, AddZoneActivity.class, notInstallNum);
                break;
        }
    }

    /**
     * Shows a blocking progress dialog, then sends the delete request for the given project id.
     * Both callbacks dismiss the dialog before acting on the result.
     */
    private void deleteItem(String id) {
        ProgressDialogUtil.showProgressDialog(this, "删除中...");
        RetrofitPresenter.request(
                RetrofitPresenter.getProject(ZoneService.class).deleteProject(id),
                new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        ProgressDialogUtil.dismissProgressDialog();
                        // Success needs code 1, non-null data, and data whose text form is exactly
                        // "true", for example a Boolean true. It then closes this screen. Other
                        // data, such as "false", shows a retry toast and stays.
                        if (response.getCode() == 1 && response.getData() != null) {
                            if(response.getData().toString().equals("true")){
                                ToastUtils.showCenterToast(ItemInfoActivity.this, "删除成功");
                                finish();
                            }else{
                                ToastUtils.showCenterToast(ItemInfoActivity.this, "删除失败，请重试");
                            }

                        } else {
                            // If the code is not 1 or the data is null, the server message is
                            // shown when present; if it is absent, nothing tells the user.
                            if (response.getExceptionMsg() != null) {
                                ToastUtils.showCenterToast(ItemInfoActivity.this, response.getExceptionMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(String string) {
                        ProgressDialogUtil.dismissProgressDialog();
                        // A transport failure shows the failure string as a centered toast through
                        // the base class helper.
                        showCenterToast(string);
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        // The layout that supplies every view id injected above.
        return R.layout.activity_item_info;
    }
}
