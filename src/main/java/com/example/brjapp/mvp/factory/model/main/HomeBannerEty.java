/*
 * Gson target for one home banner, holding only the URL read from JSON key resourceUrl.
 */
package com.example.brjapp.mvp.factory.model.main;

import com.google.gson.annotations.SerializedName;

public class HomeBannerEty {
    @SerializedName("resourceUrl")
    private String resourceUrl;

    public String getResourceUrl() {
        return resourceUrl;
    }
}
