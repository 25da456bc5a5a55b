/*
 * Binds each device record to a card showing its name, IMEI, type image, an online light, a signal
 * icon and a warning shadow. The status picks the light, and for online devices the extend JSON is
 * parsed to pick one of five signal levels. The warning state styles the card's shadow and may
 * start a repeating alpha animation. That animation is kept in the card's tag so the next bind of
 * a recycled card can cancel it.
 */
package com.example.brjapp.mvp.factory.view.adapter;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.agents.model.devicelist.statusEty;
import com.example.brjapp.mvp.factory.model.devicelist.deviceDataEty;
import com.google.gson.Gson;
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;
import com.dratetra.mall.common.utils.BraetheInterpolator;
import com.dratetra.mall.common.utils.ImgUtils;
import com.dratetra.mall.common.utils.LogUtils;
import com.zhk.shadowcardview.ShadowCardView;

import java.util.List;

public class DeviceAdapter extends BaseQuickAdapter<deviceDataEty.RecordsDTO, BaseViewHolder> {

    public DeviceAdapter(int layoutResId, List<deviceDataEty.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, deviceDataEty.RecordsDTO item) {
        holder.setText(R.id.tv_device_name, item.getDeviceName());
        holder.setText(R.id.tv_imei, "IMEI " + item.getSerialNo());
        ImageView iv_light = holder.getView(R.id.iv_light);//状态
        BiscuitLinearLayout bll_device_info = holder.getView(R.id.bll_device_info);//跳转详情按钮
        ImageView iv_wifi = holder.getView(R.id.iv_wifi);//信号
        ImageView iv_device = holder.getView(R.id.iv_device);//设备图片
        ImgUtils.setImageGlideNoCrop(mContext, iv_device, item.getDeviceTypeLogoUrl(), R.mipmap.logo);//设备图片
        ShadowCardView shadowCard = holder.getView(R.id.shadowcard);
        // Status 0 and 1 set both icons; any other status sets neither, so the view keeps whatever
        // it last showed.
        switch (item.getStatus()) {
            case 0: //离线
                iv_light.setImageResource(R.drawable.svg_icon_unlight);
                iv_wifi.setImageResource(R.drawable.sign_wu);
                break;

            case 1://在线
                iv_light.setImageResource(R.drawable.svg_icon_light);
                // An online device with no extend string gets the same no-signal icon as an
                // offline one.
                if (item.getExtend() == null || item.getExtend().isEmpty()) {
                    iv_wifi.setImageResource(R.drawable.sign_wu);
                } else {
                    LogUtils.e("extend----",item.getExtend());
                    Gson gson = new Gson();
                    statusEty statusEty = new statusEty();
                    // extend holds JSON that Gson maps onto statusEty; only its signal number is
                    // used.
                    statusEty = gson.fromJson(item.getExtend(), statusEty.class);
                    if (statusEty.getSignalNumber() == null) {
                        iv_wifi.setImageResource(R.drawable.sign_wu);
                    } else {
                        //信号
                        double signal = (statusEty.getSignalNumber().intValue()/100.0);
                        // Values above 100, or at or below 0, get sign_null, so the later branches
                        // see only (0, 1]. For example 95 gives 0.95 and sign_e, 72 gives sign_d,
                        // 51 gives sign_c, 31 gives sign_b and 30 gives sign_a.
                        if (signal>1 ||signal<=0){
                            iv_wifi.setImageResource(R.drawable.sign_null);
                        }else if (signal<=1&&signal>=0.91){
                            System.out.println("优秀");
                            iv_wifi.setImageResource(R.drawable.sign_e);
                        }else if (signal<0.91&&signal>=0.71){
                            iv_wifi.setImageResource(R.drawable.sign_d);
                            System.out.println("良好");
                        }else if (signal<0.71&&signal>=0.51){
                            iv_wifi.setImageResource(R.drawable.sign_c);
                            System.out.println("及格");
                        }else if (signal<0.51&&signal>=0.31){
                            iv_wifi.setImageResource(R.drawable.sign_b);
                            System.out.println("不及格");
                        } else if (signal < 0.31 && signal > 0) {
                            iv_wifi.setImageResource(R.drawable.sign_a);
                            System.out.println("不及格");
                        }
                    }
                }
                break;
        }
        //告警
        Object breath = shadowCard.getTag(R.id.shadowcard);
        if (breath instanceof ObjectAnimator) {
            ((ObjectAnimator) breath).cancel();
            shadowCard.setTag(R.id.shadowcard, null);
        }
        shadowCard.setAlpha(1f);
        // Warn status 0 gets a red 20-unit shadow plus the pulse, and 1 gets a white shadow
        // without the pulse. Other values keep the shadow settings the card already had.
        switch (item.getWarnStatus()) {
            case 0:
                shadowCard.setShadowLeftHeight(20)
                        .setShadowRightHeight(20)
                        .setShadowTopHeight(20)
                        .setShadowBottomHeight(20)
                        .setShadowRadius(20)
                        .setShadowOffsetX(-1).setShadowColor(mContext.getResources().getColor(com.dratetra.mall.common.R.color.red));
                startAlphaBreathAnimation(shadowCard);
                break;
            case 1:
                shadowCard.setShadowLeftHeight(20)
                        .setShadowRightHeight(20)
                        .setShadowTopHeight(20)
                        .setShadowBottomHeight(20)
                        .setShadowRadius(20)
                        .setShadowColor(mContext.getResources().getColor(R.color.white));
                break;
        }
        switch (item.getDeviceTypeCode()) {
            case "fdo":
                bll_device_info.setOnClickListener(v -> {
                });
                break;
            case "lgat":
                bll_device_info.setOnClickListener(v -> {
                });
                break;
            case "gmt":
                bll_device_info.setOnClickListener(v -> {
                });
                break;
            case "sdt":
                bll_device_info.setOnClickListener(v -> {
                });
                break;
            case "dgat":
                bll_device_info.setOnClickListener(v -> {
                });
                break;
        }
    }

    /**
     * Loops the card's alpha from 0.3 to 1 over 3000 ms with no end. It stores the animator under
     * R.id.shadowcard so convert can find and cancel it when the card is rebound.
     */
    private void startAlphaBreathAnimation(ShadowCardView shadowCard) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(shadowCard, "alpha", 0.3f, 1);
        oa.setDuration(3000);
        oa.setInterpolator(new BraetheInterpolator());
        oa.setRepeatCount(ObjectAnimator.INFINITE);
        oa.start();
        shadowCard.setTag(R.id.shadowcard, oa);
    }
}
