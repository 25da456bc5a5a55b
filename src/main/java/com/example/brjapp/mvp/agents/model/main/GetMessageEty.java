/*
 * Gson-bound holder for an unread-message count and a company name, Serializable for Java
 * serialization; the count is a String, so a JSON number 0 arrives as the text "0".
 */
package com.example.brjapp.mvp.agents.model.main;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetMessageEty implements Serializable {

    /**
     * unReadMessage : 0
     */

    @SerializedName("unReadMessage")
    private String unReadMessage;
    @SerializedName("companyName")
    private String companyName;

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
