/*
 * Maps a JSON response envelope through Gson onto four fields: a numeric status code, an error
 * code, an error message and an untyped data payload.
 */
package com.example.brjapp.mvp.factory.model.login;

import com.google.gson.annotations.SerializedName;

public class LoginEty {

    @SerializedName("code")
    private Integer code;
    @SerializedName("exceptionCode")
    private String exceptionCode;
    @SerializedName("exceptionMsg")
    private String exceptionMsg;
    @SerializedName("data")
    private Object data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * The field is a String but is returned as Object, so callers need a cast or toString() to use
     * it as text. The same holds for getExceptionMsg.
     */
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

    /**
     * Gson fills fields by reflection rather than through setters, so after parsing, data may hold
     * a map, list, number or string. Only this setter limits it to String.
     */
    public void setData(String data) {
        this.data = data;
    }

}
