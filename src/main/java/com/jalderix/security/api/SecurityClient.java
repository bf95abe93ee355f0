package com.jalderix.security.api;

import android.content.Context;

import com.jalderix.security.core.SecurityInterceptor;

import okhttp3.OkHttpClient;

/**
 * Utility holder for building signed clients; it has no state.
 */
public final class SecurityClient {

    /**
     * 创建已自动注入签名拦截器的 OkHttpClient
     * @param context    任意 Context（内部使用其 Application Context）
     * @param appId      应用标识
     */
    public static OkHttpClient create(Context context, String appId) {
        // Each client gets its own interceptor, so every request it sends carries fresh signature
        // headers.
        return new OkHttpClient.Builder()
                .addInterceptor(new SecurityInterceptor(context, appId))
                .build();
    }

    // 禁止实例化
    private SecurityClient() {}
}
