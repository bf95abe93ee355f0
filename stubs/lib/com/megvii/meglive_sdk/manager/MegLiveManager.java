// Stand-in for Megvii MegLive SDK: face detection can't be had here, so preparation and detection
// always finish with a failure code (never 1000, the success code) and "not available".
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The one shared instance keeps the bizToken from preDetect for startDetect, and both results
 * arrive later through the main-thread handler; the real SDK instead runs its screens and
 * detection.
 */
public class MegLiveManager {
    private static final int NOT_AVAILABLE = 1003;
    private static final MegLiveManager INSTANCE = new MegLiveManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> textContent = new HashMap<>();
    private String bizToken;
    private int verticalDetectionType;

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public void setTextContent(String key, String value) {
        textContent.put(key, value);
    }

    public void preDetect(Context context, String bizToken, String language, String host, PreCallback callback) {
        this.bizToken = bizToken;
        callback.onPreStart();
        handler.post(() -> callback.onPreFinish(bizToken, NOT_AVAILABLE, "not available"));
    }

    public void setVerticalDetectionType(int type) {
        verticalDetectionType = type;
    }

    public void startDetect(DetectCallback callback) {
        String token = bizToken;
        handler.post(() -> callback.onDetectFinish(token, NOT_AVAILABLE, "not available", null));
    }
}
