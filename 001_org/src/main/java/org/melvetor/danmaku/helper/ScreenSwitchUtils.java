/*
 * Keeps one shared instance that is started only while the system's auto-rotate setting is on. It
 * listens to the device's orientation sensor and asks the top activity for sensor landscape or
 * portrait when the tilt enters the other band. The landscape flag holds the last request, so each
 * change of band is asked for once. stop() pauses the listener, and destroy() drops it so the next
 * start builds a new one.
 */
package org.melvetor.danmaku.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Turns the player between portrait and landscape as the phone is turned, while the system's
 * auto-rotate setting is on.
 */
public class ScreenSwitchUtils {

    private static ScreenSwitchUtils instance;

    private final Context context;
    private OrientationEventListener listener;
    /** the orientation last asked of the screen: true landscape */
    private boolean landscape;

    private ScreenSwitchUtils(Context context) {
        // The singleton keeps the application context, so it holds no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized ScreenSwitchUtils init(Context context) {
        if (instance == null) {
            instance = new ScreenSwitchUtils(context);
        }
        return instance;
    }

    /** starts following the phone's turns if auto-rotate is on */
    public void startIfRote() {
        if (!isAutoRotate()) {
            return;
        }
        if (listener == null) {
            listener = new OrientationEventListener(context) {
                @Override
                public void onOrientationChanged(int orientation) {
                    if (orientation == ORIENTATION_UNKNOWN) {
                        return;
                    }
                    // Landscape bands are above 60 and below 120 degrees, and above 240 and below
                    // 300; portrait is below 30 or above 330. An angle between the bands, such as
                    // 45, changes nothing, so a tilt near a corner leaves the screen as it is.
                    boolean toLandscape = (orientation > 60 && orientation < 120) || (orientation > 240 && orientation < 300);
                    boolean toPortrait = orientation < 30 || orientation > 330;
                    if ((toLandscape && !landscape) || (toPortrait && landscape)) {
                        landscape = toLandscape;
                        Activity top = ActivityUtils.getTopActivity();
                        if (top != null) {
                            top.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    }
                }
            };
        }
        // On a device that can't detect orientation, the listener is built but never enabled.
        if (listener.canDetectOrientation()) {
            listener.enable();
        }
    }

    public void stop() {
        if (listener != null) {
            listener.disable();
        }
    }

    public void destroy() {
        stop();
        listener = null;
    }

    private boolean isAutoRotate() {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }
}
