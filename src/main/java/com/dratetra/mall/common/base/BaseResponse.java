/*
 * Envelope for a server reply: a status code and message, a payload typed by T, and a separate
 * exception code and message, all read-only through getters.
 */
package com.dratetra.mall.common.base;

public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;
    private int exceptionCode;
    private String exceptionMsg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }

    public String getExceptionMsg() {
        return exceptionMsg;
    }
}
