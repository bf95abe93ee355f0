// Stand-in for donkingliang ImageCompressor: longest side, target bytes, format and output dir of a compression.
package com.donkingliang.imagecompressor.config;

import android.graphics.Bitmap;

public class CompressConfig {

    public boolean keepSource = true;
    public int comPressType;
    public int maxPixel = 1200;
    public int targetSize = 200 * 1024;
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    public String outputDir;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder keepSource(boolean keepSource) {
            config.keepSource = keepSource;
            return this;
        }

        // Every type hands back an image already within maxPixel and targetSize; others are scaled to maxPixel, then the quality lowered until targetSize is met.
        public Builder comPressType(int comPressType) {
            config.comPressType = comPressType;
            return this;
        }

        public Builder maxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder targetSize(int targetSize) {
            config.targetSize = targetSize;
            return this;
        }

        public Builder format(Bitmap.CompressFormat format, Bitmap.Config bitmapConfig) {
            config.format = format;
            config.bitmapConfig = bitmapConfig;
            return this;
        }

        public Builder outputDir(String outputDir) {
            config.outputDir = outputDir;
            return this;
        }

        public CompressConfig build() {
            return config;
        }
    }
}
