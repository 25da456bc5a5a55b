/*
 * Gson-mapped device page: a records list of nested RecordsDTO, each with name, serial number,
 * logo URL, type code, extend text and two int states, all read only through getters.
 */
package com.example.brjapp.mvp.factory.model.devicelist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class deviceDataEty {
    @SerializedName("records")
    private List<RecordsDTO> records;

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public static class RecordsDTO {
        @SerializedName("deviceName")
        private String deviceName;
        @SerializedName("serialNo")
        private String serialNo;
        @SerializedName("deviceTypeLogoUrl")
        private String deviceTypeLogoUrl;
        /**
         * status and warnStatus are primitive ints, so a missing key reads as 0, the same as a
         * sent 0.
         */
        @SerializedName("status")
        private int status;
        /**
         * extend is held as a plain string and is not parsed any further here.
         */
        @SerializedName("extend")
        private String extend;
        @SerializedName("warnStatus")
        private int warnStatus;
        @SerializedName("deviceTypeCode")
        private String deviceTypeCode;

        public String getDeviceName() {
            return deviceName;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getDeviceTypeLogoUrl() {
            return deviceTypeLogoUrl;
        }

        public int getStatus() {
            return status;
        }

        public String getExtend() {
            return extend;
        }

        public int getWarnStatus() {
            return warnStatus;
        }

        public String getDeviceTypeCode() {
            return deviceTypeCode;
        }
    }
}
