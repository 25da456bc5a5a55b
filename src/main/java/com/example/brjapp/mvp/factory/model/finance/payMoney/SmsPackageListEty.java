/*
 * Gson-mapped package entry with id, amount and availableNum, all strings, so numeric JSON values
 * are kept as their text.
 */
package com.example.brjapp.mvp.factory.model.finance.payMoney;

import com.google.gson.annotations.SerializedName;

public class SmsPackageListEty {
    @SerializedName("id")
    private String id;
    @SerializedName("amount")
    private String amount;
    @SerializedName("availableNum")
    private String availableNum;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getAvailableNum() {
        return availableNum;
    }
}
