/*
 * Describes one record read from JSON by Gson. It holds a device id, serial number and name, a
 * project id, name and address, a police address and time, a police count and a resources string.
 * It does not implement Serializable, so Java serialization of it, or of an object that holds it,
 * throws NotSerializableException; it can still be handled as an object or as JSON.
 */
package com.example.brjapp.mvp.factory.model.conslt.alarm;

import com.google.gson.annotations.SerializedName;

public class PoliceRecords {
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
     * policeTime is plain text, so ordering or comparing records by time depends on the string
     * format in the JSON; nothing here parses it.
     */
    @SerializedName("policeTime")
    private String policeTime;
    @SerializedName("projectId")
    private String projectId;
    /**
     * policeNum is a primitive int, so a record whose JSON lacks the key or holds null reports 0.
     */
    @SerializedName("policeNum")
    private int policeNum;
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
