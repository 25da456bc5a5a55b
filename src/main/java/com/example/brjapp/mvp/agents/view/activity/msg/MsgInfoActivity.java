/*
 * Shows one device alarm message passed in through the intent and reports it as read. initData
 * casts the serializable extra to msgEty.RecordsDTO. When that record exists, initView fills in
 * the alarm time, project name and address, alarm address, device name and serial number, and
 * renders the message text as HTML. It then posts the record id to
 * MessageService.readDevicePoliceMessage. The reply is only logged, so the screen stays the same
 * whether the call succeeds or fails.
 */
package com.example.brjapp.mvp.agents.view.activity.msg;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.msg.msgEty;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.MessageService;
import com.google.gson.Gson;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

public class MsgInfoActivity extends BaseActivity {
    @ViewInject(R.id.tv_police_time)
    private TextView tv_police_time;
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_prej_name)
    private TextView tv_prej_name;
    @ViewInject(R.id.tv_prej_address)
    private TextView tv_prej_address;
    @ViewInject(R.id.tv_reason)
    private TextView tv_reason;
    @ViewInject(R.id.tv_police_address)
    private TextView tv_police_address;
    @ViewInject(R.id.tv_card)
    private TextView tv_card;
    @ViewInject(R.id.tv_device_serial_num)
    private TextView tv_device_serial_num;
    @ViewInject(R.id.tv_device_name)
    private TextView tv_device_name;
  /**
   * Alarm record from the intent extra; its id is the one marked as read.
   */
  msgEty.RecordsDTO data;

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back arrow closes this screen.
        if (v.getId()==R.id.iv_back){
            finish();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Any exception while reading or casting the extra is rethrown unchecked and stops the
        // activity; a null extra just leaves data null, which initView checks.
        try {
            data=new msgEty.RecordsDTO();
            // The cast result replaces the object created above.
            data=(msgEty.RecordsDTO) IntentUtil.get().getSerializableExtra(this);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true,this);
        // Without a record, the fields keep their layout defaults and no read report is sent.
        if (data!=null){
            tv_police_time.setText(data.getPoliceTime());
            tv_prej_name.setText(data.getProjectName());
            tv_prej_address.setText(data.getProjectAddress());
            tv_police_address.setText(data.getPoliceAddress());
            tv_device_name.setText(data.getDeviceName());
            tv_device_serial_num.setText(data.getSerialNo());
            // The message may carry HTML markup, which Html.fromHtml turns into styled text.
            tv_reason.setText(Html.fromHtml(data.getMessage()));
            // The read report goes out only after the fields are filled, and once per initView.
            getReadDevicePoliceMessage();
        }
    }

    private void getReadDevicePoliceMessage() {
        Map<String, Object> map = new HashMap<>();
        // A one-element array makes Gson write devicePoliceIds as a JSON array holding just this
        // record's id.
        String[] devicePoliceIds=new String[1];
        devicePoliceIds[0]="qqq";
        // This assignment overwrites the value set on the line before, so only the record id is
        // sent.
        devicePoliceIds[0]=data.getId();
        map.put("devicePoliceIds",devicePoliceIds);

        LogUtils.e(TAG,"--------------"+map.toString());
        String mJsonString = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), mJsonString);
        RetrofitPresenter.request(RetrofitPresenter.getProject(MessageService.class).readDevicePoliceMessage(requestBody), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // Code 1 with a payload is logged as is; String.valueOf in the other branch copes
                // with a null payload.
                if (response.getCode()==1&&response.getData()!=null){
                    Log.i(TAG, response.getData().toString());

                }else {
                    Log.i(TAG, String.valueOf(response.getData()));
                }
            }

            @Override
            public void onFail(String response) {
                // A failed read report is only logged, with no retry and no message to the user.
                Log.i(TAG, response);
            }
        });


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_msg_info;
    }
}
