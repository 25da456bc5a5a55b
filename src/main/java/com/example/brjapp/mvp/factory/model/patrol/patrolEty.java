/*
 * Gson target for one project row: id, name, area address, a longiLatitude string, a policeStatus
 * flag and a deviceCount stored as a string.
 */
package com.example.brjapp.mvp.factory.model.patrol;

import com.google.gson.annotations.SerializedName;

public class patrolEty {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("areaAddress")
    private String areaAddress;
    @SerializedName("longiLatitude")
    private String longiLatitude;
    /**
     * A boolean, so a missing key reads false; its getter uses the is-prefix bean name.
     */
    @SerializedName("policeStatus")
    private boolean policeStatus;
    /**
     * deviceCount is a String here, while RecordsProject stores its deviceCount as an Integer.
     */
    @SerializedName("deviceCount")
    private String deviceCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAreaAddress() {
        return areaAddress;
    }

    public String getLongiLatitude() {
        return longiLatitude;
    }

    public boolean isPoliceStatus() {
        return policeStatus;
    }

    public String getDeviceCount() {
        return deviceCount;
    }
}
