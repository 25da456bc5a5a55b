/*
 * Holds the keyWord and publishPlatform strings, mapped by Gson and Serializable so it can be
 * passed whole.
 */
package com.example.brjapp.mvp.factory.model.conslt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchParamEty implements Serializable{
    /**
     * When Gson writes this object with default settings, a null field is left out of the JSON
     * rather than sent as null.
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
