/*
 * Carries two counts, read by Gson as strings from the keys policeRecordCount and projectCount.
 */
package com.example.brjapp.mvp.agents.model.alarm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlarmNumCountEty implements Serializable {
    /**
     * A JSON number such as 12 is read by Gson into the string "12", so callers parse it before
     * doing arithmetic.
     */
    @SerializedName("policeRecordCount")
    private String policeRecordCount;
    @SerializedName("projectCount")
    private String projectCount;

    public String getPoliceRecordCount() {
        return policeRecordCount;
    }

    public void setPoliceRecordCount(String policeRecordCount) {
        this.policeRecordCount = policeRecordCount;
    }

    public String getProjectCount() {
        return projectCount;
    }

    public void setProjectCount(String projectCount) {
        this.projectCount = projectCount;
    }
}
