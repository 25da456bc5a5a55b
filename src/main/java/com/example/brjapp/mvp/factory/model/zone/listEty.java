/*
 * Gson target for one list entry with id, name, a sort string, an integer level and parentId.
 */
package com.example.brjapp.mvp.factory.model.zone;

import com.google.gson.annotations.SerializedName;

public class listEty {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * sort is a String, so ordering by it compares text unless it is converted first; level reads
     * 0 when missing.
     */
    @SerializedName("sort")
    private String sort;
    @SerializedName("level")
    private int level;
    @SerializedName("parentId")
    private String parentId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSort() {
        return sort;
    }

    public int getLevel() {
        return level;
    }

    public String getParentId() {
        return parentId;
    }
}
