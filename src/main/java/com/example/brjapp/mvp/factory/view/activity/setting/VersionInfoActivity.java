/*
 * Shows the remark text of one release passed in by VersionFunctionActivity, with a back button
 * that closes the screen. initData reads the serialized versionFunctionEty from the launching
 * intent and initView displays its remark, so the field must be filled before initView runs.
 */
package com.example.brjapp.mvp.factory.view.activity.setting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.setting.versionFunctionEty;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.Utils;

import org.xutils.view.annotation.ViewInject;

public class VersionInfoActivity extends BaseActivity {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.tv_remarks)
    private TextView tv_remarks;

    versionFunctionEty versionFunctionEty;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_version_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        try {
            versionFunctionEty = new versionFunctionEty();
            versionFunctionEty = (com.example.brjapp.mvp.factory.model.setting.versionFunctionEty) IntentUtil.get().getSerializableExtra(VersionInfoActivity.this);
        } catch (Exception e) {
            // Any failure reading the extra, such as a wrong type in the cast, is rethrown
            // unchecked, so it crashes instead of leaving a blank screen.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true, VersionInfoActivity.this);
        iv_back.setOnClickListener(view -> this.finish());
        tv_remarks.setText(versionFunctionEty.getRemark());

    }
}
