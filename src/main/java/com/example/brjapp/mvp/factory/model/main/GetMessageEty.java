/*
 * Carries two Gson-mapped text values, a company name and an unread-message value. It is
 * Serializable, so it can pass through Java serialization.
 */
package com.example.brjapp.mvp.factory.model.main;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetMessageEty implements Serializable {

    @SerializedName("companyName")
    private String companyName;
    /**
     * Kept as text, so any numeric use needs parsing first. If the key is absent, the field stays
     * null.
     */
    @SerializedName("unReadMessage")
    private String unReadMessage;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUnReadMessage() {
        return unReadMessage;
    }

    public void setUnReadMessage(String unReadMessage) {
        this.unReadMessage = unReadMessage;
    }

}
