/*
 * Holds a login reply as Gson reads it: a result code, an error code and message, and a payload of
 * any JSON shape. code is a boxed Integer, so it stays null when the key is missing instead of
 * reading 0.
 */
package com.example.brjapp.mvp.agents.model.login;

import com.google.gson.annotations.SerializedName;

public class LoginEty {

    /**
     * code : 0
     * exceptionCode : null
     * exceptionMsg : null
     */

    @SerializedName("code")
    private Integer code;
    @SerializedName("exceptionCode")
    private String exceptionCode;
    @SerializedName("exceptionMsg")
    private String exceptionMsg;
    /**
     * Declared as Object, so Gson fills it with a map, list, String, Double or Boolean depending
     * on the JSON, and callers must check the type and cast.
     */
    @SerializedName("data")
    private Object data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Object getExceptionCode() {
        return exceptionCode;
    }

    public void setExceptionCode(String exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

    public Object getExceptionMsg() {
        return exceptionMsg;
    }

    public void setExceptionMsg(String exceptionMsg) {
        this.exceptionMsg = exceptionMsg;
    }

    public Object getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
