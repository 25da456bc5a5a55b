/*
 * Two strings, status and address, with getters only; with no constructor or setters, only
 * reflection-based parsing fills them.
 */
package com.example.brjapp.mvp.factory.model;

public class alarmEntity {
    private String status;
    private String address;

    public String getStatus() {
        return status;
    }

    public String getAddress() {
        return address;
    }
}
