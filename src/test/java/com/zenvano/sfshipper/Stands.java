package com.zenvano.sfshipper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;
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
}
