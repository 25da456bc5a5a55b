/*
 * Gson-mapped problem and answer strings, read only through getters; absent keys leave them null.
 */
package com.example.brjapp.mvp.factory.model.feedback;

import com.google.gson.annotations.SerializedName;

public class questionAnswerEty {
    @SerializedName("problem")
    private String problem;
    @SerializedName("answer")
    private String answer;

    public String getProblem() {
        return problem;
    }

    public String getAnswer() {
        return answer;
    }
}
