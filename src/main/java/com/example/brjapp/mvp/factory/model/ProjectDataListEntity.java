/*
 * Holds one JSON response envelope that Gson fills by the keys in each @SerializedName: a numeric
 * code, a ProjectList payload and two loosely typed exception fields, each read back through a
 * plain getter and setter.
 */
package com.example.brjapp.mvp.factory.model;

import com.example.brjapp.mvp.factory.model.project.ProjectList;
import com.google.gson.annotations.SerializedName;

public class ProjectDataListEntity {
    /**
     * Boxed Integer, so a reply without a code key leaves null here rather than 0, and callers
     * that unbox it must check first.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("data")
    private ProjectList data;
    @SerializedName("exceptionCode")
    private Object exceptionCode;
    @SerializedName("exceptionMsg")
    private Object exceptionMsg;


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
