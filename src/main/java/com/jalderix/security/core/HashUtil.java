/*
 * Hashes a string's UTF-8 bytes with SHA-256 and renders the 32-byte digest as lowercase hex, two
 * characters per byte, rethrowing any failure unchecked.
 */
package com.jalderix.security.core;

import java.security.MessageDigest;

public final class HashUtil {
    public static String sha256(String msg) {
        try {
            MessageDigest d = MessageDigest.getInstance("SHA-256");
            byte[] hash = d.digest(msg.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) sb.append(String.format("%02x", b));
            return sb.toString();   // 64 位 hex
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
