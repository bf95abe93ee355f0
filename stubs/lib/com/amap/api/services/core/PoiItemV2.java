// Stand-in for AMap search SDK: one place found by the POI search.
package com.amap.api.services.core;

/**
 * Holds an id, point, title and snippet from construction, plus settable area code and names;
 * unlike the SDK's PoiItemV2, it has no getters for id or point.
 */
public class PoiItemV2 {
    private final String poiId, title, snippet;
    private final LatLonPoint point;
    private String adCode, adName, cityName, provinceName;

    public PoiItemV2(String poiId, LatLonPoint point, String title, String snippet) {
        this.poiId = poiId;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
