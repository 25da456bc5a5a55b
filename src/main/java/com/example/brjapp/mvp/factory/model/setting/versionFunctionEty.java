/*
 * Gson target for one release entry: release version, online time and remark, all kept as strings.
 * It is Serializable, so an entry can be serialized on its own.
 */
package com.example.brjapp.mvp.factory.model.setting;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class versionFunctionEty implements Serializable {
    @SerializedName("releaseVersion")
    private String releaseVersion;
    @SerializedName("onlineTime")
    private String onlineTime;
    @SerializedName("remark")
    private String remark;

    public String getReleaseVersion() {
        return releaseVersion;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public String getRemark() {
        return remark;
    }
}
