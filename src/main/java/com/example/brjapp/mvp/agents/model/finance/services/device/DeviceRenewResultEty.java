/*
 * Holds a response of five values, an outTradeNo string, three untyped values and a boolean
 * result, each read by Gson from its annotated JSON key.
 */
package com.example.brjapp.mvp.agents.model.finance.services.device;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceRenewResultEty implements Serializable {

    @SerializedName("outTradeNo")
    private String outTradeNo;
    /**
     * Typed Object, so Gson stores a JSON string as String and a JSON object as a map; callers
     * check the type before casting.
     */
    @SerializedName("codeUrl")
    private Object codeUrl;
    @SerializedName("wxSignatureApp")
    private Object wxSignatureApp;
    @SerializedName("wxSignatureJsApi")
    private Object wxSignatureJsApi;
    /**
     * Primitive boolean: if the key is missing or null it stays false, the same as an explicit
     * false.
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
