package org.melvetor.danmaku.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import org.evvovo.fungolive.R;
import org.evvovo.network.host.LeftState;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The simple web page's share button opens the share dialog. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    @Rule
    public final LeftState left = new LeftState();

    @Test
    public void theShareButtonOfASharablePageOpensTheShareDialog() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SystemWebViewMoreActivity.class)
                .putExtra(SystemWebViewMoreActivity.TITLE, "活动").putExtra(SystemWebViewMoreActivity.CONTENT, "一起来看")
                .putExtra(SystemWebViewMoreActivity.URL, "http://127.0.0.1/event.html").putExtra(SystemWebViewMoreActivity.SHARE, "1");
        SystemWebViewMoreActivity page = Robolectric.buildActivity(SystemWebViewMoreActivity.class, open).setup().get();
        page.findViewById(R.id.title_share).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(shown);
        assertTrue(shown.isShowing());
        assertNotNull(shown.findViewById(R.id.live_share_weixin));
    }
}
