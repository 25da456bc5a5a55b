/*
 * Holds four counts for projects, devices, police records and offline devices, all as Strings, and
 * is Serializable.
 */
package com.example.brjapp.mvp.agents.model.patrol;

import java.io.Serializable;

public class patrolStatisticsByPoliceEty implements Serializable {

    /**
     * projectCount : 40
     * deviceCount : 84
     * policeRecordCount : 17
     * offLineDeviceCount : 4
     */

    String projectCount;
    String deviceCount;
    String policeRecordCount;
    String offLineDeviceCount;

    public String getProjectCount() {
        return projectCount;
    }

    public void setProjectCount(String projectCount) {
        this.projectCount = projectCount;
    }

    public String getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(String deviceCount) {
        this.deviceCount = deviceCount;
    }

    public String getPoliceRecordCount() {
        return policeRecordCount;
    }

    public void setPoliceRecordCount(String policeRecordCount) {
        this.policeRecordCount = policeRecordCount;
    }

    public String getOffLineDeviceCount() {
        return offLineDeviceCount;
    }

    public void setOffLineDeviceCount(String offLineDeviceCount) {
        this.offLineDeviceCount = offLineDeviceCount;
    }
}
