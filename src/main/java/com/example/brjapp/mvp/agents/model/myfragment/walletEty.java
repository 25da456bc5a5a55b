/*
 * Gson-bound wallet snapshot of identifiers, a balance and a paid total, SMS and voice balances,
 * and an operator. The numeric fields are primitives, so a key missing from the JSON leaves 0
 * rather than null, and the class is Serializable for Java serialization.
 */
package com.example.brjapp.mvp.agents.model.myfragment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class walletEty implements Serializable {

    /**
     * id : 15407472
     * factoryId : 15532127
     * balanceTotal : 1033.35
     * payTotal : 233300
     * smsAmountBalance : 2333
     * voiceAmountBalance : 16
     * operator : 98080
     */

    @SerializedName("id")
    private int id;
    @SerializedName("factoryId")
    private int factoryId;
    /**
     * Money values are binary doubles, so the sample 1033.35 is stored approximately and sums of
     * many values can drift in the last decimal places.
     */
    @SerializedName("balanceTotal")
    private double balanceTotal;
    @SerializedName("payTotal")
    private double payTotal;
    /**
     * Gson reads these as int and fails with a JsonSyntaxException on a fractional or out-of-range
     * value such as 16.5.
     */
    @SerializedName("smsAmountBalance")
    private int smsAmountBalance;
    @SerializedName("voiceAmountBalance")
    private int voiceAmountBalance;
    /**
     * Held as a String although the sample is numeric; Gson turns a JSON number such as 98080 into
     * the text "98080".
     */
    @SerializedName("operator")
    private String operator;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(int factoryId) {
        this.factoryId = factoryId;
    }

    public double getBalanceTotal() {
        return balanceTotal;
    }

    public void setBalanceTotal(double balanceTotal) {
        this.balanceTotal = balanceTotal;
    }

    public double getPayTotal() {
        return payTotal;
    }

    public void setPayTotal(double payTotal) {
        this.payTotal = payTotal;
    }

    public int getSmsAmountBalance() {
        return smsAmountBalance;
    }

    public void setSmsAmountBalance(int smsAmountBalance) {
        this.smsAmountBalance = smsAmountBalance;
    }

    public int getVoiceAmountBalance() {
        return voiceAmountBalance;
    }

    public void setVoiceAmountBalance(int voiceAmountBalance) {
        this.voiceAmountBalance = voiceAmountBalance;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
