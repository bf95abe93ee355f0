package com.zenvano.sfshipper.module.tab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.jalderix.socket.client.ClientSocketManager;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.service.zytMqttService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

/** The app's tab shell with its push connection up, pushes through the connection server, and what the servers print. */
public final class Pushes {
    private static PrintStream out;
    private static ByteArrayOutputStream log;
    private static ServiceController<zytMqttService> service;

    private Pushes() {
    }

    /** Starts copying System.out (the connection server's and the socket sdk's log) and drops any connection and event bus an earlier test left. */
    public static void begin() {
        Stands.backend();
        ClientSocketManager.getInstance().close();
        // tab shells of earlier tests in this JVM are still subscribed (the app unsubscribes only on exit): start from a new bus
        org.robolectric.util.ReflectionHelpers.setStaticField(unnamed.RxBus.class, "instance", null);
        out = System.out;
        log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new java.io.OutputStream() {
            @Override
            public synchronized void write(int b) {
                out.write(b);
                log.write(b);
            }
        }, true));
    }

    public static void end() {
        if (service != null) {
            service.destroy();
            service = null;
        }
        ClientSocketManager.getInstance().close();
        System.setOut(out);
    }

    public static String log() {
        try {
            return log.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static int count(String s) {
        String l = log();
        int n = 0;
        for (int i = l.indexOf(s); i >= 0; i = l.indexOf(s, i + 1)) n++;
        return n;
    }

    /** The tab shell of a logged-in user, once its connection is authenticated; the system runs the service it starts. */
    public static MainTabActivity open(String token) {
        MainTabActivity a = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        Stands.until(() -> count("connect request ok, token " + token) > 0, 8000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        Intent i = shadowOf(app).getNextStartedService();
        if (i != null && i.getComponent().getClassName().equals(zytMqttService.class.getName())) {
            service = Robolectric.buildService(zytMqttService.class, i).create().startCommand(0, 1);
        }
        return a;
    }

    /** The showing dialog whose view viewId reads text, once it shows; null if none does. */
    public static android.app.Dialog dialog(int viewId, String text) {
        android.app.Dialog[] d = new android.app.Dialog[1];
        Stands.until(() -> {
            for (android.app.Dialog x : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                android.view.View v = x.isShowing() ? x.findViewById(viewId) : null;
                if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) d[0] = x;
            }
            return d[0] != null;
        }, 3000);
        return d[0];
    }

    /** Pushes a notification as the platform does (PushAssign JSON); answers the connection server's {sent, acked}. */
    public static JsonObject push(String token, String type, String message, String id, String orderNo, boolean isAccept, boolean isGtLoadTime) {
        String body = "{\"notify\":\"1\",\"requestId\":\"r" + id + "\",\"transmission\":\"\",\"notification\":{\"isPersistent\":\"1\",\"title\":\"t\","
                + "\"message\":\"" + message + "\",\"id\":\"" + id + "\",\"type\":\"" + type + "\",\"category\":\"1\",\"extra\":{\"isAccept\":"
                + isAccept + ",\"isGtLoadTime\":" + isGtLoadTime + ",\"orderId\":\"" + orderNo + "\",\"orderNo\":\"" + orderNo + "\"}}}";
        return Stands.call("POST", "connsvr/push?type=1&token=" + token, body, null).getAsJsonObject("result");
    }
}
