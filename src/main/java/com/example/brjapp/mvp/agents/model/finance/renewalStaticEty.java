/*
 * Carries four counts read by Gson as strings from the keys expireDeviceNum, expireInWeekNum,
 * expireInMonthNum and deviceTotalNum; nothing here relates one count to another.
 */
package com.example.brjapp.mvp.agents.model.finance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class renewalStaticEty implements Serializable {
    /**
     * A JSON number 4 is stored as "4", so a share such as 4 of 20 needs both values parsed first,
     * and an absent key gives null.
     */
    @SerializedName("expireDeviceNum")
    private String expireDeviceNum;

    @SerializedName("expireInWeekNum")
    private String expireInWeekNum;

    @SerializedName("expireInMonthNum")
    private String expireInMonthNum;

    /**
     * No check keeps this total at or above the other three counts.
     */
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
