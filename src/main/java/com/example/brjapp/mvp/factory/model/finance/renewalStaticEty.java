/*
 * Holds four counts as Strings under the JSON keys expireDeviceNum, expireInWeekNum,
 * expireInMonthNum and deviceTotalNum, read by Gson and Serializable so it can be passed whole.
 */
package com.example.brjapp.mvp.factory.model.finance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class renewalStaticEty implements Serializable {
    /**
     * Nothing here ties the counts together, such as expireInWeekNum not exceeding
     * expireInMonthNum or any count not exceeding deviceTotalNum. Each is kept exactly as the JSON
     * gave it, and is null when its key is absent.
     */
    @SerializedName("expireDeviceNum")
    private String expireDeviceNum;
    @SerializedName("expireInWeekNum")
    private String expireInWeekNum;
    @SerializedName("expireInMonthNum")
    private String expireInMonthNum;
    @SerializedName("deviceTotalNum")
    private String deviceTotalNum;

    public String getExpireDeviceNum() {
        return expireDeviceNum;
    }

    public void setExpireDeviceNum(String expireDeviceNum) {
        this.expireDeviceNum = expireDeviceNum;
    }

    public String getExpireInWeekNum() {
        return expireInWeekNum;
    }

    public void setExpireInWeekNum(String expireInWeekNum) {
        this.expireInWeekNum = expireInWeekNum;
    }

    public String getExpireInMonthNum() {
        return expireInMonthNum;
    }

    public void setExpireInMonthNum(String expireInMonthNum) {
        this.expireInMonthNum = expireInMonthNum;
    }

    public String getDeviceTotalNum() {
        return deviceTotalNum;
    }

    public void setDeviceTotalNum(String deviceTotalNum) {
        this.deviceTotalNum = deviceTotalNum;
    }
}
