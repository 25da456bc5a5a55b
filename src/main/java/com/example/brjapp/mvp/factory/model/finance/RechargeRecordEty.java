/*
 * Gson-mapped page of recharge records; each record holds its time and amount as strings and its
 * type and status as ints.
 */
package com.example.brjapp.mvp.factory.model.finance;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RechargeRecordEty {
    @SerializedName("records")
    private List<RecordsDTO> records;

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public static class RecordsDTO {
        @SerializedName("rechargeTime")
        private String rechargeTime;
        /**
         * payAmount stays a string, so the amount keeps the exact text sent rather than becoming a
         * floating-point value.
         */
        @SerializedName("payAmount")
        private String payAmount;
        /**
         * rechargeType and status are primitive ints, so a missing key reads as 0.
         */
        @SerializedName("rechargeType")
        private int rechargeType;
        @SerializedName("status")
        private int status;

        public String getRechargeTime() {
            return rechargeTime;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public int getRechargeType() {
            return rechargeType;
        }

        public int getStatus() {
            return status;
        }
    }
}
