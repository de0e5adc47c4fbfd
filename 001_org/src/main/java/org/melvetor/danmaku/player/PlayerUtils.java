package org.melvetor.danmaku.player;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import org.evvovo.common.core.AppCore;

import java.util.HashMap;
import java.util.Map;

/**
 * Small helpers of the player screens: toasts, full screen, dialogs over a full-screen player and
 * the report of a video that could not be played.
 */
public class PlayerUtils {

    public static void showFavSuccessToast(String msg) {
        // Uses the application context, so it works without an activity.
        Toast.makeText(AppCore.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** One toast a player reuses, so a new message replaces the shown one. */
    public static Toast createToast(Activity activity) {
        return Toast.makeText(activity, "", Toast.LENGTH_SHORT);
    }

    public static void showToast(String msg, Toast toast, Activity activity) {
        // A new toast made here is not handed back. A caller that keeps passing null gets a fresh
        // toast each time, with no reuse.
        if (toast == null) {
            toast = createToast(activity);
        }
        toast.setText(msg);
        toast.show();
    }

    public static void setFullScreen(boolean fullScreen, Activity activity) {
        Window window = activity.getWindow();
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Shows a dialog over a full-screen player without bringing back the navigation bar: the
     * window is not focusable while it is shown and takes the immersive flags first.
     */
    public static void showDialogNotNavi(Dialog dialog) {
        Window window = dialog.getWindow();
        // Without a window the dialog is shown plainly and keeps no immersive flags.
        if (window == null) {
            dialog.show();
            return;
        }
        // Not focusable while it shows, so opening the dialog does not bring back the navigation
        // bar. The flag must be set before show.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Cleared only after the immersive flags, so the dialog can then take input.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /** Reports a channel's on-demand video state (2: the address could not be parsed). */
    public static void postVodVideoMsg(int channelId, int state) {
        // Both values are sent as text: channel 12 with state 2 gives
        // {"channel":"12","state":"2"}.
        Map<String, String> map = new HashMap<String, String>();
        map.put("channel", String.valueOf(channelId));
        map.put("state", String.valueOf(state));
        MobclickAgent.onEvent(AppCore.getApplicationContext(), "vod_video_msg", map);
    }
}
