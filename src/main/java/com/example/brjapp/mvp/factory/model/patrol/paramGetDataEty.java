/*
 * Gson form of a single projectId, which can only be written through its setter.
 */
package com.example.brjapp.mvp.factory.model.patrol;

import com.google.gson.annotations.SerializedName;

public class paramGetDataEty {
    @SerializedName("projectId")
    private String projectId;

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
