// Stand-in for WeWork (WeCom) API: WeCom is not available here, so the API reports it is not
// installed and every call fails.
package com.tencent.wework.api;

import android.content.Context;

import com.tencent.wework.api.model.BaseMessage;

public class WWAPIFactory {
    public static IWWAPI createWWAPI(Context context) {
        return new IWWAPI() {
            public boolean registerApp(String schema) {
                return false;
            }

            public boolean isWWAppInstalled() {
                return false;
            }

            public boolean isWWAppSupportAPI() {
                return false;
            }

            public boolean sendMessage(BaseMessage message) {
                return false;
            }
        };
    }
}
