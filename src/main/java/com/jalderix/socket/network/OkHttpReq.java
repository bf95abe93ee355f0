/*
 * Sends JSON POST requests for the socket encryption key and the socket connection address, each
 * with a BaseReq body carrying the token from SocketConfig, to URLs that ClientSocketManager
 * supplies. post hands the work to ThreadPoolService, and OkHttp then enqueues the call, so
 * results arrive asynchronously through OnReqCallback. Callers get the raw response JSON string,
 * and parsing is left to them.
 */
package com.jalderix.socket.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jalderix.socket.client.ClientSocketManager;
import com.jalderix.socket.client.SocketConfig;
import com.jalderix.socket.network.model.BaseReq;
import com.jalderix.socket.utils.GsonUtil;
import com.jalderix.socket.utils.ThreadPoolService;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpReq
{
    /**
     * Outcome rules: a transport failure reports -1000 with the exception message. A null or empty
     * body reports the HTTP status code and reason. Any non-empty body goes to onSuccess, even
     * with a non-2xx status. A null callback silently drops the result.
     */
    private static void post(String url, String json, OnReqCallback callback)
    {
        ThreadPoolService.execute(() ->
        {
            String requestBody = json;
            MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json;charset=utf-8");
            // A new client is built for every request, so no connection pool or settings are
            // shared between calls.
            OkHttpClient mOkHttpClient = new OkHttpClient();
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, requestBody);
            mOkHttpClient.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback()
            {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e)
                {
                    e.printStackTrace();
                    if (callback != null)
                    {
                        callback.onFailure(-1000, e.getMessage());
                    }
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException
                {
                    ResponseBody okHttpResponse = response.body();
                    if (okHttpResponse != null)
                    {
                        // string() reads the whole body and closes it, so the body can be consumed
                        // only once.
                        String resultJson = okHttpResponse.string();
                        if (!TextUtils.isEmpty(resultJson))
                        {
                            if (callback != null)
                            {
                                callback.onSuccess(resultJson);
                            }
                        }
                        else
                        {
                            if (callback != null)
                            {
                                callback.onFailure(response.code(), response.message());
                            }
                        }
                    }
                    else
                    {
                        if (callback != null)
                        {
                            callback.onFailure(response.code(), response.message());
                        }
                    }
                }
            });
        });
    }

    /**
     * 请求加密密钥
     *
     * @param callback 回调
     */
    public static void reqPrivateKey(OnReqCallback callback)
    {
        // userId is never set here, so the request identifies the caller only through the token,
        // which must be configured in SocketConfig beforehand.
        String url = ClientSocketManager.getInstance().getSocketKey();
        BaseReq reqParam = new BaseReq();
        reqParam.token = SocketConfig.instance().getToken();

        String requestBody = GsonUtil.jsonFromObject(reqParam);
        post(url, requestBody, callback);
    }

    /**
     * 请求socket连接地址
     *
     * @param callback 回调
     */
    public static void reqSocketAddress(OnReqCallback callback)
    {
        String url = ClientSocketManager.getInstance().getSocketAddress();
        BaseReq baseReq = new BaseReq();
        baseReq.token = SocketConfig.instance().getToken();

        String requestBody = GsonUtil.jsonFromObject(baseReq);
        post(url, requestBody, callback);
    }


    /**
     * Methods run on OkHttp's callback threads, not on the Android main thread, so UI work must be
     * posted back by the implementer.
     */
    public interface OnReqCallback
    {
        void onSuccess(String resultJson);

        void onFailure(int code, String message);
    }
}
