/*
 * Gson wrapper whose records array parses into RecordsProject entries; it is null when the key is
 * absent.
 */
package com.example.brjapp.mvp.factory.model.project;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectList {
    @SerializedName("records")
    private List<RecordsProject> records;

    public List<RecordsProject> getRecords() {
        return records;
    }
}
