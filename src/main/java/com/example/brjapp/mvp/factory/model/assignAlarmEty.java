/*
 * Holds the counts Gson reads from the JSON keys processedNum and unProcessedNum.
 */
package com.example.brjapp.mvp.factory.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class assignAlarmEty implements Serializable {
    /**
     * Primitive int: a missing or null key leaves 0, so a zero here cannot tell an absent value
     * from a real count of zero.
     */
    @SerializedName("processedNum")
    private int processedNum;
    @SerializedName("unProcessedNum")
    private int unProcessedNum;

    public int getProcessedNum() {
        return processedNum;
    }

    public void setProcessedNum(int processedNum) {
        this.processedNum = processedNum;
    }

    public int getUnProcessedNum() {
        return unProcessedNum;
    }

    public void setUnProcessedNum(int unProcessedNum) {
        this.unProcessedNum = unProcessedNum;
    }
}
