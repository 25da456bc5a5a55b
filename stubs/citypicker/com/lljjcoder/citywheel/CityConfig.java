// Stand-in for CityPickerView's CityConfig: the province, city and district the picker starts on.
package com.lljjcoder.citywheel;

public class CityConfig {

    private String defaultProvinceName;
    private String defaultCityName;
    private String defaultDistrict;

    public void setDefaultProvinceName(String defaultProvinceName) {
        this.defaultProvinceName = defaultProvinceName;
    }

    public void setDefaultCityName(String defaultCityName) {
        this.defaultCityName = defaultCityName;
    }

    public void setDefaultDistrict(String defaultDistrict) {
        this.defaultDistrict = defaultDistrict;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public String getDefaultDistrict() {
        return defaultDistrict;
    }

    public static class Builder {

        /**
         * This builder takes no options, so build leaves all three defaults null, unlike the
         * library's.
         */
        public CityConfig build() {
            return new CityConfig();
        }
    }
}
