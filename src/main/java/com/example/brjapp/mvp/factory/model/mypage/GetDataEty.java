/*
 * Maps a counts JSON object through Gson onto four text fields, one per JSON key, with plain
 * accessors and Java serialization support.
 */
package com.example.brjapp.mvp.factory.model.mypage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 统计数量实体类
 */
public class GetDataEty implements Serializable {

    /**
     * Counts are strings, not numbers: a missing key leaves null rather than 0. Arithmetic needs
     * Integer.parseInt, which throws NumberFormatException on null or non-digit text, for example
     * "12a".
     */
    @SerializedName("projectNum")
    private String projectNum;
    @SerializedName("patrolNum")
    private String patrolNum;
    @SerializedName("policeNum")
    private String policeNum;
    @SerializedName("unReadMessage")
    private String unReadMessage;

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public String getPatrolNum() {
        return patrolNum;
    }

    public void setPatrolNum(String patrolNum) {
        this.patrolNum = patrolNum;
    }

    public String getPoliceNum() {
        return policeNum;
    }

    public void setPoliceNum(String policeNum) {
        this.policeNum = policeNum;
    }

    public String getUnReadMessage() {
        return unReadMessage;
    }

    public void setUnReadMessage(String unReadMessage) {
        this.unReadMessage = unReadMessage;
    }

}
