/*
 * Static helpers that shut down both floating video window services at once.
 */
package org.melvetor.danmaku.standout;

import android.content.Context;
import android.content.Intent;

import org.melvetor.danmaku.helper.Constants;

import wei.mark.standout.StandOutWindow;

public class FloatWindowCommon {

    @Deprecated
    public static void closeAllFloatWindow(Context context){

        // Closes the open windows of both window classes through StandOut.
        StandOutWindow.closeAll(context, FloatVideoWindow.class);
        StandOutWindow.closeAll(context, FloatIjkVideoWindow.class);
    }

    public static void stopAllFloatService(Context context){

        try {
            Intent intent;
            intent = new Intent(context, FloatVideoWindow.class);
            // Stops both services outright; any exception is swallowed and printed only when
            // Constants.Debug is set.
            context.stopService(intent);

            intent = new Intent(context, FloatIjkVideoWindow.class);
            context.stopService(intent);
        } catch (Exception e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
    }
}
