/*
 * Lists the zones of one project and lets the user add, edit and delete them through server calls.
 * initData takes the project entity from the launching intent, and initView then calls
 * DataAdapter, which requests the zone list by that project's id and either builds a fresh
 * RecyclerView adapter or shows the empty page. Add and edit each open a centred popup with a name
 * and a sort field and post a JSON body. Delete runs after a confirm dialog on a row. When the
 * reply's data reads "true", each of the three calls DataAdapter again to reload the list. The
 * project entity is the shared state that the list, add and edit requests all read.
 */
package com.example.brjapp.mvp.agents.view.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.alarm.deviceTreeEty;
import com.example.brjapp.mvp.factory.model.zone.listEty;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.ZoneService;
import com.google.gson.Gson;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.ProgressDialogUtil;
import com.dratetra.mall.common.utils.ToastUtils;
import com.dratetra.mall.common.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

public class AddZoneActivity extends BaseActivity {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.iv_zone_add)
    private ImageView iv_zone_add;
    @ViewInject(R.id.rv_list)
    private RecyclerView rv_list;
    /**
     * Starts as an empty ChildrenDTO and is replaced by the intent extra in initData. Its id goes
     * into the list, add and edit requests, so DataAdapter depends on initData having already set
     * it.
     */
    deviceTreeEty.ChildrenDTO projectDetailEty = new deviceTreeEty.ChildrenDTO();
    /**
     * A new instance is made on every non-empty load, so row bindings always use the latest server
     * list.
     */
    ZoneAdapter zoneAdapter;
    @ViewInject(R.id.ll_nodata_page)
    private LinearLayout ll_nodata_page;

    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true,this);
        DataAdapter();
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
      // The extra must be a deviceTreeEty.ChildrenDTO. Any other type makes the cast below throw
      // ClassCastException, and a null result leaves the field null.
      Object data = IntentUtil.get().getSerializableExtra(this);
        projectDetailEty = (deviceTreeEty.ChildrenDTO) data;

    }
    /**
     * Called from initView and after every successful add, edit or delete. It rebuilds the layout
     * manager and adapter each time instead of updating the existing adapter.
     */
    private void DataAdapter(){

        RetrofitPresenter.request(RetrofitPresenter.getProject(ZoneService.class).
                listGetStructure(projectDetailEty.getId()), new RetrofitPresenter.IResponseListener<BaseResponse<List<listEty>>>() {
            @Override
            public void onSuccess(BaseResponse<List<listEty>> t) {

                // Only code 1 with non-null data counts as a reply with content. Any other code,
                // or null data, shows the same empty page as an empty list.
                if (t.getCode() == 1 && t.getData() != null) {
                    if (t.getData().size() > 0) {
                        rv_list.setVisibility(View.VISIBLE);
                        ll_nodata_page.setVisibility(View.GONE);
                        // The layout manager is set here, not in initView, so it is in place
                        // before the first adapter is attached.
                        rv_list.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
                        List<listEty> data = t.getData();
                        zoneAdapter = new ZoneAdapter(R.layout.item_zone,t.getData());
                        // New rows scale in as they are first shown.
                        zoneAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                        rv_list.setAdapter(zoneAdapter);
                    }else {
                        ll_nodata_page.setVisibility(View.VISIBLE);
                        rv_list.setVisibility(View.GONE);
                    }

                }else {
                    ll_nodata_page.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String msg) {
                // A failed request hides the list even if an earlier load had filled it.
                ll_nodata_page.setVisibility(View.VISIBLE);
                rv_list.setVisibility(View.GONE);
                LogUtils.e(TAG, "=========" + msg);
            }
        });


    }
    @Override
    protected void initListener() {
        super.initListener();
        // The activity itself is the listener, and onClick tells the two buttons apart by view id.
        iv_zone_add.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_zone_add:
                //启动添加空间区域弹窗
            showPopup(view);
                break;
        }
    }

    /**
     * Builds the add popup. Passing true as the last constructor argument makes it focusable, so
     * its EditTexts can take keyboard input.
     */
    private void showPopup(View v){
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_sand_add_pop,null);
        PopupWindow popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        EditText et_pop_sand_name = contentView.findViewById(R.id.et_pop_sand_name);
        EditText et_pop_sand_price = contentView.findViewById(R.id.et_pop_sand_price);
        TextView tv_sand_pop_cancel = contentView.findViewById(R.id.tv_sand_pop_cancel);
        TextView tv_sand_pop_confirm = contentView.findViewById(R.id.tv_sand_pop_confirm);
        tv_sand_pop_cancel.setOnClickListener(p->popupWindow.dismiss());
        tv_sand_pop_confirm.setOnClickListener(p->{
            // A blank name or sort shows a toast and returns, and the popup stays open so the user
            // can correct the input.
            if (et_pop_sand_name.getText().toString().equals("")) {
                ToastUtils.showCenterToast(this, "空间区域不能为空");
                return;
            }
            if (et_pop_sand_price.getText().toString().equals("")) {
                ToastUtils.showCenterToast(this, "序号不能为空");
                return;
            }
            ProgressDialogUtil.showProgressDialog(this, "修改中...");
            // A new zone is sent with level 0 and parentId 0. theAlias copies the name, and unit
            // and operator are empty strings. For name "Hall" and sort "3", the body carries
            // "name":"Hall", "sort":"3" and the project id. sort stays a string because it is read
            // straight from the EditText.
            Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("name", et_pop_sand_name.getText().toString());
            jsonParams.put("sort", et_pop_sand_price.getText().toString());
            jsonParams.put("projectId", projectDetailEty.getId());
            jsonParams.put("level", 0);
            jsonParams.put("parentId", 0);
            jsonParams.put("theAlias", et_pop_sand_name.getText().toString());
            jsonParams.put("unit", "");
            jsonParams.put("operator", "");
            Gson gson = new Gson();
            String jsonstr = gson.toJson(jsonParams);
            // Gson turns the map into a JSON object, and it is sent with the application/json
            // media type.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonstr);

            RetrofitPresenter.request(RetrofitPresenter.getProject(ZoneService.class).addSpaceStructure(body), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
                @Override
                public void onSuccess(BaseResponse<Object> t) {
                    ProgressDialogUtil.dismissProgressDialog();
                    // Success needs code 1 and data whose toString is "true", so both a Boolean
                    // true and the string "true" pass. Only then is the list reloaded.
                    if (t.getCode() == 1 && t.getData() != null) {
                        if (t.getData().toString().equals("true")) {
                            ToastUtils.showCenterToast(AddZoneActivity.this, "编辑成功");
                            DataAdapter();
                        } else {
                            ToastUtils.showCenterToast(AddZoneActivity.this, "编辑失败，请重试");
                        }
                    } else {
                        ToastUtils.showCenterToast(AddZoneActivity.this, "编辑失败，请重试");
                    }
                }

                @Override
                public void onFail(String msg) {
                    ProgressDialogUtil.dismissProgressDialog();
                    showCenterToast(msg);
                }
            });
            // The popup closes as soon as the request is issued, not when the reply arrives. The
            // progress dialog stays up until one of the callbacks dismisses it.
            popupWindow.dismiss();
        });
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        //适配小键盘问题
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Dims the activity window to half opacity while the popup is open. The dismiss listener
        // below puts alpha back to 1, so every way of closing the popup undoes the dimming.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // Shown centred in the window that holds the tapped view, with no offset.
        popupWindow.showAtLocation(v, Gravity.CENTER,0,0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }
    /**
     * Same popup as showPopup, but pre-filled from the tapped row, and it sends an update instead
     * of an add.
     */
    private void itemShowPopup(View v,listEty entity){
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_sand_add_pop,null);
        PopupWindow popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        EditText et_pop_sand_name = contentView.findViewById(R.id.et_pop_sand_name);
        EditText et_pop_sand_price = contentView.findViewById(R.id.et_pop_sand_price);
        TextView tv_sand_pop_cancel = contentView.findViewById(R.id.tv_sand_pop_cancel);
        TextView tv_sand_pop_confirm = contentView.findViewById(R.id.tv_sand_pop_confirm);
        tv_sand_pop_cancel.setOnClickListener(p->popupWindow.dismiss());
        // The fields start with the row's current name and sort, so an unchanged confirm resends
        // the same values.
        et_pop_sand_name.setText(entity.getName());
        et_pop_sand_price.setText(entity.getSort());
        tv_sand_pop_confirm.setOnClickListener(p->{
            if (et_pop_sand_name.getText().toString().equals("")) {
                ToastUtils.showCenterToast(mContext, "空间区域不能为空");
                return;
            }else if (et_pop_sand_price.getText().toString().equals("")) {
                ToastUtils.showCenterToast(this, "序号不能为空");
                return;
            }
            ProgressDialogUtil.showProgressDialog(this, "修改中...");
            Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("name", et_pop_sand_name.getText().toString());
            jsonParams.put("sort", et_pop_sand_price.getText().toString());
            // The edited zone keeps its own level and parentId, and the id added below identifies
            // which record the update targets.
            jsonParams.put("projectId", projectDetailEty.getId());
            jsonParams.put("level", entity.getLevel());
            jsonParams.put("parentId", entity.getParentId());
            jsonParams.put("theAlias", et_pop_sand_name.getText().toString());
            jsonParams.put("unit", "");
            jsonParams.put("operator", "");
            jsonParams.put("id", entity.getId());
            Gson gson = new Gson();
            String jsonstr = gson.toJson(jsonParams);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonstr);

            RetrofitPresenter.request(RetrofitPresenter.getProject(ZoneService.class).updateSpaceStructure(body), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
                @Override
                public void onSuccess(BaseResponse<Object> t) {
                    ProgressDialogUtil.dismissProgressDialog();
                    // Same success rule as the add call: code 1 with data reading "true".
                    if (t.getCode() == 1 && t.getData() != null) {
                        if (t.getData().toString().equals("true")) {
                            ToastUtils.showCenterToast(AddZoneActivity.this, "编辑成功");
                            DataAdapter();
                        } else {
                            ToastUtils.showCenterToast(AddZoneActivity.this, "编辑失败，请重试");
                        }
                    } else {
                        // For a reply code other than 1, or null data, the server's own message is
                        // shown instead of a fixed failure text.
                        Toast.makeText(mContext, t.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFail(String msg) {
                    // On a failed request the progress dialog is closed and the message is shown.
                    ProgressDialogUtil.dismissProgressDialog();
                    showCenterToast(msg);
                }
            });
            popupWindow.dismiss();
        });
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        //适配小键盘问题
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        //适配小键盘问题
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Dims the background the same way as showPopup, and the dismiss listener restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(v, Gravity.CENTER,0,0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        // The layout that the @ViewInject fields are looked up in.
        return R.layout.activity_add_zone;
    }

    /**
     * An inner, non-static class, so its rows can call the activity's itemShowPopup and
     * DataAdapter and use its context.
     */
    class ZoneAdapter extends BaseQuickAdapter<listEty, BaseViewHolder> {

        public ZoneAdapter(int layoutResId, List<listEty> data) {
            super(layoutResId, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, listEty item) {
            // Each row shows only the zone name. The delete and edit icons get fresh listeners on
            // every bind, so a recycled view always acts on its current item.
            helper.setText(R.id.tv_zonename,  item.getName());
            ImageView iv_zone_delete = (ImageView) helper.getView(R.id.iv_zone_delete);
            ImageView iv_zone_edit = (ImageView) helper.getView(R.id.iv_zone_edit);
            // Deleting asks for confirmation first. Only the positive button calls deleteZone, and
            // the negative button has a null listener, so it just closes the dialog.
            iv_zone_delete.setOnClickListener(v -> {
                //删除本条记录  弹窗提示框调取接口 删除数据
                myDialog.setGone().setTitle("提示").setMsg("请点击确认按钮删除空间区域")
                        .setNegativeButton("取消", null).setPositiveButton("确认", 0xFF1449CE, dialog -> {
                    deleteZone(item.getId());
                }).show();

            });
            // Passes the bound item, so the popup edits exactly the record shown in this row.
            iv_zone_edit.setOnClickListener(v->{
                itemShowPopup(v,item);
            });
        }
        /**
         * Sends only the zone id. It uses the same code 1 and "true" check as add and edit, and
         * reloads the list on success.
         */
        private void deleteZone(String id) {
            ProgressDialogUtil.showProgressDialog(mContext, "删除中...");
            RetrofitPresenter.request(RetrofitPresenter.getProject(ZoneService.class).deleteSpaceStructure(id), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {

                @Override
                public void onSuccess(BaseResponse<Object> t) {

                    ProgressDialogUtil.dismissProgressDialog();
                    if (t.getCode() == 1 && t.getData() != null) {
                        if (t.getData().toString().equals("true")) {
                            ToastUtils.showCenterToast(AddZoneActivity.this, "删除成功");
                            DataAdapter();
                        } else {
                            ToastUtils.showCenterToast(AddZoneActivity.this, "删除失败，请重试");
                        }
                    } else {
                        ToastUtils.showCenterToast(AddZoneActivity.this, "删除失败，请重试");
                    }
                }

                @Override
                public void onFail(String msg) {
                    // The progress dialog is closed before the error toast, so a failed delete
                    // leaves no spinner on screen.
                    ProgressDialogUtil.dismissProgressDialog();
                    showCenterToast(msg);
                }
            });
        }
    }
}
