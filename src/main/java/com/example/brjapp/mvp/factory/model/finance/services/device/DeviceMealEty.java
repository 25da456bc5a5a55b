/*
 * The outer class holds no fields; only the nested DataDTO maps the JSON id, name and amount,
 * parsing amount as a double.
 */
package com.example.brjapp.mvp.factory.model.finance.services.device;

import com.google.gson.annotations.SerializedName;

public class DeviceMealEty {
    public static class DataDTO {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        /**
         * Primitive double, so a missing amount reads as 0.0.
         */
        @SerializedName("amount")
        private double amount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getAmount() {
            return amount;
        }
    }
}
