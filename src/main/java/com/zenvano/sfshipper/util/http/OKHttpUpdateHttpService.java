/*
 * Serves as XUpdate's network layer using one shared OkHttp client with 20-second connect and read
 * timeouts. asyncGet and asyncPost each build a request and hand it to request, which runs it on
 * OkHttp's threads and posts the outcome through the main-thread handler. download streams the
 * body into path/fileName and posts start, progress, success or error to the main thread. It keeps
 * each running call in downloads, keyed by URL, so cancelDownload can find and cancel it. The
 * entry is dropped when the call ends, whether it succeeds or fails.
 */
package com.zenvano.sfshipper.util.http;

import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * XUpdate network layer on OkHttp: version checks by GET/POST and the APK download with progress.
 * Callbacks are delivered on the main thread.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by URL, so a second download of the same URL replaces the first entry, and
     * cancelDownload then reaches only the newer call.
     */
    private final Map<String, Call> downloads = new ConcurrentHashMap<>();

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // String.valueOf turns a null value into the text "null". HttpUrl.get above throws
            // IllegalArgumentException for a URL it cannot parse.
            builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        request(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            body.add(e.getKey(), String.valueOf(e.getValue()));
        }
        request(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void request(Request request, Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callBack.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is read into a String here on the OkHttp thread, before
                // try-with-resources closes it, so only the finished text crosses to the main
                // thread.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status goes to onError through the catch below rather than
                        // being reported as success.
                        throw new IOException("HTTP " + response.code());
                    }
                    String result = body.string();
                    handler.post(() -> callBack.onSuccess(result));
                } catch (IOException e) {
                    handler.post(() -> callBack.onError(e));
                }
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, DownloadCallback callback) {
        Call call = client.newCall(new Request.Builder().url(url).build());
        downloads.put(url, call);
        // onStart is posted before enqueue, so it reaches the main thread ahead of any progress or
        // result from this call.
        handler.post(callback::onStart);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloads.remove(url);
                handler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(path, fileName);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Creates the target directory if it is missing, so the FileOutputStream below
                    // can open the file.
                    file.getParentFile().mkdirs();
                    long total = body.contentLength();
                    long done = 0;
                    int last = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            // contentLength is -1 when the length is unknown, which pins percent
                            // at 0 and posts a single progress event. With total 200000, the first
                            // 8192-byte read gives 8192*100/200000 = 4, posted as 0.04.
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // Posts only when the whole percent changes, so at most about 101
                            // progress events reach the main thread, however many chunks arrive.
                            if (percent != last) {
                                last = percent;
                                handler.post(() -> callback.onProgress(percent / 100f, total));
                            }
                        }
                    }
                    handler.post(() -> callback.onSuccess(file));
                } catch (IOException e) {
                    handler.post(() -> callback.onError(e));
                } finally {
                    // Runs on success and on failure alike, so a finished call never stays in
                    // downloads.
                    downloads.remove(url);
                }
            }
        });
    }

    @Override
    public void cancelDownload(String url) {
        // Cancelling makes OkHttp end the call with an IOException, which reaches callback.onError
        // either through onFailure or through the read loop's catch.
        Call call = downloads.remove(url);
        if (call != null) {
            call.cancel();
        }
    }
}
