// Stand-in for donkingliang ImageCompressor: decodes, scales to maxPixel and re-encodes each image under targetSize into outputDir;
// an image already within maxPixel and targetSize is handed back as it is.
package com.donkingliang.imagecompressor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.donkingliang.imagecompressor.bean.ImageInstance;
import com.donkingliang.imagecompressor.config.CompressConfig;
import com.donkingliang.imagecompressor.exception.CompressException;
import com.donkingliang.imagecompressor.listener.ImageCompressListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageCompressManager {

    private List<String> paths = new ArrayList<>();
    private CompressConfig config = CompressConfig.builder().build();
    private ImageCompressListener listener;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final ImageCompressManager manager = new ImageCompressManager();

        public Builder paths(List<String> paths) {
            manager.paths = paths;
            return this;
        }

        public Builder config(CompressConfig config) {
            manager.config = config;
            return this;
        }

        public Builder listener(ImageCompressListener listener) {
            manager.listener = listener;
            return this;
        }

        public void compress() {
            manager.compress();
        }
    }

    private void compress() {
        Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) listener.onStart();
        new Thread(() -> {
            List<ImageInstance> images = new ArrayList<>();
            int failed = 0;
            CompressException error = null;
            for (String path : paths) {
                ImageInstance image = new ImageInstance();
                images.add(image);
                try {
                    image.setOutPutPath(compressOne(path));
                } catch (Exception e) {
                    failed++;
                    error = new CompressException("compress failed: " + path, e);
                }
            }
            int failCount = failed;
            CompressException e = error;
            if (listener != null) main.post(() -> {
                if (failCount == 0) listener.onSuccess(images);
                else listener.onFail(failCount == images.size(), images, e);
            });
        }).start();
    }

    private String compressOne(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        if (longest <= 0) throw new IOException("not an image");
        if (longest <= config.maxPixel && new File(path).length() <= config.targetSize) return path;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = config.bitmapConfig;
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= config.maxPixel) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IOException("decode failed");
        float scale = config.maxPixel / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        do {
            bytes.reset();
            bitmap.compress(config.format, quality, bytes);
            quality -= 5;
        } while (bytes.size() > config.targetSize && quality > 5 && config.format != Bitmap.CompressFormat.PNG);
        File dir = new File(config.outputDir);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        String name = new File(path).getName().replaceFirst("\\.[^.]*$", "");
        String ext = config.format == Bitmap.CompressFormat.PNG ? ".png" : config.format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        File out = new File(dir, name + "_" + System.currentTimeMillis() + ext);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bytes.writeTo(fos);
        }
        if (!config.keepSource) new File(path).delete();
        return out.getAbsolutePath();
    }
}
