// Stand-in for AMap search SDK: keyword POI search in a city (else nationwide) against the backend stand-in's
// place list, paged as the query asks, delivered on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceRequest;
import com.amap.api.services.core.PoiItemV2;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fetches the whole place list and then cuts out the requested page. The category is ignored, the
 * constructor never throws, and onPoiItemSearched is never called.
 */
public class PoiSearchV2 {
    private final Context context;
    private final Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }

    public static class Query {
        final String query, ctgr, city;
        int pageSize = 10, pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public PoiSearchV2(Context context, Query query) throws AMapException {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        search(query.city);
    }

    // Like AMap without a city limit: the city's places first, the whole list when the city has none.
    private void search(String city) {
        PlaceRequest.search(query.query, city, (places, code) -> {
            if (places.isEmpty() && code == AMapException.CODE_AMAP_SUCCESS && city != null && !city.isEmpty()) {
                search("");
                return;
            }
            ArrayList<PoiItemV2> pois = new ArrayList<>();
            // Page 2 of size 10 starts at index 10 and takes indexes 10 to 19; a page number of 0
            // or less is treated as page 1.
            int from = Math.max(query.pageNum - 1, 0) * query.pageSize;
            for (int i = from; i < places.size() && i < from + query.pageSize; i++) {
                JSONObject p = places.get(i);
                PoiItemV2 item = new PoiItemV2(p.optString("poiId"), PlaceRequest.point(p), p.optString("name"), p.optString("address"));
                item.setAdCode(p.optString("adcode"));
                item.setAdName(p.optString("district"));
                item.setCityName(p.optString("cityName"));
                item.setProvinceName(p.optString("provinceName"));
                pois.add(item);
            }
            if (listener != null) listener.onPoiSearched(new PoiResultV2(pois), code);
        });
    }
}
