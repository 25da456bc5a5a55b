/*
 * Maps a project-detail JSON object through Gson onto twenty-one string fields: identity, four
 * address fields, contact details, a creation time, paired processed and unprocessed counts, and a
 * few extra attributes. Every value stays text, and nothing is parsed, validated or derived; a key
 * absent from the JSON leaves its field null. The class is Serializable with no declared
 * serialVersionUID, so the JVM computes one, and any field change breaks reading instances
 * serialized before.
 */
package com.example.brjapp.mvp.factory.model.project;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProjectDetailEty implements Serializable {

    /**
     * The id is text even if the server sends a number: Gson's String handling reads a JSON number
     * as its literal form, so 42 becomes "42".
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * The four address fields (address, areaAddress, codeAddress, extendAddress) are kept apart
     * and never joined here. Any combined display must concatenate them itself and cope with null
     * parts.
     */
    @SerializedName("address")
    private String address;
    @SerializedName("projectType")
    private String projectType;
    @SerializedName("areaAddress")
    private String areaAddress;
    @SerializedName("codeAddress")
    private String codeAddress;
    @SerializedName("contacts")
    private String contacts;
    @SerializedName("phone")
    private String phone;
    @SerializedName("marks")
    private String marks;
    /**
     * Stored as the raw JSON string. To order or compare times, parse them with the server's
     * format first; string order matches time order only for fixed-width formats.
     */
    @SerializedName("createTime")
    private String createTime;
    /**
     * Counts come in processed and unprocessed pairs, and a total needs both parsed first. For
     * example, "3" and "5" give 8, while "3" + "5" as strings gives "35".
     */
    @SerializedName("policeUnProcessedNum")
    private String policeUnProcessedNum;
    @SerializedName("policeProcessedNum")
    private String policeProcessedNum;
    @SerializedName("notInstalledNum")
    private String notInstalledNum;
    @SerializedName("installedNum")
    private String installedNum;
    @SerializedName("patrolUnProcessedNum")
    private String patrolUnProcessedNum;
    @SerializedName("patrolProcessedNum")
    private String patrolProcessedNum;
    @SerializedName("deviceNum")
    private String deviceNum;
    @SerializedName("memberNum")
    private String memberNum;
    /**
     * One plain string; this class does no splitting or number conversion on it.
     */
    @SerializedName("longiLatitude")
    private String longiLatitude;
    @SerializedName("roleType")
    private String roleType;
    @SerializedName("extendAddress")
    private String extendAddress;

    /**
     * The accessors for the last three fields come first in the class. Member order has no effect
     * on Gson mapping or Java serialization.
     */
    public String getExtendAddress() {
        return extendAddress;
    }

    public void setExtendAddress(String extendAddress) {
        this.extendAddress = extendAddress;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getLongiLatitude() {
        return longiLatitude;
    }

    public void setLongiLatitude(String longiLatitude) {
        this.longiLatitude = longiLatitude;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getAreaAddress() {
        return areaAddress;
    }

    public void setAreaAddress(String areaAddress) {
        this.areaAddress = areaAddress;
    }

    public String getCodeAddress() {
        return codeAddress;
    }

    public void setCodeAddress(String codeAddress) {
        this.codeAddress = codeAddress;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPoliceUnProcessedNum() {
        return policeUnProcessedNum;
    }

    public void setPoliceUnProcessedNum(String policeUnProcessedNum) {
        this.policeUnProcessedNum = policeUnProcessedNum;
    }

    public String getPoliceProcessedNum() {
        return policeProcessedNum;
    }

    public void setPoliceProcessedNum(String policeProcessedNum) {
        this.policeProcessedNum = policeProcessedNum;
    }

    public String getNotInstalledNum() {
        return notInstalledNum;
    }

    public void setNotInstalledNum(String notInstalledNum) {
        this.notInstalledNum = notInstalledNum;
    }

    public String getInstalledNum() {
        return installedNum;
    }

    public void setInstalledNum(String installedNum) {
        this.installedNum = installedNum;
    }

    public String getPatrolUnProcessedNum() {
        return patrolUnProcessedNum;
    }

    public void setPatrolUnProcessedNum(String patrolUnProcessedNum) {
        this.patrolUnProcessedNum = patrolUnProcessedNum;
    }

    public String getPatrolProcessedNum() {
        return patrolProcessedNum;
    }

    public void setPatrolProcessedNum(String patrolProcessedNum) {
        this.patrolProcessedNum = patrolProcessedNum;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

}
