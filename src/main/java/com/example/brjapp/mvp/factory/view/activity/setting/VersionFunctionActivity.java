/*
 * Shows the app's release history as a vertical list fetched from the settings service, and opens
 * VersionInfoActivity for a tapped release. initView starts the request, and the response callback
 * builds the layout manager and VersionAdapter. The list therefore stays empty until a successful
 * reply arrives. Each row passes its whole versionFunctionEty record to the detail screen through
 * IntentUtil.
 */
package com.example.brjapp.mvp.factory.view.activity.setting;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.setting.versionFunctionEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.SettingService;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.Utils;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class VersionFunctionActivity extends BaseActivity {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.rv_list)
    private RecyclerView rv_list;
    /**
     * Created only after a successful response; stays null if the request fails or returns no
     * rows.
     */
    VersionAdapter versionAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_version_function_main;
    }

    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true, VersionFunctionActivity.this);

        // Starts the asynchronous fetch; rows appear only when onSuccess runs later.
        DataAdapter();
        //返回
        iv_back.setOnClickListener(view -> {
            VersionFunctionActivity.this.finish();
        });
    }

    /*
      版本功能
     */
    private void DataAdapter() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(SettingService.class).getAppUpdateFunctions(),
                new RetrofitPresenter.IResponseListener<BaseResponse<List<versionFunctionEty>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<versionFunctionEty>> ret) {
                        // Only a response code of 1 with at least one record sets up the list. Any
                        // other code, a null list or an empty list leaves the RecyclerView with no
                        // layout manager or adapter, so nothing shows and no message is given.
                        if (ret.getCode() == 1) {
                            if (ret.getData() != null && ret.getData().size() > 0) {
                                rv_list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                                List<versionFunctionEty> data = ret.getData();
                                versionAdapter = new VersionAdapter(R.layout.item_version, data);
                                versionAdapter.openLoadAnimation(2);
                                rv_list.setAdapter(versionAdapter);
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        // Failures are only logged under the activity's TAG, and the screen stays
                        // empty.
                        LogUtils.e(TAG, "=========" + error);
                    }
                });
    }

    /**
     * Inner, non-static class, so convert can use VersionFunctionActivity.this as the context for
     * starting the detail screen.
     */
    class VersionAdapter extends BaseQuickAdapter<versionFunctionEty, BaseViewHolder> {

        public VersionAdapter(int layoutId, List<versionFunctionEty> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, versionFunctionEty item) {
            // The version line puts a fixed Chinese label, meaning app update and release number,
            // in front of the release number.
            helper.setText(R.id.tv_version, "示例应用更新，发布号:" + item.getReleaseVersion());
            helper.setText(R.id.tv_time, item.getOnlineTime());
            LinearLayout llQuestionItem = helper.getView(R.id.ll_question_item);
            llQuestionItem.setOnClickListener(v -> {
                IntentUtil.get().goActivity(VersionFunctionActivity.this, VersionInfoActivity.class, item);
            });

        }
    }
}
