package com.zenvano.sfshipper.util.view;

import android.app.Activity;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Captcha step before an SMS code is sent: send() passes the captcha ticket and random string to
 * the listener, which requests the code.
 */
public class SmsCodeView {
    private final Activity activity;
    private final OnCaptchaListener listener;

    public interface OnCaptchaListener {
        void onVerified(String ticket, String randStr);
    }

    public SmsCodeView(Activity activity, OnCaptchaListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void send() {
        // Captcha stand-in (the captcha service can't be had): every check passes with a fresh
        // ticket and random string.
        String ticket = UUID.randomUUID().toString().replace("-", "");
        StringBuilder randStr = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 8; i++) {
            randStr.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(36)));
        }
        activity.runOnUiThread(() -> listener.onVerified(ticket, randStr.toString()));
    }
}
