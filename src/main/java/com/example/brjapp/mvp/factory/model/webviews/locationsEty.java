/*
 * Holds a location as two strings, a coordinate text and an address, which Gson fills from the
 * JSON keys "longilatitude" and "address"; being Serializable, it can also go through Java
 * serialization.
 */
package com.example.brjapp.mvp.factory.model.webviews;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class locationsEty implements Serializable {
    //经纬度
    @SerializedName("longilatitude")
    private  String longilatitude;

    //地址
    @SerializedName("address")
    private  String address;

    public String getLongilatitude() {
        return longilatitude;
    }

    public void setLongilatitude(String longilatitude) {
        this.longilatitude = longilatitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
