/*
 * Shows the space zones of one project as a list and lets the user add, edit and delete them
 * through ZoneService calls made via RetrofitPresenter. The project entity read from the launching
 * intent supplies the projectId that every list, add and edit request sends. Add and edit share
 * one popup layout: a name and a sort number are validated, sent as a JSON body, and the zone list
 * is fetched again only when the reply's data reads "true". While a popup is open the activity
 * window is dimmed to half alpha, and a shared dismiss listener restores it however the popup
 * closes.
 */
package com.example.brjapp.mvp.factory.view.activity;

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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.alarm.deviceTreeEty;
import com.example.brjapp.mvp.factory.model.zone.listEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.ZoneService;
import com.google.gson.Gson;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.ProgressDialogUtil;
import com.dratetra.mall.common.utils.ToastUtils;
import com.dratetra.mall.common.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

public class AddZoneActivity extends BaseActivity {
    @ViewInject(R.id.rv_list)
    private RecyclerView rv_list;
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.ll_nodata_page)
    private LinearLayout ll_nodata_page;
    @ViewInject(R.id.iv_zone_add)
    private ImageView iv_zone_add;

    /**
     * Replaced by a new adapter on every successful non-empty fetch, and left untouched when the
     * list comes back empty.
     */
    ZoneAdapter zoneAdapter;
    /**
     * Starts as an empty entity so the field is not null before initData replaces it with the
     * entity carried by the intent.
     */
    deviceTreeEty.ChildrenDTO projectDetailEty = new deviceTreeEty.ChildrenDTO();


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_zone;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both icons route through this activity's onClick, which tells them apart by view id.
        iv_zone_add.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }


    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true, AddZoneActivity.this);
        // First load of the zone list; every later reload comes from a successful add, edit or
        // delete.
        DataAdapter();
    }

    @Override
    protected void initData(Bundle args) {
        super.initData(args);
        // The cast fails at runtime if the intent holds a different Serializable type; a null
        // result would make every later getId() call throw.
        projectDetailEty = (deviceTreeEty.ChildrenDTO) IntentUtil.get().getSerializableExtra(AddZoneActivity.this);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only these two ids are handled here; any other click gets only the base class handling.
        switch (view.getId()) {
            case R.id.iv_zone_add:
                showPopup(view);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Opens an empty form that creates a new top-level zone for the current project.
     */
    private void showPopup(View view) {
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_sand_add_pop, null);
        // The last argument makes the popup focusable, so its EditTexts can take keyboard input.
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        EditText et_pop_sand_name = popView.findViewById(R.id.et_pop_sand_name);
        EditText et_pop_sand_price = popView.findViewById(R.id.et_pop_sand_price);
        TextView tv_sand_pop_cancel = popView.findViewById(R.id.tv_sand_pop_cancel);
        TextView tv_sand_pop_confirm = popView.findViewById(R.id.tv_sand_pop_confirm);

        tv_sand_pop_cancel.setOnClickListener(view12 -> popupWindow.dismiss());

        tv_sand_pop_confirm.setOnClickListener(view1 -> {
            // Only an exactly empty string is rejected, so a name of only spaces passes; each
            // failed check leaves the popup open.
            if (et_pop_sand_name.getText().toString().equals("")) {
                ToastUtils.showCenterToast(AddZoneActivity.this, "空间区域不能为空");
                return;
            }
            if (et_pop_sand_price.getText().toString().equals("")) {
                ToastUtils.showCenterToast(AddZoneActivity.this, "序号不能为空");
                return;
            }
            // The progress dialog is dismissed in both onSuccess and onFail, so every reply closes
            // it.
            ProgressDialogUtil.showProgressDialog(this, "修改中...");

            // Level 0 and parentId 0 create the zone at the top of the tree, theAlias repeats the
            // name, and sort is sent as the typed text rather than a number.
            Map<String, Object> map = new HashMap<>();
            map.put("name", et_pop_sand_name.getText().toString());
            map.put("sort", et_pop_sand_price.getText().toString());
            map.put("projectId", projectDetailEty.getId());
            map.put("level", 0);
            map.put("parentId", 0);
            map.put("theAlias", et_pop_sand_name.getText().toString());
            map.put("unit", "");
            map.put("operator", "");
            //转json
            String json = new Gson().toJson(map);
            //okhttp3包下的
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

            // Calls addSpaceStructure; the body has no id field, unlike the edit request.
            RetrofitPresenter.request(RetrofitPresenter.getProject(ZoneService.class).addSpaceStructure(body), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
                @Override
                public void onSuccess(BaseResponse<Object> response) {
                    ProgressDialogUtil.dismissProgressDialog();
                    // Success needs code 1 and data whose string form is "true": a Boolean true
                    // prints as "true", while code 1 with data false or null shows the failure
                    // toast.
                    if (response.getCode() == 1 && response.getData() != null) {
                        if (response.getData().toString().equals("true")) {
                            ToastUtils.showCenterToast(AddZoneActivity.this, "编辑成功");
                            // Reloads the whole list so the new zone appears.
                            DataAdapter();
                        } else {
                            ToastUtils.showCenterToast(AddZoneActivity.this, "编辑失败，请重试");
                        }
                    } else {
                        ToastUtils.showCenterToast(AddZoneActivity.this, "编辑失败，请重试");
                    }
                }

                @Override
                public void onFail(String error) {
                    ProgressDialogUtil.dismissProgressDialog();
                    showCenterToast(error);
                }
            });
            // The form closes as soon as the request is handed to RetrofitPresenter.request,
            // whatever the outcome, which also restores the window alpha.
            popupWindow.dismiss();
        });


        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Dims the activity behind the popup; poponDismissListener sets alpha back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        //添加pop窗口关闭事件
        poponDismissListener(popupWindow);
    }

    /**
     * Same form as showPopup, prefilled with the tapped zone, sending an update instead of a
     * create.
     */
    private void itemShowPopup(View view, listEty ety) {
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_sand_add_pop, null);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        EditText et_pop_sand_name = popView.findViewById(R.id.et_pop_sand_name);
        EditText et_pop_sand_price = popView.findViewById(R.id.et_pop_sand_price);
        TextView tv_sand_pop_cancel = popView.findViewById(R.id.tv_sand_pop_cancel);
        TextView tv_sand_pop_confirm = popView.findViewById(R.id.tv_sand_pop_confirm);

        tv_sand_pop_cancel.setOnClickListener(view12 -> popupWindow.dismiss());
        // Prefills both fields so an unchanged confirm resends the current name and sort.
        et_pop_sand_name.setText(ety.getName());
        et_pop_sand_price.setText(ety.getSort());

        tv_sand_pop_confirm.setOnClickListener(view1 -> {
            if (et_pop_sand_name.getText().toString().equals("")) {
                ToastUtils.showCenterToast(mContext, "空间区域不能为空");
                return;
            }
            if (et_pop_sand_price.getText().toString().equals("")) {
                ToastUtils.showCenterToast(AddZoneActivity.this, "序号不能为空");
                return;
            }
            ProgressDialogUtil.showProgressDialog(this, "修改中...");

            Map<String, Object> map = new HashMap<>();
            map.put("name", et_pop_sand_name.getText().toString());
            map.put("sort", et_pop_sand_price.getText().toString());
            map.put("projectId", projectDetailEty.getId());
            // Level, parentId and id come from the tapped item, so an edit keeps the zone at its
            // place in the tree and names the record to update.
            map.put("level", ety.getLevel());
            map.put("parentId", ety.getParentId());
            map.put("theAlias", et_pop_sand_name.getText().toString());
            map.put("unit", "");
            map.put("operator", "");
            map.put("id", ety.getId());
            //转json
            String json = new Gson().toJson(map);
            //okhttp3包下的
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            // Calls updateSpaceStructure; the success rule matches the add path.
            RetrofitPresenter.request(RetrofitPresenter.getProject(ZoneService.class).updateSpaceStructure(body), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
                @Override
                public void onSuccess(BaseResponse<Object> response) {
                    ProgressDialogUtil.dismissProgressDialog();
                    if (response.getCode() == 1 && response.getData() != null) {
                        if (response.getData().toString().equals("true")) {
                            ToastUtils.showCenterToast(AddZoneActivity.this, "编辑成功");
                            DataAdapter();
                        } else {
                            ToastUtils.showCenterToast(AddZoneActivity.this, "编辑失败，请重试");
                        }
                    } else {
                        // Unlike the add path, a reply whose code is not 1 or whose data is null
                        // shows the server's own message in a long toast.
                        Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFail(String error) {
                    ProgressDialogUtil.dismissProgressDialog();
                    showCenterToast(error);
                }
            });
            popupWindow.dismiss();
        });


        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        //添加pop窗口关闭事件
        poponDismissListener(popupWindow);
    }

    /**
     * Registered on both popups; it runs on every dismissal (cancel, confirm or an outside or back
     * dismissal), so the dimming from the show step never stays on.
     */
    private void poponDismissListener(PopupWindow popupWindow) {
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
     * Fetches the zones of projectDetailEty's project and either fills the list or shows the
     * no-data page.
     */
    private void DataAdapter() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(ZoneService.class).listGetStructure(projectDetailEty.getId()), new RetrofitPresenter.IResponseListener<BaseResponse<List<listEty>>>() {
            @Override
            public void onSuccess(BaseResponse<List<listEty>> response) {
                if (response.getCode() == 1 && response.getData() != null) {
                    // This empty list is only a placeholder; it is replaced by the response list
                    // before the adapter is built.
                    List<listEty> homeDeviceList = new ArrayList<>();
                    if (response.getData().size() > 0) {
                        rv_list.setVisibility(View.VISIBLE);
                        ll_nodata_page.setVisibility(View.GONE);
                        homeDeviceList = response.getData();

                        // The layout manager and adapter are recreated on each successful reload,
                        // so the scale-in animation plays again on the fresh adapter.
                        rv_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                        zoneAdapter = new ZoneAdapter(R.layout.item_zone, homeDeviceList);
                        zoneAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);  //设置进入动画
                        rv_list.setAdapter(zoneAdapter);
                    } else {
                        // An empty list, a code other than 1, null data and a failed call all end
                        // the same way: no-data page shown, list hidden.
                        ll_nodata_page.setVisibility(View.VISIBLE);
                        rv_list.setVisibility(View.GONE);
                    }
                } else {
                    ll_nodata_page.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String error) {
                ll_nodata_page.setVisibility(View.VISIBLE);
                rv_list.setVisibility(View.GONE);
                // Failure is only logged; no toast reaches the user.
                LogUtils.e(TAG, "=========" + error);
            }
        });
    }

    /**
     * An inner class, so item clicks can call the enclosing activity's itemShowPopup, DataAdapter
     * and toasts.
     */
    class ZoneAdapter extends BaseQuickAdapter<listEty, BaseViewHolder> {

        public ZoneAdapter(int layoutResId, @Nullable List<listEty> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, listEty item) {
            TextView tv_zonename = helper.getView(R.id.tv_zonename);
            tv_zonename.setText(item.getName());
            ImageView iv_zone_delete = helper.getView(R.id.iv_zone_delete);
            ImageView iv_zone_edit = helper.getView(R.id.iv_zone_edit);
            // Deletion runs only from the positive button of the confirmation dialog; the negative
            // button is given a null listener.
            iv_zone_delete.setOnClickListener(v -> myDialog.setGone()
                    .setTitle("提示")
                    .setMsg("请点击确认按钮删除空间区域")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", 0xFF1449CE, v1 -> deleteZone(item.getId()))
                    .show());

            iv_zone_edit.setOnClickListener(v -> {
                // Passes the tapped icon as the popup anchor; showAtLocation centres the popup
                // whatever the anchor.
                itemShowPopup(v, item);

            });
        }

        /**
         * Sends only the zone id to deleteSpaceStructure and reloads the list when the reply data
         * reads "true".
         */
        private void deleteZone(String itemId) {
            ProgressDialogUtil.showProgressDialog(mContext, "删除中...");
            RetrofitPresenter.request(RetrofitPresenter.getProject(ZoneService.class).deleteSpaceStructure(itemId), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
                @Override
                public void onSuccess(BaseResponse<Object> response) {
                    ProgressDialogUtil.dismissProgressDialog();
                    // Same success rule as add and edit: code 1 and data printing as "true";
                    // otherwise a retry toast is shown and the list stays as it was.
                    if (response.getCode() == 1 && response.getData() != null) {
                        if (response.getData().toString().equals("true")) {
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
                public void onFail(String error) {
                    ProgressDialogUtil.dismissProgressDialog();
                    showCenterToast(error);
                }
            });
        }
    }
}
