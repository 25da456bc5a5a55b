/*
 * Carries the counts under the JSON keys policeRecordCount and projectCount, filled by Gson and
 * Serializable so it can be passed whole.
 */
package com.example.brjapp.mvp.factory.model.alarm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlarmNumCountEty implements Serializable{

    /**
     * Kept as String: Gson also accepts a JSON number here, so 12 arrives as the text "12" and
     * must be parsed before any arithmetic.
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
