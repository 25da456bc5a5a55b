/*
 * Gson-mapped id and name pair with setters, so instances can be built or edited in code as well
 * as parsed.
 */
package com.example.brjapp.mvp.agents.model.devicelist;

import com.google.gson.annotations.SerializedName;

public class deviceTreeEty {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
