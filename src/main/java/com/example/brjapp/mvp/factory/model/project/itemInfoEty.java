/*
 * Gson form carrying only a name, set through its setter and written under the JSON key name.
 */
package com.example.brjapp.mvp.factory.model.project;

import com.google.gson.annotations.SerializedName;

public class itemInfoEty {
    @SerializedName("name")
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
