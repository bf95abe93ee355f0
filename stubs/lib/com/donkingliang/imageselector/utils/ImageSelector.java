// Stand-in for donkingliang ImageSelector: opens ImageSelectorActivity (a picker over the app's picture folders) for a result.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageSelector {

    public static final String SELECT_RESULT = "select_result";
    public static final String IS_CAMERA_IMAGE = "is_camera_image";
    public static final String KEY_SINGLE = "single";
    public static final String KEY_MAX_SELECT_COUNT = "max_select_count";
    public static final String KEY_CAN_PREVIEW = "can_preview";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    // Warms the folder listing in the background before the picker opens.
    public static void preload(Context context) {
        Context app = context.getApplicationContext();
        // The scanned list is discarded, so nothing is cached for the picker; the library's
        // preload keeps the loaded images for the picker to reuse.
        new Thread(() -> scan(app)).start();
    }

    // Image files in the app's external Pictures dir and its cache dirs, newest first.
    public static List<String> scan(Context context) {
        // Only these app-owned folders are read; the ImageSelector library loads the device's
        // images through MediaStore, so pictures stored elsewhere never appear in this stub's
        // picker.
        List<File> files = new ArrayList<>();
        for (File dir : new File[]{context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), context.getExternalCacheDir(), context.getCacheDir()}) {
            File[] list = dir == null ? null : dir.listFiles();
            if (list == null) continue;
            for (File f : list) {
                if (f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|webp|gif|bmp)")) files.add(f);
            }
        }
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> paths = new ArrayList<>();
        for (File f : files) paths.add(f.getAbsolutePath());
        return paths;
    }

    public static class ImageSelectorBuilder {
        private boolean single, canPreview = true;
        private int maxSelectCount;

        // The stand-in picker has no camera: results always carry is_camera_image = false.
        public ImageSelectorBuilder useCamera(boolean useCamera) {
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public ImageSelectorBuilder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(KEY_SINGLE, single);
            intent.putExtra(KEY_MAX_SELECT_COUNT, maxSelectCount);
            intent.putExtra(KEY_CAN_PREVIEW, canPreview);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
