/*
 * Gson-bound detail record for one project: descriptive text such as name, type, addresses,
 * contact, phone, marks, coordinates and role, its id and creation time, and counts for police and
 * patrol items split into processed and unprocessed, installed and not installed, devices and
 * members. Every field is a String, so numbers arrive as text and nothing is validated or parsed
 * here. The class is Serializable, so a whole record can pass through Java serialization.
 */
package com.example.brjapp.mvp.agents.model.project;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProjectDetailEty implements Serializable {

    /**
     * projectType : 1
     * areaAddress : riryr
     * codeAddress : ewerere
     * contacts : jehhr
     * phone : djrhj
     * marks : ryey5
     * id : 1479466264896856066
     * name : qwwqwe
     * createTime : 2022-01-01 16:49:12
     * policeUnProcessedNum : 0
     * policeProcessedNum : 6
     * notInstalledNum : 4
     * installedNum : 0
     * patrolUnProcessedNum : 9
     * patrolProcessedNum : 10
     * deviceNum : 59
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
    /**
     * address, extendAddress, memberNum, longiLatitude and roleType do not appear in the sample
     * block above; like every field here they stay null when their key is absent from the reply.
     */
    @SerializedName("extendAddress")
    private String extendAddress;
    @SerializedName("marks")
    private String marks;
    /**
     * The id is kept as text: a 19-digit value like the sample 1479466264896856066 exceeds int's
     * maximum of 2147483647 and would lose its last digits if read as a double.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * createTime stays as the server's formatted text; no date parsing or time zone handling
     * happens in this class.
     */
    @SerializedName("createTime")
    private String createTime;
    /**
     * Counts arrive as text, for example "6" and "0"; adding them needs Integer.parseInt on each,
     * which throws NumberFormatException on null or empty values such as a missing key.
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
     * Coordinates are held as a single String; any splitting into longitude and latitude is left
     * to callers.
     */
    @SerializedName("longiLatitude")
    private String longiLatitude;
    @SerializedName("roleType")
    private String roleType;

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

    /**
     * Returns the id text unchanged, so comparing two records means calling equals on the Strings,
     * with no numeric conversion.
     */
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

    /**
     * Returns the raw text, for example "59" for the sample, or null when the reply lacked
     * deviceNum.
     */
    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    /**
     * memberNum has no sample value; the getter returns null whenever the reply omitted it.
     */
    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }
}
