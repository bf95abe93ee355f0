/*
 * Turns each loaded bitmap into a circle of the requested size through Glide's circleCrop, and
 * gives Glide one fixed identity so the results can be cached and matched.
 */
package com.zenvano.sfshipper.util;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that crops an image (an avatar) to a circle.
 */
public class GlideRoundImage extends BitmapTransformation {
    private static final String ID = "com.zenvano.sfshipper.util.GlideRoundImage";

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The fixed ID goes into the disk cache key, so circle-cropped results are stored apart
        // from the plain image.
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // All instances are equal and share ID's hash, so Glide treats any two of them as the same
        // transformation when it looks up cached results.
        return o instanceof GlideRoundImage;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
