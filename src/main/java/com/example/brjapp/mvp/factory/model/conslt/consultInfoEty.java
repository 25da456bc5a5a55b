/*
 * Gson-mapped detail of one entry: title, author, publishTime, content and picture, all strings
 * read through getters; any key absent from the JSON leaves its field null.
 */
package com.example.brjapp.mvp.factory.model.conslt;

import com.google.gson.annotations.SerializedName;

public class consultInfoEty {
    @SerializedName("title")
    private String title;
    @SerializedName("author")
    private String author;
    @SerializedName("publishTime")
    private String publishTime;
    @SerializedName("content")
    private String content;
    @SerializedName("picture")
    private String picture;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }
}
