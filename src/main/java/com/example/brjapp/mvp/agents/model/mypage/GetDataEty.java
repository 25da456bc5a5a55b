/*
 * Gson-bound set of counts for projects, patrols, police entries and unread messages, each kept as
 * a String exactly as the server sends it; the class is Serializable for Java serialization.
 */
package com.example.brjapp.mvp.agents.model.mypage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetDataEty implements Serializable {

    /**
     * projectNum : 1
     * patrolNum : 9
     * policeNum : 2
     * unReadMessage : 0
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

    /**
     * Counts come back as text, so a caller needing arithmetic must parse them, for example
     * Integer.parseInt("9") for patrolNum; a null or empty value makes parseInt throw
     * NumberFormatException.
     */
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
