/*
 * Gson-mapped id and problem strings for one list entry; Serializable, so an entry can pass whole
 * through Java serialization.
 */
package com.example.brjapp.mvp.factory.model.feedback;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class questionListEty implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("problem")
    private String problem;

    public String getId() {
        return id;
    }

    public String getProblem() {
        return problem;
    }
}
