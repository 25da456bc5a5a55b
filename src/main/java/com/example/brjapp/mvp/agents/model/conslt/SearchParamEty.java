/*
 * Pairs two strings, keyWord and publishPlatform, under matching JSON keys.
 */
package com.example.brjapp.mvp.agents.model.conslt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchParamEty implements Serializable {

    /**
     * When written by a default Gson, a null value here is left out of the JSON rather than sent
     * as null.
     */
    @SerializedName("keyWord")
    private String keyWord;
    @SerializedName("publishPlatform")
    private String publishPlatform;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getPublishPlatform() {
        return publishPlatform;
    }

    public void setPublishPlatform(String publishPlatform) {
        this.publishPlatform = publishPlatform;
    }
}
