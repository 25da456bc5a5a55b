/*
 * Gson-mapped project entry: id and name have only getters, while productId and serialNo have only
 * setters, so those two can be filled in code but not read back here.
 */
package com.example.brjapp.mvp.agents.model.setting;

import com.google.gson.annotations.SerializedName;

public class projectListEty {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("productId")
    private String productId;
    @SerializedName("serialNo")
    private String serialNo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
