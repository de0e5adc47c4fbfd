/*
 * Tests the settings hub, the message centre and the complaint form against TestBackend. The
 * @Before keeps the server handle that start returns so a test can count the requests it received.
 * The settings test runs from a real cache file through the size label, the confirmation dialogs
 * for clearing and for logout, and then into the general settings list. The message test first
 * sends twelve reservations through the app's HTTP client, so more messages exist than fit on one
 * page.
 */
package org.melvetor.danmaku.activity;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import org.evvovo.backend.BackendServer;
import org.evvovo.fungolive.R;
import org.evvovo.network.host.TestBackend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.helper.Constants;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.RandomAccessFile;

/** The settings hub (cache size and clearing, logout, general settings), the message centre and the report form. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndMessagesTest {
    private BackendServer server;

    @Before
    public void backend() throws Exception {
        server = TestBackend.start();
    }

    @Test
    public void settingsClearTheCacheLogOutAndMirrorThePreferences() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "pictures.bin");
        try (RandomAccessFile f = new RandomAccessFile(cached, "rw")) {
            // setLength gives the file 3 MiB without writing any data, so the label must show at
            // least 3.
            f.setLength(3 * 1024 * 1024);
        }
        SharedPreferences prefs = org.melvetor.danmaku.helper.PrefsUtils.getPrefs(app);
        prefs.edit().putInt("userlogintype", 1).commit();
        NewSettingsActivity settings = Robolectric.buildActivity(NewSettingsActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.cache_size);
        // The label reads like "(大小：3.0M)"; deleting every character other than digits and dots
        // leaves "3.0" to parse.
        TestBackend.await(() -> size.getText().toString().matches("\\(大小：[0-9.]+M\\)"));
        assertTrue(size.getText().toString(), Double.parseDouble(size.getText().toString().replaceAll("[^0-9.]", "")) >= 3);

        settings.findViewById(R.id.clean_cache).performClick();
        // Clearing and logout each ask for confirmation, and the positive button of the latest
        // alert dialog accepts it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After clearing, the file must be gone and the label must start at 0.0.
        TestBackend.await(() -> !cached.exists() && size.getText().toString().startsWith("(大小：0.0"));

        settings.findViewById(R.id.setting_logout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The login type must change from the seeded 1 to 4, and the logout entry must be hidden.
        assertEquals(4, prefs.getInt("userlogintype", 0));
        assertEquals(android.view.View.INVISIBLE, settings.findViewById(R.id.setting_logout).getVisibility());

        // general settings: ticking "Wi-Fi only" is mirrored into the settings file the player reads
        settings.findViewById(R.id.setting_general).performClick();
        Intent opened = Shadows.shadowOf(settings).getNextStartedActivity();
        SettingsActivity general = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        ListView list = general.getListView();
        // Searches the adapter for the Preference keyed as the Wi-Fi-only checkbox and keeps its
        // position in row.
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object p = list.getAdapter().getItem(i);
            if (p instanceof android.preference.Preference
                    && SettingsActivity.ONLY_WIFI_SETTINGS_CHECKBOX.equals(((android.preference.Preference) p).getKey())) row = i;
        }
        // Clicking the row toggles the checkbox, and the value is then read from the separate
        // preferences file named by SETTINGSPREFERENCE_NAME.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        assertTrue(app.getSharedPreferences(Constants.SETTINGSPREFERENCE_NAME, Context.MODE_PRIVATE)
                .getBoolean(SettingsActivity.ONLY_WIFI_SETTINGS_CHECKBOX, false));
    }

    @Test
    public void messagesComeTenToAPage() throws Exception {
        // each reservation (sent through the app's client, as the app's account) leaves a message
        int[] answered = {0};
        for (int i = 0; i < 12; i++) {
            com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
            params.put("tvId", "9");
            params.put("tvName", "CCTV-5");
            params.put("title", "Match" + i);
            org.melvetor.danmaku.helper.PostClientWithCookie.probeGet("api/order/match", params,
                    new com.loopj.android.http.TextHttpResponseHandler() {
                        @Override public void onSuccess(int code, org.apache.http.Header[] headers, String body) { answered[0]++; }
                        @Override public void onFailure(int code, org.apache.http.Header[] headers, String body, Throwable e) { }
                    }, RuntimeEnvironment.getApplication());
        }
        TestBackend.await(() -> answered[0] == 12);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = messages.findViewById(R.id.message_list);
        // After at least ten rows arrive, idling lets late callbacks land, and the count must
        // still be exactly ten, one page.
        TestBackend.await(() -> list.getAdapter().getCount() >= 10); // the first page, whole
        ShadowLooper.idleMainLooper();
        assertEquals(10, list.getAdapter().getCount());
        android.view.View first = list.getAdapter().getView(0, null, list);
        assertTrue(((TextView) first.findViewById(R.id.message)).getText().toString().startsWith("预约成功：CCTV-5 Match"));
    }

    @Test
    public void reportWithoutPhotosIsSent() throws Exception {
        androidx.fragment.app.FragmentActivity host =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        org.evvovo.v4.manager.JumpManager.getInstance().jumpComplain(host, "v1", "进球集锦", "作者甲",
                org.evvovo.v4.emum.ComplaintType.VIDEO);
        ComplaintActivity report = Robolectric.buildActivity(ComplaintActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("进球集锦", ((TextView) report.findViewById(R.id.tvVideoName)).getText().toString());
        // Counting event_probe requests beforehand lets the later check prove the submit sent at
        // least one more.
        int before = server.received("event_probe").size();
        androidx.recyclerview.widget.RecyclerView questions = report.findViewById(R.id.rvQuestion);
        // The first question is chosen and a description entered so the form is complete before it
        // is committed.
        questions.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((TextView) report.findViewById(R.id.etDesc)).setText("标题党");
        report.findViewById(R.id.tvCommit).performClick();
        // sent: the form is emptied for another report
        TestBackend.await(() -> ((TextView) report.findViewById(R.id.etDesc)).getText().length() == 0);
        assertTrue(server.received("event_probe").size() > before);
    }
}
