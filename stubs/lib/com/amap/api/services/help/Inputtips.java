// Stand-in for AMap search SDK: input tips from the backend stand-in's place list, delivered on the main thread.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.PlaceRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns backend places into tips and hands them to the listener on the main thread.
 */
public class Inputtips {
    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context;
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        // The query's cityLimit is never read, so results are not confined to the city as the SDK
        // does when it is set.
        PlaceRequest.search(query.keyword, query.city, (places, code) -> {
            List<Tip> tips = new ArrayList<>();
            for (JSONObject p : places) {
                Tip tip = new Tip();
                tip.name = p.optString("name");
                tip.address = p.optString("address");
                tip.district = p.optString("district");
                tip.adcode = p.optString("adcode");
                tip.poiID = p.optString("poiId");
                tip.point = PlaceRequest.point(p);
                tips.add(tip);
            }
            if (listener != null) listener.onGetInputtips(tips, code);
        });
    }
}
