package org.evvovo.common.utils;

import android.content.Context;

/**
 * dp to pixel conversion (the same as {@link DensityUtil}).
 */
public class DataTools {

    public static int dip2px(Context context, float dpValue) {
        // Delegates, so both helpers round the same way.
        return DensityUtil.dip2px(context, dpValue);
    }
}
