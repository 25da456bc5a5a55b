/*
 * Gson-mapped renewal page whose RecordsDTO entries are also Parcelable, so an entry can be put in
 * a Bundle or Intent. Writing to a parcel and reading it back both run through the same field
 * order. The parcel carries the nine strings and hasBingding but not isSelect.
 */
package com.example.brjapp.mvp.factory.model.finance.services.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceRenewListEty {
    @SerializedName("records")
    private List<RecordsDTO> records;

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public static class RecordsDTO implements Parcelable {
        @SerializedName("deviceId")
        private String deviceId;
        @SerializedName("projectId")
        private String projectId;
        @SerializedName("deviceTypeId")
        private String deviceTypeId;
        @SerializedName("projectName")
        private String projectName;
        @SerializedName("resourcesUrl")
        private String resourcesUrl;
        @SerializedName("address")
        private String address;
        @SerializedName("productName")
        private String productName;
        @SerializedName("serialNo")
        private String serialNo;
        @SerializedName("expirationTime")
        private String expirationTime;
        /**
         * hasBingding is an int, so a missing JSON key reads as 0; it travels through the parcel
         * with writeInt and readInt.
         */
        @SerializedName("hasBingding")
        private int hasBingding;
        /**
         * Public flag with no SerializedName; Gson still fills it from a JSON key named isSelect
         * if present, and since the parcel skips it, it reads false after unparceling.
         */
        public boolean isSelect;

        /**
         * No-argument constructor that Gson uses, and that code can use to build a record by hand.
         */
        public RecordsDTO() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; changing one side alone
         * shifts every later value, e.g. dropping projectId would load deviceTypeId into
         * projectId.
         */
        protected RecordsDTO(Parcel in) {
            deviceId = in.readString();
            projectId = in.readString();
            deviceTypeId = in.readString();
            projectName = in.readString();
            resourcesUrl = in.readString();
            address = in.readString();
            productName = in.readString();
            serialNo = in.readString();
            expirationTime = in.readString();
            hasBingding = in.readInt();
        }

        /**
         * Android looks up this static CREATOR field to rebuild records from a Parcel, and
         * newArray sizes arrays of them.
         */
        public static final Creator<RecordsDTO> CREATOR = new Creator<RecordsDTO>() {
            @Override
            public RecordsDTO createFromParcel(Parcel in) {
                return new RecordsDTO(in);
            }

            @Override
            public RecordsDTO[] newArray(int size) {
                return new RecordsDTO[size];
            }
        };

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order must match the Parcel constructor's read order: nine strings, then the
         * hasBingding int.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(deviceId);
            dest.writeString(projectId);
            dest.writeString(deviceTypeId);
            dest.writeString(projectName);
            dest.writeString(resourcesUrl);
            dest.writeString(address);
            dest.writeString(productName);
            dest.writeString(serialNo);
            dest.writeString(expirationTime);
            dest.writeInt(hasBingding);
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getDeviceTypeId() {
            return deviceTypeId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getResourcesUrl() {
            return resourcesUrl;
        }

        public String getAddress() {
            return address;
        }

        public String getProductName() {
            return productName;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public int getHasBingding() {
            return hasBingding;
        }
    }
}
