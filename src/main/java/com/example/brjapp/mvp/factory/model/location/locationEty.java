/*
 * Mutable holder for one picked location: coordinates, a title and snippet, province and city
 * names, a poiId and a coded address. Every field is set and read through plain accessors with no
 * checks. Implementing Serializable lets a whole instance be written through Java serialization,
 * for example into an Intent extra or a Bundle.
 */
package com.example.brjapp.mvp.factory.model.location;

import java.io.Serializable;

public class locationEty implements Serializable {
    /**
     * Latitude and longitude are doubles that stay 0.0 until set, so an unset point reads as 0,0
     * rather than as missing.
     */
    private double lat;
    private double lon;
    private String title;
    private String provinceName;
    private String cityName;
    private String snippet;
    private String poiId;
    private String codeAddress;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getCodeAddress() {
        return codeAddress;
    }

    public void setCodeAddress(String codeAddress) {
        this.codeAddress = codeAddress;
    }
}
