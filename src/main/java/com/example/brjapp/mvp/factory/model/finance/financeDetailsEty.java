/*
 * Holds a balance total, a pay total, SMS and voice amount balances, a factory id, an id and an
 * operator. All are Strings under the keys in each annotation, and the class is Serializable so it
 * can be passed whole.
 */
package com.example.brjapp.mvp.factory.model.finance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class financeDetailsEty implements Serializable {
    /**
     * Amounts are Strings, so a JSON number such as 12.5 is kept as the text "12.5". Parse amounts
     * with BigDecimal rather than joining the strings, and expect null when a key is missing.
     */
    @SerializedName("balanceTotal")
    private String balanceTotal;
    @SerializedName("factoryId")
    private String factoryId;
    /**
     * factoryId and id are Strings here, while AskAlrrmEty holds factoryId as an int, so values
     * moved between them need conversion.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("operator")
    private String operator;
    @SerializedName("payTotal")
    private String payTotal;
    @SerializedName("smsAmountBalance")
    private String smsAmountBalance;
    @SerializedName("voiceAmountBalance")
    private String voiceAmountBalance;

    public String getBalanceTotal() {
        return balanceTotal;
    }

    public void setBalanceTotal(String balanceTotal) {
        this.balanceTotal = balanceTotal;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getPayTotal() {
        return payTotal;
    }

    public void setPayTotal(String payTotal) {
        this.payTotal = payTotal;
    }

    public String getSmsAmountBalance() {
        return smsAmountBalance;
    }

    public void setSmsAmountBalance(String smsAmountBalance) {
        this.smsAmountBalance = smsAmountBalance;
    }

    public String getVoiceAmountBalance() {
        return voiceAmountBalance;
    }

    public void setVoiceAmountBalance(String voiceAmountBalance) {
        this.voiceAmountBalance = voiceAmountBalance;
    }
}
