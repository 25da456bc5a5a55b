/*
 * Serializable holder for two int counts, bound by Gson to the keys processedNum and
 * unProcessedNum.
 */
package com.example.brjapp.mvp.agents.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class assignAlarmEty implements Serializable {

    /**
     * Primitive int: a missing or null key leaves 0, which cannot be told apart from a real zero.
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
