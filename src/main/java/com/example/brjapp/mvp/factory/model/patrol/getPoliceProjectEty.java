/*
 * Gson target for one project entry: name, area address, a single longiLatitude string and an
 * integer distance.
 */
package com.example.brjapp.mvp.factory.model.patrol;

import com.google.gson.annotations.SerializedName;

public class getPoliceProjectEty {
    @SerializedName("name")
    private String name;
    @SerializedName("areaAddress")
    private String areaAddress;
    @SerializedName("longiLatitude")
    private String longiLatitude;
    /**
     * An int, so a missing key gives 0 and a fractional JSON number fails to parse.
     */
    @SerializedName("distance")
    private int distance;

    public String getName() {
        return name;
    }

    public String getAreaAddress() {
        return areaAddress;
    }

    public String getLongiLatitude() {
        return longiLatitude;
    }

    public int getDistance() {
        return distance;
    }
}
