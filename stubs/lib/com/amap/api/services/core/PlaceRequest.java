// Stand-in for AMap search SDK (internal): asks the backend stand-in's place list,
// GET {base}amap/place?keywords=..&city=.., on a worker thread; answers on the main thread.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.zenvano.sfshipper.util.config.PropertyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the backend's place list for a keyword and city on a worker thread and posts the result
 * to the main looper. A reply code of 0 fills the list from "result". Any other reply code gives
 * 1900, an IOException gives 1806, and any other failure gives 1801.
 */
public final class PlaceRequest {
    public interface Callback {
        void onPlaces(List<JSONObject> places, int code);
    }

    public static void search(String keywords, String city, Callback callback) {
        new Thread(() -> {
            List<JSONObject> places = new ArrayList<>();
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(PropertyUtils.getApiBaseUrl() + "amap/place?keywords="
                        + URLEncoder.encode(keywords == null ? "" : keywords, "UTF-8")
                        + "&city=" + URLEncoder.encode(city == null ? "" : city, "UTF-8")).openConnection();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        body.write(buf, 0, n);
                    }
                }
                JSONObject json = new JSONObject(body.toString("UTF-8"));
                if (json.optInt("code", -1) != 0) {
                    code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
                } else {
                    JSONArray result = json.optJSONArray("result");
                    for (int i = 0; result != null && i < result.length(); i++) {
                        places.add(result.getJSONObject(i));
                    }
                }
            } catch (IOException e) {
                code = AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION;
            } catch (Exception e) {
                code = AMapException.CODE_AMAP_CLIENT_ERROR_PROTOCOL;
            }
            int rCode = code;
            new Handler(Looper.getMainLooper()).post(() -> callback.onPlaces(places, rCode));
        }, "amap-search").start();
    }

    /**
     * Gives null unless the place has both "lat" and "lng".
     */
    public static LatLonPoint point(JSONObject place) {
        return place.has("lat") && place.has("lng") ? new LatLonPoint(place.optDouble("lat"), place.optDouble("lng")) : null;
    }
}
