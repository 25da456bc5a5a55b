/*
 * Holds one response envelope mapped by Gson: an Integer code, two untyped exception values and a
 * ProjectList payload, each bound to the JSON key in its annotation.
 */
package com.example.brjapp.mvp.agents.model;

import com.example.brjapp.mvp.factory.model.project.ProjectList;
import com.google.gson.annotations.SerializedName;

public class ProjectDataListEntity {

    /**
     * Boxed, so a missing code stays null, and unboxing it into an int then throws
     * NullPointerException.
     */
    @SerializedName("code")
    private Integer code;
    /**
     * Typed Object, so Gson fills it with whatever JSON arrives; a number such as 5 is stored as
     * the Double 5.0.
     */
    @SerializedName("exceptionCode")
    private Object exceptionCode;
    @SerializedName("exceptionMsg")
    private Object exceptionMsg;
    @SerializedName("data")
    private ProjectList data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Object getExceptionCode() {
        return exceptionCode;
    }

    public void setExceptionCode(Object exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

    public Object getExceptionMsg() {
        return exceptionMsg;
    }

    public void setExceptionMsg(Object exceptionMsg) {
        this.exceptionMsg = exceptionMsg;
    }

    public ProjectList getData() {
        return data;
    }

    public void setData(ProjectList data) {
        this.data = data;
    }
}
