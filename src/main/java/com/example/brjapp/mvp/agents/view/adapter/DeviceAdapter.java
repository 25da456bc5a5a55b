/*
 * Binds each device record into a list row whose look comes from three fields: status picks the
 * online light and signal icon, warnStatus picks the card shadow and whether a breathing alpha
 * animation runs, and deviceTypeCode picks the info button listener. The running animator lives as
 * a tag on the card under R.id.shadowcard, so each bind first cancels what a recycled row left
 * there before deciding whether to start another.
 */
package com.example.brjapp.mvp.agents.view.adapter;

import android.animation.ObjectAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.devicelist.deviceDataEty;
import com.example.brjapp.mvp.agents.model.devicelist.statusEty;
import com.google.gson.Gson;
import com.dratetra.mall.common.utils.BraetheInterpolator;
import com.dratetra.mall.common.utils.ImgUtils;
import com.dratetra.mall.common.utils.LogUtils;
import com.zhk.shadowcardview.ShadowCardView;

import java.util.List;

/**
 * 设备列表适配器
 */
public class DeviceAdapter extends BaseQuickAdapter<deviceDataEty.RecordsDTO, BaseViewHolder> {

    public DeviceAdapter(int layoutResId, @Nullable List<deviceDataEty.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, deviceDataEty.RecordsDTO item) {
        helper.setText(R.id.tv_device_name, item.getDeviceName());
        helper.setText(R.id.tv_imei, "IMEI " + item.getSerialNo());
        ImageView iv_status=helper.getView(R.id.iv_light);
        LinearLayout infoButton=helper.getView(R.id.bll_device_info);
        ImageView iv_wifi=helper.getView(R.id.iv_wifi);//WiFi
        ImageView ivLogo=helper.getView(R.id.iv_device);//设备logo
        ImgUtils.setImageGlideNoCrop(mContext,ivLogo,item.getDeviceTypeLogoUrl(),R.mipmap.logo);

        /*设置阴影*/
        ShadowCardView shadowCardView = helper.getView(R.id.shadowcard);
        // Status 0 shows the unlit light and sign_wu; status 1 shows the lit light and reads
        // signal strength from the extend JSON; other values change neither image.
        switch (item.getStatus()) {
            case 0:
                iv_status.setImageResource(R.drawable.svg_icon_unlight);
                iv_wifi.setImageResource(R.drawable.sign_wu);
                break;
            case 1:
                iv_status.setImageResource(R.drawable.svg_icon_light);
                //判断信号强度
                if (item.getExtend()!= null&& !item.getExtend().isEmpty()) {
                    LogUtils.e("extend----",item.getExtend());
                    Gson gson=new Gson();
                    statusEty bean = new statusEty();
                    bean=gson.fromJson(item.getExtend(),statusEty.class);
                    if (bean.getSignalNumber()!=null) {
                        // signalNumber is read as a percentage: 85 gives 0.85, which fails the
                        // first two checks and lands on sign_d; 100 gives 1.0 and sign_e; 20 gives
                        // 0.2 and sign_a.
                        double v1 = bean.getSignalNumber() / 100.0d;
                        // Values above 100 or at most 0 show sign_null; this break leaves the
                        // whole switch, ending case 1 just as the later break would.
                        if (v1 > 1||v1<=0) {
                            iv_wifi.setImageResource(R.drawable.sign_null);
                            break;
                        } else if (v1 <= 1 && v1 >= 0.91) {
                            //优秀
                            System.out.println("优秀");
                            iv_wifi.setImageResource(R.drawable.sign_e);
                        } else if (v1 >= 0.71) {
                            //良好
                            iv_wifi.setImageResource(R.drawable.sign_d);
                            System.out.println("良好");
                        } else if (v1 >= 0.51) {
                            //及格
                            iv_wifi.setImageResource(R.drawable.sign_c);
                            System.out.println("及格");
                        } else if (v1 >= 0.31) {
                            //不及格
                            iv_wifi.setImageResource(R.drawable.sign_b);
                            System.out.println("不及格");
                        } else if (v1 > 0) {
                            //不及格
                            iv_wifi.setImageResource(R.drawable.sign_a);
                            System.out.println("不及格");
                        }
                    }else {
                        iv_wifi.setImageResource(R.drawable.sign_wu);
                    }
                }else {
                    iv_wifi.setImageResource(R.drawable.sign_wu);
                }
                break;
        }
        // Cancelled before the warnStatus switch so a recycled card never keeps the animation or a
        // faded alpha from its earlier row; warnStatus values other than 0 and 1 end here, fully
        // opaque with the earlier shadow settings.
        stopAlphaBreathAnimation(shadowCardView);
        switch (item.getWarnStatus()) {
            case 0:
                // warnStatus 0 draws a wider red shadow, 30 per side, and starts breathing;
                // warnStatus 1 uses a white shadow of 20 per side with no animation.
                shadowCardView.setShadowLeftHeight(30)
                        .setShadowRightHeight(30)
                        .setShadowTopHeight(30)
                        .setShadowBottomHeight(30)
                        .setShadowRadius(20)
                        .setShadowColor(mContext.getResources().getColor(com.dratetra.mall.common.R.color.red));
                startAlphaBreathAnimation(shadowCardView); // 启动呼吸动画
                break;
            case 1:
                shadowCardView.setShadowLeftHeight(20)
                        .setShadowRightHeight(20)
                        .setShadowTopHeight(20)
                        .setShadowBottomHeight(20)
                        .setShadowRadius(20)
                        .setShadowColor(mContext.getResources().getColor(R.color.white));
                break;
        }

        // Each known type code installs its own listener on the info button; unknown codes keep
        // whatever listener the view already had.
        switch (item.getDeviceTypeCode()) {
            case "lgat":
                infoButton.setOnClickListener(view -> {
                });

                break;
            case "dgat":
                infoButton.setOnClickListener(view -> {

                });
                break;
            case "sdt":

                    infoButton.setOnClickListener(view -> {

                    });
                    break;
            case "gmt":
                infoButton.setOnClickListener(view -> {

                });
                break;
            case "fdo":
                infoButton.setOnClickListener(view -> {

                });
                break;
            default:
                break;
        }


    }

    // 启动从 0.3 到 1 的呼吸动画
    private void startAlphaBreathAnimation(ShadowCardView shadowCardView) {
        // Fades the whole card between 0.3 and 1 alpha every 3000 ms with no end, so it must be
        // cancelled through the tag before the view is rebound.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(shadowCardView, "alpha", 0.3f, 1f);
        alphaAnimator.setDuration(3000); // 3 秒执行一次
        alphaAnimator.setInterpolator(new BraetheInterpolator()); // 设置插值器为 BraetheInterpolator
        alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 循环执行
        alphaAnimator.start();
        // Stored under the same id stopAlphaBreathAnimation reads; this tag is the only handle
        // kept to the running animator.
        shadowCardView.setTag(R.id.shadowcard, alphaAnimator);
    }

    // 停止呼吸动画并恢复透明度
    private void stopAlphaBreathAnimation(ShadowCardView shadowCardView) {
        Object tag = shadowCardView.getTag(R.id.shadowcard);
        if (tag instanceof ObjectAnimator) {
            ((ObjectAnimator) tag).cancel();
        }
        shadowCardView.setTag(R.id.shadowcard, null);
        // Clearing the tag and restoring alpha 1 leaves the card as if never animated, even when
        // cancelled mid-fade.
        shadowCardView.setAlpha(1f);
    }
}
