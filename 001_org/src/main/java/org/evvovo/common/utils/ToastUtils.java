package org.evvovo.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows one text toast at a time: a new text replaces the one on screen.
 */
public class ToastUtils {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    /**
     * A static, unsynchronized field. Toast.makeText needs a Looper thread, so call from the main
     * thread.
     */
    private static Toast toast;

    public static void showTextToast(Context context, String text, int duration) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            // Cancels the toast on screen so the new text replaces it rather than queueing behind
            // it.
            toast.cancel();
        }
        // The application context keeps this static toast from holding an activity.
        toast = Toast.makeText(context.getApplicationContext(), text, duration);
        toast.show();
    }

    /** as above, placed by the gravity (0 keeps the system's place) */
    public static void showTextToast(Context context, String text, int duration, int gravity) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, duration);
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
}
