/*
 * Holds a result read from JSON by Gson: an outTradeNo string, three loosely typed fields and a
 * boolean result flag, Serializable so it can be passed whole.
 */
package com.example.brjapp.mvp.factory.model.finance.services.device;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceRenewResultEty implements Serializable{
    @SerializedName("outTradeNo")
    private String outTradeNo;
    /**
     * Declared Object, so Gson picks the Java type from the JSON shape: a string stays a String,
     * an object becomes a map, an array a list, a number a Double, and null stays null. The same
     * holds for both wxSignature fields, so check the type before casting.
     */
    @SerializedName("codeUrl")
    private Object codeUrl;
    @SerializedName("wxSignatureApp")
    private Object wxSignatureApp;
    @SerializedName("wxSignatureJsApi")
    private Object wxSignatureJsApi;
    /**
     * Primitive boolean, so a missing or null result key reads as false.
     */
    @SerializedName("result")
    private boolean result;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public Object getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(Object codeUrl) {
        this.codeUrl = codeUrl;
    }

    public Object getWxSignatureApp() {
        return wxSignatureApp;
    }

    public void setWxSignatureApp(Object wxSignatureApp) {
        this.wxSignatureApp = wxSignatureApp;
    }

    public Object getWxSignatureJsApi() {
        return wxSignatureJsApi;
    }

    public void setWxSignatureJsApi(Object wxSignatureJsApi) {
        this.wxSignatureJsApi = wxSignatureJsApi;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
