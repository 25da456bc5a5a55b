/*
 * Gson target for the profile response; the user's name, mobile number and photo URL sit in a
 * nested factoryUserVo object.
 */
package com.example.brjapp.mvp.factory.model.myfragment;

import com.google.gson.annotations.SerializedName;

public class personInfoEty {
    @SerializedName("factoryUserVo")
    private FactoryUserVoDTO factoryUserVo;

    /**
     * Null when the response has no factoryUserVo key, so check it before reading the nested
     * fields.
     */
    public FactoryUserVoDTO getFactoryUserVo() {
        return factoryUserVo;
    }

    public static class FactoryUserVoDTO {
        @SerializedName("name")
        private String name;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("photoUrl")
        private String photoUrl;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }
    }
}
