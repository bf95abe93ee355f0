// Stand-in for Tencent COS SDK: PUTs the file to {base}cos/{bucket}/{cosPath} of the backend stand-in
// on a worker thread and reports to the listener on the main thread (the callers update views from it).
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.zenvano.sfshipper.util.config.PropertyUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class COSXMLUploadTask {
    private final CosXmlRequest request;
    private final String url, srcPath;
    private volatile CosXmlResultListener listener;

    COSXMLUploadTask(String bucket, String cosPath, String srcPath) {
        request = new CosXmlRequest(bucket, cosPath);
        StringBuilder sb = new StringBuilder(PropertyUtils.getApiBaseUrl()).append("cos/").append(encode(bucket));
        for (String seg : cosPath.split("/")) {
            sb.append('/').append(encode(seg));
        }
        url = sb.toString();
        this.srcPath = srcPath;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (Exception e) {
            return s;
        }
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real task, this one has no progress or state callbacks and cannot be paused or
     * cancelled once started.
     */
    void start() {
        new Thread(() -> {
            CosXmlResult result = null;
            CosXmlClientException clientException = null;
            CosXmlServiceException serviceException = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("PUT");
                conn.setDoOutput(true);
                try (InputStream in = new FileInputStream(srcPath); OutputStream out = conn.getOutputStream()) {
                    copy(in, out);
                }
                int code = conn.getResponseCode();
                if (code / 100 == 2) {
                    result = new CosXmlResult();
                    // accessUrl is the PUT address built in the constructor, not the bucket's COS
                    // domain address the real SDK reports.
                    result.accessUrl = url;
                } else {
                    InputStream err = conn.getErrorStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    if (err != null) {
                        try (InputStream in = err) {
                            copy(in, body);
                        }
                    }
                    serviceException = new CosXmlServiceException(code, body.size() > 0 ? body.toString("UTF-8") : conn.getResponseMessage());
                }
                conn.disconnect();
            } catch (Exception e) {
                clientException = new CosXmlClientException(e.toString(), e);
            }
            CosXmlResult r = result;
            CosXmlClientException ce = clientException;
            CosXmlServiceException se = serviceException;
            // The result is posted to the main thread, which differs from the real SDK, whose
            // result callbacks run on a worker thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                CosXmlResultListener l = listener;
                if (l == null) return;
                if (r != null) l.onSuccess(request, r);
                else l.onFail(request, ce, se);
            });
        }, "cos-upload").start();
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
    }
}
