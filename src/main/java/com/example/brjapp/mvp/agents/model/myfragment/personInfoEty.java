/*
 * Gson-mapped profile reply wrapping one agentUserVo object that has name, mobile and photoUrl
 * strings.
 */
package com.example.brjapp.mvp.agents.model.myfragment;

import com.google.gson.annotations.SerializedName;

public class personInfoEty {
    @SerializedName("agentUserVo")
    private AgentUserVoDTO agentUserVo;

    public AgentUserVoDTO getAgentUserVo() {
        return agentUserVo;
    }

    /**
     * Read only through getters; any field missing from the JSON stays null.
     */
    public static class AgentUserVoDTO {
        @SerializedName("name")
        private String name;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("photoUrl")
        private String photoUrl;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }
    }
}
