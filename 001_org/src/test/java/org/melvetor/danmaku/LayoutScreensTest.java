/*
 * Taps through two screens. On the event list, a team's bet button on a match row opens a dialog
 * that names that team as winner. In the danmaku report dialogs, the ticked reasons reach the
 * report callback as text. Rows are found through the adapter's items rather than laid-out views.
 * Dialogs are shown on a bare FragmentActivity, with the main looper idled before their views are
 * read.
 */
package org.melvetor.danmaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import org.evvovo.common.dialog.BaseDialog;
import org.evvovo.fungolive.R;
import org.evvovo.network.host.TestBackend;
import org.evvovo.v3.activity.EventListActivity;
import org.evvovo.v3.model.EventsModel;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.view.DanMuReportDialog;
import org.melvetor.danmaku.view.DanMuVerticalDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Screens of the danmaku part's layouts: what a tap on them shows or sends. */
@RunWith(RobolectricTestRunner.class)
public class LayoutScreensTest {

    @Test
    public void betOnATeamOfTheMatchRowOpensTheBetDialog() throws Exception {
        TestBackend.start();
        Constants.total_money = 100;
        EventListActivity events = Robolectric.buildActivity(EventListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = events.findViewById(R.id.events_list);
        // The list fills from the back end asynchronously, so this polls until a row whose title
        // contains the match appears.
        TestBackend.await(() -> position(list, "中国 vs 日本") >= 0);
        int at = position(list, "中国 vs 日本");
        // Builds the row straight from the adapter at that index, passing no recycled view, so the
        // list need not have laid it out.
        View row = list.getAdapter().getView(at, null, list);
        assertTrue(TestBackend.texts(row).contains("投注左方|"));

        row.findViewById(R.id.s_team1).performClick();

        // ShadowDialog returns the most recently shown dialog, which is the one the bet tap
        // opened.
        Dialog bet = ShadowDialog.getLatestDialog();
        assertTrue(bet.isShowing());
        assertTrue(TestBackend.texts(bet.getWindow().getDecorView()).contains("中国获胜|"));
    }

    @Test
    public void aDanmakuReportSendsTheTickedReasons() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StringBuilder sent = new StringBuilder();
        DanMuReportDialog report = new DanMuReportDialog();
        // Each submit hands its text to this callback. The ';' appended after each one keeps the
        // two dialogs' sends apart in a single string.
        report.setReportStr("刷屏的弹幕", str -> sent.append(str).append(';'));
        open(activity, report);
        assertTrue(TestBackend.texts(report.getView()).startsWith("弹幕内容：刷屏的弹幕|恶意辱骂|"));
        report.getView().findViewById(R.id.ct_7).performClick();
        report.getView().findViewById(R.id.ct_1).performClick();
        report.getView().findViewById(R.id.tv_submit).performClick();

        DanMuVerticalDialog vertical = new DanMuVerticalDialog();
        vertical.setReportStr("刷屏的弹幕", str -> sent.append(str).append(';'));
        open(activity, vertical);
        vertical.getView().findViewById(R.id.ct_3v).performClick();
        vertical.getView().findViewById(R.id.tv_submit).performClick();

        // The first dialog's two reasons are joined by a comma, followed by the vertical dialog's
        // single reason, each ended by the callback's ';'.
        assertEquals("恶意刷屏,恶意辱骂;造谣传谣;", sent.toString());
    }

    /**
     * Shows the dialog and runs the main looper so its view exists before getView() is used.
     */
    private static void open(FragmentActivity activity, BaseDialog dialog) {
        dialog.show(activity);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Gives the index of the first EventsModel whose title contains the text, or -1. The adapter
     * null check lets the await poll before the list has an adapter.
     */
    private static int position(ListView list, String title) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof EventsModel && ((EventsModel) item).getTitle().contains(title)) return i;
        }
        return -1;
    }
}
