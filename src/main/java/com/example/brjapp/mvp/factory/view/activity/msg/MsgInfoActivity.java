/*
 * Shows one device alarm record passed in through the intent and marks it as read on the server.
 * initData casts the intent extra to msgEty.RecordsDTO. initView copies the record's time,
 * project, address, device and message fields into text views, then posts the record id to
 * MessageService's read endpoint. The response is only logged, so the screen does not change with
 * the outcome.
 */
package com.example.brjapp.mvp.factory.view.activity.msg;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.msg.msgEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.MessageService;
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

/**
 * 消息详情
 */
public class MsgInfoActivity extends BaseActivity {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.tv_police_time)
    private TextView tv_police_time;

    @ViewInject(R.id.tv_prej_name)
    private TextView tv_prej_name;

    @ViewInject(R.id.tv_prej_address)
    private TextView tv_prej_address;

    @ViewInject(R.id.tv_police_address)
    private TextView tv_police_address;

    @ViewInject(R.id.tv_device_name)
    private TextView tv_device_name;

    @ViewInject(R.id.tv_device_serial_num)
    private TextView tv_device_serial_num;

    @ViewInject(R.id.tv_reason)
    private TextView tv_reason;

    @ViewInject(R.id.tv_card)
    private TextView tv_card;

    /**
     * Record from the intent; when it is null, initView leaves the views empty and sends no read
     * request.
     */
    msgEty.RecordsDTO data ;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Any exception while reading or casting the extra is rethrown wrapped in a
        // RuntimeException, so a wrong extra type stops setup instead of leaving data null.
        try {
            data = new msgEty.RecordsDTO();
            data = (msgEty.RecordsDTO) IntentUtil.get().getSerializableExtra(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true,this);
        if (data != null){
            tv_police_time.setText(data.getPoliceTime());
            tv_prej_name.setText(data.getProjectName());
            tv_prej_address.setText(data.getProjectAddress());
            tv_police_address.setText(data.getPoliceAddress());

            tv_device_name.setText(data.getDeviceName());
            tv_device_serial_num.setText(data.getSerialNo());
            // The message is parsed as HTML, so markup in it shows as styled text rather than raw
            // tags.
            tv_reason.setText(Html.fromHtml(data.getMessage()));

            getReadDevicePoliceMessage();
        }
    }

    /**
     * Builds {"devicePoliceIds":[id]} with Gson and posts it as an application/json body. It reads
     * data.getId(), so it runs only after initView has found data non-null.
     */
    private void getReadDevicePoliceMessage() {
        Map<String,Object> map = new HashMap<>();
        // The array's initial element is overwritten on the next line, so the request always
        // carries one id, the current record's.
        String[] cc = {"qqq"};
        cc[0] = data.getId();
        map.put("devicePoliceIds",cc);
        LogUtils.e(TAG, "--------------" + map.toString());
        Gson gson = new Gson();
        String jstr = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jstr);


        RetrofitPresenter.request(RetrofitPresenter.getProject(MessageService.class).readDevicePoliceMessage(body),
                new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        // Both branches only log; the else branch uses String.valueOf so a null
                        // body logs as "null" instead of throwing.
                        if (response.getCode() == 1 && response.getData() != null){

                            Log.i(TAG, response.getData().toString());
                        }else{
                            Log.i(TAG, String.valueOf(response.getData()));
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // A failed request is logged with the message passed to onFail and leaves
                        // the screen as it is.
                        Log.i(TAG, message);
                    }
                });
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Only the back icon gets this activity as its click listener, so it is the one id
        // handled.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_msg_info;
    }
}
