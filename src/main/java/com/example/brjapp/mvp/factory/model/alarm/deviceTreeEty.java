/*
 * Gson-mapped tree node: a named parent with a list of ChildrenDTO. Each child carries id, name,
 * code and typeUrl strings plus an optional PatrolRecordListEty.RecordsDTO and
 * getFactoryProjectDevicePoliceEty.RecordsDTO.
 */
package com.example.brjapp.mvp.factory.model.alarm;

import com.example.brjapp.mvp.factory.model.patrol.PatrolRecordListEty;
import com.example.brjapp.mvp.factory.model.patrol.getFactoryProjectDevicePoliceEty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class deviceTreeEty {
    @SerializedName("name")
    private String name;
    /**
     * Null, not an empty list, when the JSON has no children key.
     */
    @SerializedName("children")
    private List<ChildrenDTO> children;

    public String getName() {
        return name;
    }

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    /**
     * Serializable with two nested record fields, so writing a child throws
     * NotSerializableException if either is set and its type is not Serializable.
     */
    public static class ChildrenDTO implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("code")
        private String code;
        @SerializedName("typeUrl")
        private String typeUrl;
        /**
         * Gson matches the key partolData exactly, case and spelling included.
         */
        @SerializedName("partolData")
        private PatrolRecordListEty.RecordsDTO partolData;
        /**
         * The key daTADTOS is matched exactly, mixed case included.
         */
        @SerializedName("daTADTOS")
        private getFactoryProjectDevicePoliceEty.RecordsDTO daTADTOS;

        public String getId() {
            return id;
        }

        /**
         * Setters let children be built or changed in code as well as parsed.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTypeUrl() {
            return typeUrl;
        }

        public void setTypeUrl(String typeUrl) {
            this.typeUrl = typeUrl;
        }

        public PatrolRecordListEty.RecordsDTO getPartolData() {
            return partolData;
        }

        public void setPartolData(PatrolRecordListEty.RecordsDTO partolData) {
            this.partolData = partolData;
        }

        public getFactoryProjectDevicePoliceEty.RecordsDTO getDaTADTOS() {
            return daTADTOS;
        }

        public void setDaTADTOS(getFactoryProjectDevicePoliceEty.RecordsDTO daTADTOS) {
            this.daTADTOS = daTADTOS;
        }
    }
}
