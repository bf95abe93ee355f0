// Stand-in for Megvii MegLive SDK: preparation callback.
package com.megvii.meglive_sdk.listener;

public interface PreCallback {
    void onPreStart();

    void onPreFinish(String bizToken, int errorCode, String errorMessage);
}
