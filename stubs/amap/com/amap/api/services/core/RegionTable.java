// Stand-in helper for AMap search and location: the few districts this offline stand-in knows, to name places and find them.
package com.amap.api.services.core;

import java.util.Locale;

public final class RegionTable {

    public static final int PROVINCE_CODE = 0;
    public static final int PROVINCE = 1;
    public static final int CITY = 2;
    public static final int AREA_CODE = 3;
    public static final int AD_CODE = 4;
    public static final int DISTRICT = 5;
    private static final int LAT = 6;
    private static final int LNG = 7;

    private static final String[][] ROWS = {
            {"110000", "北京市", "北京市", "010", "110101", "东城区", "39.9288", "116.4163"},
            {"110000", "北京市", "北京市", "010", "110105", "朝阳区", "39.9219", "116.4431"},
            {"330000", "浙江省", "杭州市", "0571", "330102", "上城区", "30.2425", "120.1694"},
            {"330000", "浙江省", "杭州市", "0571", "330106", "西湖区", "30.2595", "120.1300"},
            {"440000", "广东省", "广州市", "020", "440104", "越秀区", "23.1290", "113.2668"},
            {"440000", "广东省", "广州市", "020", "440106", "天河区", "23.1246", "113.3613"},
            {"440000", "广东省", "深圳市", "0755", "440304", "福田区", "22.5215", "114.0550"},
            {"440000", "广东省", "深圳市", "0755", "440305", "南山区", "22.5333", "113.9305"},
            {"440000", "广东省", "深圳市", "0755", "440306", "宝安区", "22.5553", "113.8830"},
            {"440000", "广东省", "深圳市", "0755", "440307", "龙岗区", "22.7199", "114.2468"},
    };

    public static String[] nearest(double latitude, double longitude) {
        String[] best = ROWS[0];
        double bestDistance = Double.MAX_VALUE;
        for (String[] row : ROWS) {
            double dLat = Double.parseDouble(row[LAT]) - latitude;
            double dLng = Double.parseDouble(row[LNG]) - longitude;
            if (dLat * dLat + dLng * dLng < bestDistance) {
                bestDistance = dLat * dLat + dLng * dLng;
                best = row;
            }
        }
        return best;
    }

    public static String address(double latitude, double longitude) {
        String[] row = nearest(latitude, longitude);
        return String.format(Locale.US, "%s%s%s (%.6f,%.6f)", row[PROVINCE], row[CITY], row[DISTRICT], latitude, longitude);
    }

    // A district (or else a city) named in the text gives its centre; any other text a point derived from its hash.
    public static LatLonPoint locate(String text) {
        for (String[] row : ROWS) {
            if (text.contains(row[DISTRICT])) {
                return new LatLonPoint(Double.parseDouble(row[LAT]), Double.parseDouble(row[LNG]));
            }
        }
        for (String[] row : ROWS) {
            if (text.contains(row[CITY])) {
                return new LatLonPoint(Double.parseDouble(row[LAT]), Double.parseDouble(row[LNG]));
            }
        }
        // Unlike an AMap geocode, which can find nothing, unknown text still gives a point: the
        // low 16 bits of the hash set latitude from 22 to 40 and the high 16 bits set longitude
        // from 105 to 122.
        int hash = text.hashCode();
        return new LatLonPoint(22 + (hash & 0xFFFF) * 18.0 / 0xFFFF, 105 + (hash >>> 16) * 17.0 / 0xFFFF);
    }
}
