/*
 * Gson target for a page of device records, each tied to a project and carrying several address
 * forms, a policeTime and a resources string. Unlike the other paged models here, RecordsDTO has
 * setters for most of its fields, so code can edit or build a record after parsing.
 */
package com.example.brjapp.mvp.factory.model.patrol;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class getFactoryProjectDevicePoliceEty {
    @SerializedName("records")
    private List<RecordsDTO> records;
    /**
     * Total number of matching records as sent in the JSON, separate from the size of this page's
     * records list; 0 if the key is absent.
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
     * Serializable, so one record can go through Java serialization, such as an Intent extra,
     * without the page wrapper, which is not Serializable.
     */
    public static class RecordsDTO implements Serializable {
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
        @SerializedName("projectAddress")
        private String projectAddress;
        /**
         * The class keeps five address strings as separate fields: projectAddress,
         * project2Address, areaAddress, codeAddress and policeAddress. Nothing in the class links
         * them, and each stays null unless its own JSON key is present.
         */
        @SerializedName("project2Address")
        private String project2Address;
        @SerializedName("areaAddress")
        private String areaAddress;
        @SerializedName("codeAddress")
        private String codeAddress;
        @SerializedName("policeAddress")
        private String policeAddress;
        /**
         * policeTime and resources have no setter, so outside reflection they keep whatever
         * deserialization gave them, or null.
         */
        @SerializedName("policeTime")
        private String policeTime;
        @SerializedName("resources")
        private String resources;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public void setProjectAddress(String projectAddress) {
            this.projectAddress = projectAddress;
        }

        public String getProject2Address() {
            return project2Address;
        }

        public void setProject2Address(String project2Address) {
            this.project2Address = project2Address;
        }

        public String getAreaAddress() {
            return areaAddress;
        }

        public void setAreaAddress(String areaAddress) {
            this.areaAddress = areaAddress;
        }

        public String getCodeAddress() {
            return codeAddress;
        }

        public void setCodeAddress(String codeAddress) {
            this.codeAddress = codeAddress;
        }

        public String getPoliceAddress() {
            return policeAddress;
        }

        public void setPoliceAddress(String policeAddress) {
            this.policeAddress = policeAddress;
        }

        public String getPoliceTime() {
            return policeTime;
        }

        public String getResources() {
            return resources;
        }
    }
}
