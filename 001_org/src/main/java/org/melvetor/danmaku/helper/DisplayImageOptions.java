/*
 * Holds the display settings that ImageLoader turns into Glide request options: resource ids for
 * the loading, empty-URL and failure placeholders, whether the memory and disk caches are used,
 * and the bitmap format. Values are set through the nested Builder's chained setters and copied
 * once into final fields by build(), so a built object does not change afterwards.
 */
package org.melvetor.danmaku.helper;

import android.graphics.Bitmap;

/**
 * How {@link ImageLoader} shows an image: placeholder images while loading, for an empty URL and
 * on failure, memory/disk caching and the bitmap format.
 */
public class DisplayImageOptions {

    /**
     * A placeholder id of 0 means none, because ImageLoader skips any id equal to 0.
     */
    final int imageOnLoading;
    final int imageForEmptyUri;
    final int imageOnFail;
    final boolean cacheInMemory;
    final boolean cacheOnDisk;
    final Bitmap.Config bitmapConfig;

    private DisplayImageOptions(Builder b) {
        imageOnLoading = b.imageOnLoading;
        imageForEmptyUri = b.imageForEmptyUri;
        imageOnFail = b.imageOnFail;
        cacheInMemory = b.cacheInMemory;
        cacheOnDisk = b.cacheOnDisk;
        bitmapConfig = b.bitmapConfig;
    }

    public static class Builder {
        private int imageOnLoading;
        private int imageForEmptyUri;
        private int imageOnFail;
        /**
         * Both caches start on and the format starts as ARGB_8888, so a Builder with no setters
         * called gives full caching. Of the formats, only RGB_565 changes ImageLoader's decode
         * format.
         */
        private boolean cacheInMemory = true;
        private boolean cacheOnDisk = true;
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

        public Builder showImageOnLoading(int resId) {
            imageOnLoading = resId;
            return this;
        }

        public Builder showImageForEmptyUri(int resId) {
            imageForEmptyUri = resId;
            return this;
        }

        public Builder showImageOnFail(int resId) {
            imageOnFail = resId;
            return this;
        }

        public Builder cacheInMemory(boolean cache) {
            cacheInMemory = cache;
            return this;
        }

        public Builder cacheOnDisk(boolean cache) {
            cacheOnDisk = cache;
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            bitmapConfig = config;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
