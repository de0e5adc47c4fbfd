/*
 * Opens the drama tab and the drama player under Robolectric against TestBackend and checks that
 * their layouts inflate and respond. One test waits for the back end's drama title on the tab and
 * then rejects any visible text naming SmartRefreshLayout. The other taps each full-screen speed
 * button and waits for its list. closePopup runs between buttons, so each tap opens a fresh popup.
 */
package org.evvovo.v5;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.PopupWindow;

import org.evvovo.fungolive.R;
import org.evvovo.network.host.LeftState;
import org.evvovo.network.host.TestBackend;
import org.evvovo.v5.activity.source.HomeActivity;
import org.evvovo.v5.activity.source.SourceDramaPlayerActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Screens whose layouts used to break them: the drama tab's refresh layouts and the drama player's speed lists. */
@RunWith(RobolectricTestRunner.class)
public class LayoutScreensTest {
    static { // the host setting is read when the Application starts
        TestBackend.pointHostSetting();
    }

    @Rule
    public final LeftState leftState = new LeftState();

    private static void closePopup() {
        PopupWindow open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // dismiss is called only on a popup that is still showing. The one-second idle then lets
        // posted callbacks and animations finish before the next tap.
        if (open != null && open.isShowing()) open.dismiss();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Before
    public void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void dramaTabShowsTheDramaNotTheRefreshLayoutsError() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View screen = TestBackend.openTab(home, "剧场").getView();
        DramaScreensTest.await(() -> TestBackend.texts(screen).contains("重生之逆袭"));
        // The title showing is not enough on its own: any text naming SmartRefreshLayout fails the
        // test.
        assertFalse(TestBackend.texts(screen).contains("SmartRefreshLayout"));
    }

    @Test
    public void dramaPlayersSpeedButtonsOpenTheirSpeedLists() throws Exception {
        // The player is built without an intent, so its speed buttons are tried with no drama
        // loaded.
        SourceDramaPlayerActivity player = Robolectric.buildActivity(SourceDramaPlayerActivity.class).setup().get();
        for (int button : new int[] {R.id.tvFullVerticalSpeed, R.id.tvFullHorizontalSpeed}) {
            player.findViewById(button).performClick();
            // popup() fails at once if the tap opened no popup window.
            View speeds = DramaScreensTest.popup();
            DramaScreensTest.await(() -> TestBackend.texts(speeds).contains("0.75倍"));
            closePopup();
        }
    }
}
