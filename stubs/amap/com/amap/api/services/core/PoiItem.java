// Stand-in for AMap search's PoiItem: a place, named with the district nearest its point.
package com.amap.api.services.core;

public class PoiItem {

    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private final String[] region;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
        // In AMap these names come with the search answer; here they belong to the nearest table
        // row, so any point gets one of these few districts.
        region = RegionTable.nearest(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return region[RegionTable.PROVINCE];
    }

    public String getProvinceCode() {
        return region[RegionTable.PROVINCE_CODE];
    }

    public String getCityName() {
        return region[RegionTable.CITY];
    }

    public String getCityCode() {
        return region[RegionTable.AREA_CODE];
    }

    public String getAdName() {
        return region[RegionTable.DISTRICT];
    }

    public String getAdCode() {
        return region[RegionTable.AD_CODE];
    }
}
