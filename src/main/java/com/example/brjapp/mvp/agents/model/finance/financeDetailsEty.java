/*
 * Holds seven string values, each bound by Gson to its annotated JSON key, with plain accessors
 * and no arithmetic or checks.
 */
package com.example.brjapp.mvp.agents.model.finance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class financeDetailsEty implements Serializable {

    /**
     * Amounts stay strings: a JSON number 12.5 is kept as the text "12.5" with no rounding, so
     * callers must parse before adding or comparing.
     */
    @SerializedName("balanceTotal")
    private String balanceTotal;
    /**
     * The factory id is a String here but an int in AskAlrrmEty, so values moved between the two
     * need conversion.
     */
    @SerializedName("factoryId")
    private String factoryId;
    @SerializedName("id")
    private String id;
    @SerializedName("operator")
    private String operator;
    @SerializedName("payTotal")
    private String payTotal;
    @SerializedName("smsAmountBalance")
    private String smsAmountBalance;
    /**
     * As with the other balances, a missing key leaves null rather than "0", so display code must
     * handle null.
     */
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
