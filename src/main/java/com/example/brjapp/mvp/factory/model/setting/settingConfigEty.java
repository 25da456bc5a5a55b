/*
 * Gson target for settings: four integer switches named voiceState, oaState, shortMessageState and
 * soundSwitch.
 */
package com.example.brjapp.mvp.factory.model.setting;

import com.google.gson.annotations.SerializedName;

public class settingConfigEty {
    /**
     * Each switch is a primitive int, so any key missing from the JSON reads as 0.
     */
    @SerializedName("voiceState")
    private int voiceState;
    @SerializedName("oaState")
    private int oaState;
    @SerializedName("shortMessageState")
    private int shortMessageState;
    @SerializedName("soundSwitch")
    private int soundSwitch;

    public int getVoiceState() {
        return voiceState;
    }

    public int getOaState() {
        return oaState;
    }

    public int getShortMessageState() {
        return shortMessageState;
    }

    public int getSoundSwitch() {
        return soundSwitch;
    }
}
