/*
 * Gson target for one page of patrol records: a records list plus a total count. Each record gives
 * an id, project name, address, type, report date and project type.
 */
package com.example.brjapp.mvp.factory.model.patrol;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PatrolRecordListEty {
    @SerializedName("records")
    private List<RecordsDTO> records;
    /**
     * total comes from the JSON and is independent of records.size(); it reads 0 when the key is
     * absent.
     */
    @SerializedName("total")
    private int total;

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public static class RecordsDTO implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("projectName")
        private String projectName;
        @SerializedName("address")
        private String address;
        /**
         * type is a primitive int while projectType is a String, so a missing type becomes 0 and a
         * missing projectType becomes null.
         */
        @SerializedName("type")
        private int type;
        @SerializedName("reportDate")
        private String reportDate;
        @SerializedName("projectType")
        private String projectType;

        public String getId() {
            return id;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getAddress() {
            return address;
        }

        public int getType() {
            return type;
        }

        public String getReportDate() {
            return reportDate;
        }

        public String getProjectType() {
            return projectType;
        }
    }
}
