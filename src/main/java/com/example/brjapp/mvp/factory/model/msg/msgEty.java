/*
 * Gson targets for a page of messages. The outer object wraps the JSON records array. Each
 * RecordsDTO carries one entry's id, read state, device and project names, policeTime, two
 * addresses, serial number and message text. Fields have getters only, so their values come from
 * deserialization.
 */
package com.example.brjapp.mvp.factory.model.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class msgEty {
    @SerializedName("records")
    private List<RecordsDTO> records;

    /**
     * Null, not an empty list, when the JSON has no records key or a null records value.
     */
    public List<RecordsDTO> getRecords() {
        return records;
    }

    /**
     * Only the record type is Serializable, so a single record can be serialized on its own while
     * the page wrapper cannot.
     */
    public static class RecordsDTO implements Serializable {
        @SerializedName("id")
        private String id;
        /**
         * Primitive int, so a missing or null key leaves readState at 0.
         */
        @SerializedName("readState")
        private int readState;
        @SerializedName("deviceName")
        private String deviceName;
        @SerializedName("policeTime")
        private String policeTime;
        @SerializedName("projectName")
        private String projectName;
        @SerializedName("projectAddress")
        private String projectAddress;
        @SerializedName("policeAddress")
        private String policeAddress;
        @SerializedName("serialNo")
        private String serialNo;
        @SerializedName("message")
        private String message;

        public String getId() {
            return id;
        }

        public int getReadState() {
            return readState;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getPoliceTime() {
            return policeTime;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public String getPoliceAddress() {
            return policeAddress;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getMessage() {
            return message;
        }
    }
}
