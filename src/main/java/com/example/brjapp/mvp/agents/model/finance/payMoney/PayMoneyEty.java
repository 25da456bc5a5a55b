/*
 * Gson-mapped payment reply: a boolean result plus a nested WxSignatureAppDTO whose string fields
 * are read only through getters.
 */
package com.example.brjapp.mvp.agents.model.finance.payMoney;

import com.google.gson.annotations.SerializedName;

public class PayMoneyEty {
    /**
     * Primitive boolean, so a reply without a result key reads as false.
     */
    @SerializedName("result")
    private boolean result;
    /**
     * Null when the reply has no wxSignatureApp object, so check it before reading the nested
     * fields.
     */
    @SerializedName("wxSignatureApp")
    private WxSignatureAppDTO wxSignatureApp;

    public boolean isResult() {
        return result;
    }

    public WxSignatureAppDTO getWxSignatureApp() {
        return wxSignatureApp;
    }

    /**
     * All seven values are held as strings, including timeStamp, so a numeric JSON value is kept
     * as its text and handed on without conversion.
     */
    public static class WxSignatureAppDTO {
        @SerializedName("appId")
        private String appId;
        @SerializedName("partnerId")
        private String partnerId;
        @SerializedName("prepayId")
        private String prepayId;
        @SerializedName("packageValue")
        private String packageValue;
        @SerializedName("nonceStr")
        private String nonceStr;
        @SerializedName("timeStamp")
        private String timeStamp;
        @SerializedName("sign")
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
