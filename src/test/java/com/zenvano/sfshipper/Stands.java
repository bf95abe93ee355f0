package com.zenvano.sfshipper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backdoor;
import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvano.sfshipper.util.SpUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import connsvr.ConnServer;

import java.util.function.BooleanSupplier;

/** Starts the backend and connection-server stand-ins once, and lets the main looper and the network settle. */
public final class Stands {
    private static BackendServer backend;

    private Stands() {
    }

    public static synchronized BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start(18080);
            ConnServer.mount(backend.http(), 18090);
        }
        return backend;
    }

    /** Calls the backend stand-in directly; answers its JSON envelope. */
    public static JsonObject call(String method, String path, String form, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/" + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs the phone in on the backend with the SMS code it sent, and keeps the session as LoginPresenter does. */
    public static String login(String phone) {
        backend();
        call("GET", "user/user/code?phone=" + phone, null, null);
        String code = Backdoor.smsCode(backend, phone);
        JsonObject user = call("POST", "user/user/loginByCode", "phone=" + phone + "&code=" + code + "&srcType=4", null)
                .getAsJsonObject("result");
        String token = user.get("token").getAsString();
        SpUtil.setBoolean("isLogin", true);
        SpUtil.setString("token", token);
        SpUtil.setString("phone", phone);
        return token;
    }

    /** Runs the main looper until the condition holds; false after the timeout. */
    public static boolean until(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Lets queued main-thread work and network answers arrive for a while. */
    public static void settle(long ms) {
        until(() -> false, ms);
    }

    /** Calls the backend stand-in with a JSON body (the app's bean and list bodies); answers its JSON envelope. */
    public static JsonObject json(String method, String path, Object body, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/" + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(new com.google.gson.Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Taps a view as a user does, a while after any earlier tap: XUtil's double-tap guard and ButterKnife's one-tap-per-frame
     * guard are static, so they outlive each test's clock and looper.
     */
    public static void tap(android.view.View v) {
        try {
            java.lang.reflect.Field f = com.zenvano.sfshipper.util.XUtil.class.getDeclaredField("sLastClick");
            f.setAccessible(true);
            f.setLong(null, android.os.SystemClock.elapsedRealtime() - 1000);
            f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
