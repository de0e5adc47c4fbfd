package org.evvovo.common.utils;

import android.graphics.Bitmap;

/**
 * Bitmap scaling.
 */
public class BitmapUtils {

    /** the bitmap scaled to width x height */
    public static Bitmap bitmapSetSize(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        // The filter flag smooths the result when scaling.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** the bitmap scaled by the factor */
    public static Bitmap bitmapSetSize(Bitmap bitmap, float scale) {
        if (bitmap == null) {
            return null;
        }
        // At least 1 px each way, since a 0 size can't be made. For example, 3x3 at 0.1 gives 1x1,
        // not 0x0.
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}
