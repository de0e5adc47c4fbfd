/*
 * Drives the live player's small-window button through to the floating window. A channel's
 * programme row and source row go into the local database, and the player opens on that channel.
 * The activity started by the button tap is then built, and the service that activity starts is
 * created and started. The view last added to the window manager must show the control labels. Its
 * close button must stop the floating window service.
 */
package org.melvetor.danmaku;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.evvovo.fungolive.R;
import org.evvovo.network.host.TestBackend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.db.SourceItem;
import org.melvetor.danmaku.player.EvvovoPlayerActivity;
import org.melvetor.danmaku.player.LivePlayerTest;
import org.melvetor.danmaku.standout.FloatIjkVideoWindow;
import org.melvetor.danmaku.standout.FloatVideoActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The live player's floating window. */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

    static {
        // A static block runs when the class loads, so this call comes before the test in this
        // class.
        TestBackend.pointHostSetting();
    }

    @Test
    public void theLivePlayersSmallWindowButtonOpensTheFloatingWindowWithItsControls() throws Exception {
        DBHelper db = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBHelper.class);
        // The programme row and the source row carry the same address for channel id 1, so the
        // player opened below has a source to use.
        db.getEPGItemDao().createOrUpdate(new EPGItem("CCTV-1", 1, "新闻联播", "", 0, 0, 0, "",
                "http://127.0.0.1:9/1.m3u8", 0, "央视", "央视", "", 0, 0, "", ""));
        db.getSourceItemDao().createOrUpdate(new SourceItem(1, "http://127.0.0.1:9/1.m3u8", "", ""));
        EvvovoPlayerActivity player = LivePlayerTest.open(LivePlayerTest.channel(1, 1));

        player.findViewById(R.id.player_button_toggle_float).performClick();
        // Overlay drawing is allowed after the tap but before the hand-over activity runs its
        // setup, so that activity finds it allowed.
        ShadowSettings.setCanDrawOverlays(true);
        FloatVideoActivity handOver = Robolectric.buildActivity(FloatVideoActivity.class,
                Shadows.shadowOf(player).getNextStartedActivity()).setup().get();
        FloatIjkVideoWindow service = Robolectric.buildService(FloatIjkVideoWindow.class,
                Shadows.shadowOf(handOver).getNextStartedService()).create().startCommand(0, 1).get();
        // Runs the main-thread work posted by the service so the window is attached before the
        // window manager's views are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        java.util.List<View> shown = ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews();
        // The floating window is taken as the view added last to the window manager.
        View window = shown.get(shown.size() - 1);
        assertTrue(TestBackend.texts(window), TestBackend.texts(window).contains("|播放/暂停|切换线路|全屏播放|关闭|"));
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Drains stop records left by earlier steps, so the loop after the close tap sees only the
        // stops that tap caused.
        while (app.getNextStoppedService() != null) {
        }
        window.findViewById(R.id.player_button_closefloat).performClick();
        StringBuilder stopped = new StringBuilder();
        // Joins the short class name of each stopped service with '|', and the result doubles as
        // the failure message.
        for (Intent next; (next = app.getNextStoppedService()) != null; ) {
            stopped.append(next.getComponent().getShortClassName()).append('|');
        }
        assertTrue(stopped.toString(), stopped.toString().contains("FloatIjkVideoWindow|"));
    }
}
