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
    private static ConnServer connsvr;

    private Stands() {
    }

    public static synchronized BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start(18080);
            connsvr = ConnServer.mount(backend.http(), 18090);
        }
        return backend;
    }

    /** Takes the connection server away (the backend then answers its paths with its no-such-API error), or brings it back. */
    public static synchronized void connServer(boolean up) {
        if (up && connsvr == null) {
            connsvr = ConnServer.mount(backend().http(), 18090);
        } else if (!up && connsvr != null) {
            connsvr.stop();
            connsvr = null;
        }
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


    /** Taps a view a second after the last tap, as a user would (the app drops taps closer than its click guards). */
    public static void tap(android.view.View v) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        try {
            // The guards' statics outlive a test while the clock restarts: a new test starts "long after" the last tap.
            for (String f : new String[]{"sLastClick", "sLastUp"}) {
                java.lang.reflect.Field t = com.zenvano.sfshipper.util.XUtil.class.getDeclaredField(f);
                t.setAccessible(true);
                t.setLong(null, Math.min(t.getLong(null), android.os.SystemClock.elapsedRealtime() - 1100));
            }
            java.lang.reflect.Field on = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            on.setAccessible(true);
            on.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        v.performClick();
        settle(100);
    }

    /** Taps a view shown on screen as a finger does: the nearest clickable view from it outward takes the tap. */
    public static void touch(android.view.View v) {
        if (!v.isShown()) throw new AssertionError("not on screen: " + v);
        while (!v.isClickable()) v = (android.view.View) v.getParent();
        tap(v);
    }

    /** Writes a PNG into the picker's folder; keyword/value pairs go into its text chunks (what the OCR stand-in reads). */
    public static String picture(String name, String... kv) {
        try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(320, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
            javax.imageio.ImageWriter w = javax.imageio.ImageIO.getImageWritersByFormatName("png").next();
            javax.imageio.metadata.IIOMetadata m = w.getDefaultImageMetadata(javax.imageio.ImageTypeSpecifier.createFromRenderedImage(img), null);
            javax.imageio.metadata.IIOMetadataNode text = new javax.imageio.metadata.IIOMetadataNode("Text");
            for (int i = 0; i + 1 < kv.length; i += 2) {
                javax.imageio.metadata.IIOMetadataNode e = new javax.imageio.metadata.IIOMetadataNode("TextEntry");
                e.setAttribute("keyword", kv[i]);
                e.setAttribute("value", kv[i + 1]);
                text.appendChild(e);
            }
            javax.imageio.metadata.IIOMetadataNode root = new javax.imageio.metadata.IIOMetadataNode("javax_imageio_1.0");
            root.appendChild(text);
            m.mergeTree("javax_imageio_1.0", root);
            java.io.File f = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), name);
            f.getParentFile().mkdirs();
            f.delete();
            try (javax.imageio.stream.ImageOutputStream out = javax.imageio.ImageIO.createImageOutputStream(f)) {
                w.setOutput(out);
                w.write(new javax.imageio.IIOImage(img, null, m));
            }
            return f.getAbsolutePath();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The next activity the screen starts, waited for. */
    public static android.content.Intent next(android.app.Activity a) {
        android.content.Intent[] i = new android.content.Intent[1];
        until(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null, 5000);
        return i[0];
    }

    /** Row i of a list as its window lays it out; a row the list gives no room on screen can't be tapped. */
    public static android.view.View shown(androidx.recyclerview.widget.RecyclerView rv, int i) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        androidx.recyclerview.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        if (h == null || h.itemView.getTop() >= rv.getHeight()) throw new AssertionError("row " + i + " is not on screen");
        return h.itemView;
    }

    /** Chooses the picture in the image-selector stand-in the caller just opened; the picker closes and hands the result back. */
    public static void pick(android.app.Activity caller, String path) {
        android.content.Intent open = next(caller);
        org.robolectric.android.controller.ActivityController<com.donkingliang.imageselector.ImageSelectorActivity> c =
                org.robolectric.Robolectric.buildActivity(com.donkingliang.imageselector.ImageSelectorActivity.class, open).setup();
        android.app.Activity sel = c.get();
        android.widget.GridView grid = find(sel.getWindow().getDecorView(), android.widget.GridView.class);
        int at = com.donkingliang.imageselector.utils.ImageSelector.scan(sel).indexOf(path);
        grid.performItemClick(null, at, at);
        android.view.ViewGroup bar = (android.view.ViewGroup) ((android.view.ViewGroup) grid.getParent()).getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        c.pause().stop().destroy();
        shadowOf(caller).receiveResult(open, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        settle(100);
    }

    @SuppressWarnings("unchecked")
    public static <T> T find(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Posts a JSON body to the backend stand-in; answers its JSON envelope. */
    public static JsonObject json(String path, JsonObject body, String token) {
        return json("POST", path, body, token);
    }

    /** The system gallery, for a test's or the phone's run (its shadows): Robolectric's ImageDecoder can't open files on sdk 35, so the gallery insert is stood in for. */
    @org.robolectric.annotation.Implements(android.provider.MediaStore.Images.Media.class)
    public static class Gallery {
        public static final java.util.List<String> inserted = new java.util.ArrayList<>();

        @org.robolectric.annotation.Implementation
        protected static String insertImage(android.content.ContentResolver cr, String imagePath, String name, String description) throws java.io.FileNotFoundException {
            if (!new java.io.File(imagePath).isFile()) throw new java.io.FileNotFoundException(imagePath);
            inserted.add(imagePath);
            return "content://media/external/images/media/" + inserted.size();
        }
    }
}
