/*
 * Rewrites each outgoing request in OkHttp's interceptor chain, appending the configured query
 * parameters and headers before passing the request on. Parameters are collected only through
 * Builder, which fills one interceptor instance and returns that same instance from build.
 */
package com.zenvano.sfshipper.util.http.gson;

import com.zenvano.sfshipper.util.SpUtil;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the fixed query and header parameters to every request, plus the saved login token as a
 * "token" header when there is one.
 */
public class BasicParamsInterceptor implements Interceptor {
    /**
     * LinkedHashMap keeps the parameters in the order they were added.
     */
    private final Map<String, String> queryParams = new LinkedHashMap<>();
    private final Map<String, String> headerParams = new LinkedHashMap<>();

    private BasicParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder url = request.url().newBuilder();
        for (Map.Entry<String, String> e : queryParams.entrySet()) {
            // addQueryParameter appends, so a name already present in the URL ends up there twice.
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        Request.Builder builder = request.newBuilder().url(url.build());
        for (Map.Entry<String, String> e : headerParams.entrySet()) {
            // header replaces any existing header of the same name.
            builder.header(e.getKey(), e.getValue());
        }
        // Read on every request, so a token saved or cleared after the client is built takes
        // effect on the next call.
        String token = SpUtil.getString("token");
        if (!token.isEmpty()) {
            builder.header("token", token);
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {
        private final BasicParamsInterceptor interceptor = new BasicParamsInterceptor();

        public Builder addQueryParam(String key, String value) {
            // A null value is stored as an empty string.
            interceptor.queryParams.put(key, value == null ? "" : value);
            return this;
        }

        public Builder addHeaderParam(String key, String value) {
            interceptor.headerParams.put(key, value == null ? "" : value);
            return this;
        }

        public BasicParamsInterceptor build() {
            return interceptor;
        }
    }
}
