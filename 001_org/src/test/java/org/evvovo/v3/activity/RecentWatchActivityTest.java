/*
 * Opens the recent-watch screen signed out and checks that the history list's empty page shows a
 * sign-in tip which opens the login screen when tapped.
 */
package org.evvovo.v3.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.evvovo.fungolive.R;
import org.evvovo.network.host.TestBackend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.activity.login.LoginActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Recent watch, signed out: the channel history's empty page asks to sign in and opens the login. */
@RunWith(RobolectricTestRunner.class)
public class RecentWatchActivityTest {
    @Test
    public void signedOutHistoryAsksToSignIn() throws Exception {
        TestBackend.start();
        RecentWatchActivity page = Robolectric.buildActivity(RecentWatchActivity.class).setup().get();
        View list = page.findViewById(R.id.rv);
        // The empty page is a row of the list, so each poll measures and lays the list out at
        // 720×1280 to make it bind; tv_tip exists only after that.
        TestBackend.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            return page.findViewById(R.id.tv_tip) != null;
        });
        assertEquals("哎呀，您还没有登录哦", ((TextView) page.findViewById(R.id.tv_tip)).getText().toString());

        // Tapping the empty page's layout must start LoginActivity.
        page.findViewById(R.id.ll_layout).performClick();
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
