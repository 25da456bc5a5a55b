/*
 * Gson-mapped record of id, title, author, publishTime and picture, all strings, so the id is kept
 * as its text; Serializable, so a whole record can pass through Java serialization.
 */
package com.example.brjapp.mvp.factory.model.conslt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecordsDTO implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("author")
    private String author;
    @SerializedName("publishTime")
    private String publishTime;
    @SerializedName("picture")
    private String picture;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getPicture() {
        return picture;
    }
}
