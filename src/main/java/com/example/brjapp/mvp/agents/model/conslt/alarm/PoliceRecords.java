/*
 * Holds one record of ten values, nine strings and the int policeNum, mapped by Gson from the JSON
 * keys in the annotations. It does not implement Serializable, unlike most entities beside it, so
 * Java object serialization of it throws NotSerializableException.
 */
package com.example.brjapp.mvp.agents.model.conslt.alarm;

import com.google.gson.annotations.SerializedName;

public class PoliceRecords {

    /**
     * Ids are held as strings: a JSON number such as 105 is read as "105", so comparing with
     * numeric ids needs a parse first.
     */
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("serialNo")
    private String serialNo;
    @SerializedName("deviceName")
    private String deviceName;
    @SerializedName("projectName")
    private String projectName;
    @SerializedName("projectAddress")
    private String projectAddress;
    @SerializedName("policeAddress")
    private String policeAddress;
    /**
     * Stored as the raw text from the JSON; no date parsing or format check happens here.
     */
    @SerializedName("policeTime")
    private String policeTime;
    @SerializedName("projectId")
    private String projectId;
    /**
     * A missing or null policeNum leaves 0, indistinguishable from a real count of zero.
     */
    @SerializedName("policeNum")
    private int policeNum;
    /**
     * If the JSON sends an object or array under this key, the Gson read fails, since only
     * strings, numbers and booleans convert to String.
     */
    @SerializedName("resources")
    private String resources;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public String getPoliceAddress() {
        return policeAddress;
    }

    public void setPoliceAddress(String policeAddress) {
        this.policeAddress = policeAddress;
    }

    public String getPoliceTime() {
        return policeTime;
    }

    public void setPoliceTime(String policeTime) {
        this.policeTime = policeTime;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getPoliceNum() {
        return policeNum;
    }

    public void setPoliceNum(int policeNum) {
        this.policeNum = policeNum;
    }

    public String getResources() {
        return resources;
    }

    public void setResources(String resources) {
        this.resources = resources;
    }
}
