/*
 * Gson-mapped settings reply with three int states for voice, oa and short message; as primitives,
 * each reads 0 when the JSON omits it.
 */
package com.example.brjapp.mvp.agents.model.setting;

import com.google.gson.annotations.SerializedName;

public class settingConfigEty {
    @SerializedName("voiceState")
    private int voiceState;
    @SerializedName("oaState")
    private int oaState;
    @SerializedName("shortMessageState")
    private int shortMessageState;

    public int getVoiceState() {
        return voiceState;
    }

    public int getOaState() {
        return oaState;
    }

    public int getShortMessageState() {
        return shortMessageState;
    }
}
