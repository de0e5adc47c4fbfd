/*
 * Drives the sleep timer end to end under Robolectric. The clock popup is opened on a bare
 * activity and its first time entry is clicked. The service intent that the click starts is
 * checked against the manifest, then the service is built and started by hand. After 1.5 seconds
 * of main-looper time the popup's clock must read just under ten minutes, and the service and
 * handler are torn down at the end.
 */
package org.melvetor.danmaku.helper;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.evvovo.fungolive.R;
import org.junit.Test;
import org.junit.Rule;
import org.evvovo.network.host.LeftState;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

/** The player's sleep timer: a chosen time starts TimerService (registered in the manifest), whose ticks count down in the popup. */
@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {
    @Rule
    public final LeftState left = new LeftState();

    @Test
    public void tenMinutesStartsTimerServiceAndTheClockCountsDown() {
        Activity player = Robolectric.buildActivity(Activity.class).setup().get();
        ClockShutdownHandler handler = new ClockShutdownHandler(player, null);
        handler.showClockShutDownWindow(player.findViewById(android.R.id.content));
        PopupWindow window = Shadows.shadowOf(player.getApplication()).getLatestPopupWindow();
        ListView times = window.getContentView().findViewById(R.id.time_list);
        times.performItemClick(null, 0, 0);

        Intent started = Shadows.shadowOf(player).getNextStartedService();
        // resolveService returns null when no manifest entry matches the intent, so this fails if
        // TimerService is not declared.
        assertNotNull(player.getPackageManager().resolveService(started, 0));
        TimerService service = Robolectric.buildService(TimerService.class, started).create().get();
        // Robolectric only creates the service here, so onStart is called directly to begin the
        // countdown.
        service.onStart(started, 1);
        assertTrue(TimerService.isRunning());
        // After 1.5 s a ten-minute clock shows 00:09:58 or 00:09:59 depending on tick timing, so
        // only the prefix is checked.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(((TextView) window.getContentView().findViewById(R.id.clock_time)).getText().toString().startsWith("00:09:5"));
        // The running state is read statically, so the service is destroyed and the handler
        // released before the test ends.
        service.onDestroy();
        handler.release();
    }
}
