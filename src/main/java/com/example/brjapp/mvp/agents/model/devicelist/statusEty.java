/*
 * Gson-mapped holder of signalNumber; as an Integer, an absent value reads as null.
 */
package com.example.brjapp.mvp.agents.model.devicelist;

import com.google.gson.annotations.SerializedName;

public class statusEty {
    @SerializedName("signalNumber")
    private Integer signalNumber;

    public Integer getSignalNumber() {
        return signalNumber;
    }
}
