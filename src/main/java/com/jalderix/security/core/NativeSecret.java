/*
 * Loads security-lib and exposes its native per-window secret lookup.
 */
package com.jalderix.security.core;

public final class NativeSecret {
    static {
        System.loadLibrary("security-lib");
    }
    public static native String getDynamicSecret(long windowIndex);
}
