/*
 * Gson-mapped page holding a RecordsDTO list and an int total; a missing records key leaves the
 * list null.
 */
package com.example.brjapp.mvp.agents.model.conslt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class conslt {
    @SerializedName("records")
    private List<RecordsDTO> records;
    @SerializedName("total")
    private int total;

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
