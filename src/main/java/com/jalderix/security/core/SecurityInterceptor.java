/*
 * Signs each outgoing OkHttp request by hashing appId, method, encoded path, millisecond
 * timestamp, an 8-character nonce, DeviceId and a native secret for the current time window. The
 * inputs except the secret, plus the hash, are then attached as X- headers before the request
 * proceeds.
 */
package com.jalderix.security.core;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SecurityInterceptor implements Interceptor {
    private final Context ctx;
    private final String appId;

    public SecurityInterceptor(Context ctx, String appId) {
        this.ctx = ctx.getApplicationContext();
        this.appId = appId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request req = chain.request();
        long ts = System.currentTimeMillis();      // 毫秒
        String tsStr = String.valueOf(ts);
        // Integer division by 600000 ms, so every request in the same ten minutes shares a window;
        // for example, ts 1,250,000 gives window 2.
        long ansWnd = ts / (10 * 60 * 1000);   // 10 分钟窗口号
        String dyn = NativeSecret.getDynamicSecret(ansWnd);

        // The first 8 characters of a random UUID string.
        String nonce = UUID.randomUUID().toString().substring(0, 8);
        String deviceId = DeviceId.get(ctx);

        String raw = appId + req.method() + req.url().encodedPath() + tsStr
                + nonce + deviceId + dyn;
        String sign = HashUtil.sha256(raw);

        Request signed = req.newBuilder()
                .header("X-App-Id", appId)
                .header("X-Timestamp", tsStr)
                .header("X-Nonce", nonce)
                .header("X-Device-Id", deviceId)
                .header("X-Sign", sign)
                .build();
        return chain.proceed(signed);
    }
}
