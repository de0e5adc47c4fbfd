/*
 * Two Robolectric screen tests. The first opens SystemWebViewMoreActivity with a title, content,
 * URL and share flag "1", clicks the share button, and checks that the latest dialog is showing
 * and holds the live_share_weixin view. The second installs a WebView shadow that records the
 * thread on which destroy runs. It then takes WebPlayerActivity through its whole lifecycle, waits
 * for destroy and checks that it ran on the main looper's thread.
 */
package org.melvetor.danmaku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.evvovo.fungolive.R;
import org.evvovo.network.host.LeftState;
import org.evvovo.network.host.TestBackend;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The simple web page's share button opens the share dialog; the web player destroys its WebView on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    @Rule
    public final LeftState left = new LeftState();

    /** a WebView that notes the thread its destroy ran on (a device's WebView refuses any thread but its own) */
    @Implements(WebView.class)
    public static class ThreadNotingWebView extends ShadowWebView {
        /**
         * Written on whichever thread destroy runs and read by the polling test, hence volatile;
         * being static, the test reads it without the shadow instance.
         */
        static volatile Thread destroyedOn;

        @Implementation
        protected void destroy() {
            // The thread is recorded first, and then the shadow's normal destroy still runs.
            destroyedOn = Thread.currentThread();
            super.destroy();
        }
    }

    @Test
    public void theShareButtonOfASharablePageOpensTheShareDialog() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SystemWebViewMoreActivity.class)
                .putExtra(SystemWebViewMoreActivity.TITLE, "活动").putExtra(SystemWebViewMoreActivity.CONTENT, "一起来看")
                .putExtra(SystemWebViewMoreActivity.URL, "http://127.0.0.1/event.html").putExtra(SystemWebViewMoreActivity.SHARE, "1");
        // setup() takes the page through create, start and resume so its title bar and share
        // button exist before the click.
        SystemWebViewMoreActivity page = Robolectric.buildActivity(SystemWebViewMoreActivity.class, open).setup().get();
        page.findViewById(R.id.title_share).performClick();
        // getLatestDialog returns the most recently created dialog, so it has to be the one the
        // share click opened.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(shown);
        assertTrue(shown.isShowing());
        assertNotNull(shown.findViewById(R.id.live_share_weixin));
    }

    @Test
    @Config(shadows = ThreadNotingWebView.class)
    public void theWebPlayerDestroysItsWebViewOnTheMainThreadAfterTheZoomTimeout() throws Exception {
        // The field is static, so it is cleared first to keep a value from an earlier test from
        // satisfying the wait.
        ThreadNotingWebView.destroyedOn = null;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebPlayerActivity.class)
                .putExtra("url", "http://127.0.0.1/page.html").putExtra("title", "CCTV-5");
        // The WebView's destroy can come after the activity's own destroy, so the test polls for
        // it instead of checking right away.
        Robolectric.buildActivity(WebPlayerActivity.class, open).setup().pause().stop().destroy();
        TestBackend.await(() -> ThreadNotingWebView.destroyedOn != null);
        assertEquals(Looper.getMainLooper().getThread(), ThreadNotingWebView.destroyedOn);
    }
}
