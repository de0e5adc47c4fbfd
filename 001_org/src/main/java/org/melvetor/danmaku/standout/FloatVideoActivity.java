package org.melvetor.danmaku.standout;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import wei.mark.standout.StandOutWindow;

/**
 * Moves playback from the full-screen player into the floating window: hands its intent (channel,
 * sources, selected source) to FloatIjkVideoWindow and shows it. Without the permission to draw
 * over other apps it opens that setting instead.
 */
public class FloatVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below M the permission comes with installation, so the window is shown directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            Intent settings = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            // A device may have no screen for this setting; that failure is only logged.
            try {
                startActivity(settings);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Other floating windows are stopped first, so only one plays.
            FloatWindowCommon.stopAllFloatService(this);
            // A copy is handed over, so the window keeps the extras after this activity finishes.
            FloatIjkVideoWindow.showFloatWindow(new Intent(getIntent()));
            StandOutWindow.show(this, FloatIjkVideoWindow.class, StandOutWindow.DEFAULT_ID);
        }
        // Finishes in both cases. After granting the permission, the user has to start the move
        // again.
        finish();
    }
}
