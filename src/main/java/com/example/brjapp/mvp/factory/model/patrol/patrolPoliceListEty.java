/*
 * Gson target for one page of device records with a total. Each record gives the device id, name
 * and serial number, its project id and name, an address, and lastPoliceTime.
 */
package com.example.brjapp.mvp.factory.model.patrol;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class patrolPoliceListEty {
    @SerializedName("records")
    private List<RecordsDTO> records;
    /**
     * Counts records as sent in the JSON, not the size of this page; a missing key gives 0.
     */
    @SerializedName("total")
    private int total;

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Unlike the RecordsDTO types in the other paged models shown here, this one is not
     * Serializable, so it cannot be put into an Intent as a Serializable extra.
     */
    public static class RecordsDTO {
        @SerializedName("deviceId")
        private String deviceId;
        @SerializedName("deviceName")
        private String deviceName;
        @SerializedName("serialNo")
        private String serialNo;
        @SerializedName("projectId")
        private String projectId;
        @SerializedName("projectName")
        private String projectName;
        @SerializedName("address")
        private String address;
        /**
         * Kept as the raw string from the JSON; no date parsing happens in this class.
         */
        @SerializedName("lastPoliceTime")
        private String lastPoliceTime;

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getAddress() {
            return address;
        }

        public String getLastPoliceTime() {
            return lastPoliceTime;
        }
    }
}
