/*
 * Gathers twelve values, four ints, six strings and two untyped lists, each bound by Gson to the
 * JSON key in its annotation; the getters and setters only read and store fields. Ints and
 * references differ when unset: ints stay 0, strings and lists stay null.
 */
package com.example.brjapp.mvp.agents.model.conslt.alarm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AskAlrrmEty implements Serializable {

    /**
     * With a default Gson, int fields are always written, so an unset status goes out as 0, while
     * null strings and lists are left out of the JSON entirely.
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
     * Elements have no declared type, so Gson reads JSON numbers as Double: [3, 7] becomes [3.0,
     * 7.0], and casting an element to Integer throws ClassCastException.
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
    /**
     * Primitive int: a JSON string that is not a number fails the Gson read, and a null value
     * leaves 0.
     */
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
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
