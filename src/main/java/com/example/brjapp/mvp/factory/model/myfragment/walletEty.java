/*
 * Maps a wallet JSON object through Gson onto two ids, two double totals, two int balances and an
 * operator string, with one getter and one setter per field. It is Serializable with no declared
 * serialVersionUID, so the JVM derives one from the class shape; adding or removing a field makes
 * copies serialized earlier unreadable.
 */
package com.example.brjapp.mvp.factory.model.myfragment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 钱包详情实体类
 */
public class walletEty implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("factoryId")
    private int factoryId;
    /**
     * Stored as a binary double, so decimal amounts are not exact: 0.1 + 0.2 gives
     * 0.30000000000000004. Round sums before showing them.
     */
    @SerializedName("balanceTotal")
    private double balanceTotal;
    @SerializedName("payTotal")
    private double payTotal;
    /**
     * A primitive with no initializer, so a missing JSON key leaves 0, which looks the same as a
     * real zero. The same holds for every other int and double field in this class.
     */
    @SerializedName("smsAmountBalance")
    private int smsAmountBalance;
    @SerializedName("voiceAmountBalance")
    private int voiceAmountBalance;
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
