/*
 * Signs and verifies a key-value map together with a random message by turning both into one
 * canonical string and passing it to SHA256SignUtil. Each entry except a "sign" key is rendered as
 * text, and the random message is added under "random_msg". All pairs are sorted by key and joined
 * as key=value with '&'. Signing takes either a Base64 PKCS#8 key string or a PrivateKey;
 * verification takes a PublicKey and returns false on failure.
 */
package com.jalderix.connsvr.sdk.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

public final class SecretChapUtils {

    private static final String RANDOM_MSG = "random_msg";

    public static final String PARAM_SIGN = "sign";

    /**
     * Params {b=2, a=x, sign=s} with random r give "a=x&b=2&random_msg=r"; a param literally named
     * random_msg is put after the random value and replaces it.
     */
    private static String coverMap2String(Map<String, Object> params, String random) {
        TreeMap<String, Object> tree = new TreeMap<String, Object>();
        tree.put(RANDOM_MSG, random);
        Iterator<Entry<String, Object>> it = params.entrySet().iterator();
        Entry<String, Object> en;
        while (it.hasNext()) {
            en = it.next();
            // The key is trimmed only for this check, so " sign " is skipped too but other keys
            // keep their spaces; a null key throws NullPointerException here.
            if (PARAM_SIGN.equals(en.getKey().trim())) {
                continue;
            }
            tree.put(en.getKey(), simpleText(en.getValue()));
        }
        it = tree.entrySet().iterator();
        StringBuffer sf = new StringBuffer();

        while (it.hasNext()) {
            en = it.next();
            sf.append((String) en.getKey()).append("=")
                    .append(en.getValue()).append("&");
        }
        // Dropping the last character removes the trailing '&'; the string is never empty because
        // random_msg is always present.
        return sf.substring(0, sf.length() - 1);

    }

    public static byte[] createSecretChap(final Map<String, Object> responseBodyjo, String randomMsg,
            String prviate) throws InvalidKeySpecException,
            NoSuchAlgorithmException, UnsupportedEncodingException,
            InvalidKeyException, SignatureException {
        // Copying into a new map leaves the caller's map untouched, and a null map acts as empty,
        // so only random_msg is signed.
        Map<String, Object> params = new HashMap<>();
        if (null != responseBodyjo) {
            params.putAll(responseBodyjo);
        }

        String paramString = coverMap2String(params, randomMsg);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // The string is Base64 decoded before PKCS#8 parsing; a key that does not parse surfaces
        // as InvalidKeySpecException to the caller.
        PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(prviate, Base64.DEFAULT)));
        return SHA256SignUtil.sign256(paramString, privateKey);
    }

    /**
     * Uses the same decoding as the string-key createSecretChap, but any failure is printed and
     * null is returned, so callers must check the result before signing with it.
     */
    public static PrivateKey getPrivateKey(String prviate) {
        PrivateKey privateKey = null;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(prviate, Base64.DEFAULT));
            privateKey = keyFactory.generatePrivate(keySpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return privateKey;
    }

    /**
     * Numbers and other objects both use toString, and null becomes "", so a null value and an
     * empty string produce the same signed text.
     */
    private static String simpleText(Object obj) {
        if (obj instanceof Number) {
            return obj.toString();
        }

        return obj == null ? "" : obj.toString();
    }

    public static boolean verifySecretChap(final Map<String, Object> responseBodyjo, String random, byte[] sign, PublicKey publicKey) {
        Map<String, Object> params = new HashMap<>();
        if (null != responseBodyjo) {
            params.putAll(responseBodyjo);
        }

        String paramString = coverMap2String(params, random);
        // The signature must come from the same map and random message; any difference in a
        // value's toString text changes the string and makes this return false.
        return SHA256SignUtil.verify256(paramString, sign, publicKey);
    }

    public static byte[] createSecretChap(final Map<String, Object> responseBodyjo, String random,
            PrivateKey privateKey) throws InvalidKeySpecException,
            NoSuchAlgorithmException, UnsupportedEncodingException,
            InvalidKeyException, SignatureException {

        Map<String, Object> params = new HashMap<>();
        if (null != responseBodyjo) {
            params.putAll(responseBodyjo);
        }

        String paramString = coverMap2String(params, random);
        return SHA256SignUtil.sign256(paramString, privateKey);
    }

    private SecretChapUtils() {
    }
}
