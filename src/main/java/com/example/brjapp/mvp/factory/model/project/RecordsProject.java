/*
 * Gson target for one project: id, name, three address strings, a device count, a project type and
 * a role type. It is Serializable. Only id has a setter, so the id can be replaced after parsing
 * while every other field keeps its parsed value.
 */
package com.example.brjapp.mvp.factory.model.project;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecordsProject implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    @SerializedName("areaAddress")
    private String areaAddress;
    @SerializedName("extendAddress")
    private String extendAddress;
    /**
     * A boxed Integer, so it is null when the key is missing, unlike projectType and roleType,
     * which default to 0. Unboxing a null deviceCount throws NullPointerException.
     */
    @SerializedName("deviceCount")
    private Integer deviceCount;
    @SerializedName("projectType")
    private int projectType;
    @SerializedName("roleType")
    private int roleType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getAreaAddress() {
        return areaAddress;
    }

    public String getExtendAddress() {
        return extendAddress;
    }

    public Integer getDeviceCount() {
        return deviceCount;
    }

    public int getProjectType() {
        return projectType;
    }

    public int getRoleType() {
        return roleType;
    }
}
