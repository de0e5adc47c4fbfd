package org.melvetor.danmaku.helper;

import org.evvovo.common.core.AppCore;

/**
 * {@link org.evvovo.common.utils.ToastUtils} under the package the danmaku screens import, with a
 * short toast on the app context.
 */
public class ToastUtils extends org.evvovo.common.utils.ToastUtils {

    public static void showShort(String text) {
        // Uses the app context, so callers without a screen can show it.
        showTextToast(AppCore.getApplicationContext(), text, LENGTH_SHORT);
    }
}
