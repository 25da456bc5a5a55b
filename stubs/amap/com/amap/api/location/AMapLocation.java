// Stand-in for AMap location's AMapLocation: a successful fix, with the address of the nearest known district when asked.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.core.RegionTable;

public class AMapLocation extends Location {

    private String address;
    private String city;
    private String cityCode;

    AMapLocation(double latitude, double longitude, boolean needAddress) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        setAccuracy(30);
        setTime(System.currentTimeMillis());
        if (needAddress) {
            String[] region = RegionTable.nearest(latitude, longitude);
            address = RegionTable.address(latitude, longitude);
            city = region[RegionTable.CITY];
            cityCode = region[RegionTable.AREA_CODE];
        }
    }

    /**
     * Always 0 here, since every fix succeeds; the real SDK returns a nonzero code when locating
     * fails.
     */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}
