/*
 * Bundles filter values that Gson maps to and from JSON under the keys in each annotation: a
 * status, a police date, police start and end times, a police type, lists of project ids and ids,
 * start and end times, a keyword, a warn status and a factory id. Every field has a plain getter
 * and setter. Nothing here checks ranges, or that a start time falls before its end time, so the
 * values are written out just as the caller set them.
 */
package com.example.brjapp.mvp.factory.model.conslt.alarm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AskAlrrmEty implements Serializable{
    /**
     * Each int field here (status, policeType, warnStatus, factoryId) is primitive, so Gson with
     * default settings always writes it, sending 0 when it was never set, while unset String and
     * List fields are left out.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("policeDate")
    private String policeDate;
    @SerializedName("policeEndTime")
    private String policeEndTime;
    @SerializedName("policeStartTime")
    private String policeStartTime;
    @SerializedName("policeType")
    private int policeType;
    /**
     * Declared List<?>, so Gson reading JSON gives untyped elements: numbers become Double, so [3,
     * 7] arrives as [3.0, 7.0], and the same holds for ids; convert before using them as integer
     * keys.
     */
    @SerializedName("projectIds")
    private List<?> projectIds;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("keyWordContent")
    private String keyWordContent;
    @SerializedName("ids")
    private List<?> ids;
    @SerializedName("warnStatus")
    private int warnStatus;
    @SerializedName("factoryId")
    private int factoryId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPoliceDate() {
        return policeDate;
    }

    public void setPoliceDate(String policeDate) {
        this.policeDate = policeDate;
    }

    public String getPoliceEndTime() {
        return policeEndTime;
    }

    public void setPoliceEndTime(String policeEndTime) {
        this.policeEndTime = policeEndTime;
    }

    public String getPoliceStartTime() {
        return policeStartTime;
    }

    public void setPoliceStartTime(String policeStartTime) {
        this.policeStartTime = policeStartTime;
    }

    public int getPoliceType() {
        return policeType;
    }

    public void setPoliceType(int policeType) {
        this.policeType = policeType;
    }

    public List<?> getProjectIds() {
        return projectIds;
    }

    public void setProjectIds(List<?> projectIds) {
        this.projectIds = projectIds;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getKeyWordContent() {
        return keyWordContent;
    }

    public void setKeyWordContent(String keyWordContent) {
        this.keyWordContent = keyWordContent;
    }

    public List<?> getIds() {
        return ids;
    }

    public void setIds(List<?> ids) {
        this.ids = ids;
    }

    public int getWarnStatus() {
        return warnStatus;
    }

    public void setWarnStatus(int warnStatus) {
        this.warnStatus = warnStatus;
    }

    public int getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(int factoryId) {
        this.factoryId = factoryId;
    }
}
