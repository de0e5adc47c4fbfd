/*
 * Opens the channel screens one at a time with Robolectric against TestBackend. Each test waits
 * until the screen's adapter holds the back end's rows, checks the rows, and then clicks items to
 * inspect the intents they start. Clicks that lead to playback are followed into
 * EvvovoPlayerActivity through LivePlayerTest.open, to check that the player's channel panel is
 * built from the list that was tapped. Some tests seed the ORMLite tables or the preferences
 * first, and the shake, VIP, licence and reminder tests rely on shadows of sensors, dialogs,
 * toasts and notifications.
 */
package org.melvetor.danmaku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.evvovo.fungolive.R;
import org.evvovo.network.host.LeftState;
import org.evvovo.network.host.ServiceHostManager;
import org.evvovo.network.host.TestBackend;
import org.evvovo.user.UserSp;
import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.db.FavouriteItem;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.PrefsUtils;
import org.melvetor.danmaku.player.EvvovoPlayerActivity;
import org.melvetor.danmaku.player.LivePlayerTest;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** The channel screens reached from the "me" and channel pages: hot list, today's picks, shake, favourites, VIP, licences. */
@RunWith(RobolectricTestRunner.class)
public class ChannelScreensTest {
    @Rule
    public final LeftState left = new LeftState();


    /**
     * Returns the text of the child with the given id inside one row; the cast fails if that child
     * is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void hotChannelListShowsTheMostWatchedChannelsOfTheBackEnd() throws Exception {
        TestBackend.start();
        CommonCache.topChList.clear(); // a hot list of an earlier test is reused for ten minutes, without its guide rows
        TopChannelListActivity top = Robolectric.buildActivity(TopChannelListActivity.class).setup().get();
        ListView list = top.findViewById(R.id.channellist);
        TestBackend.await(() -> list.getAdapter().getCount() > 0);
        // A null convertView makes the adapter inflate a fresh row, so its texts can be read
        // without any list layout pass.
        View first = list.getAdapter().getView(0, null, list);
        // most watched first, with its count of viewers from the hot list
        assertEquals("CCTV-1 综合", text(first, R.id.tvname));
        assertEquals(1200, ((EPGItem) list.getAdapter().getItem(0)).getData1());
        assertEquals("CCTV-5 体育", ((EPGItem) list.getAdapter().getItem(1)).getTvName());
        // a hot channel plays with the hot channels in its channel panel (换台)
        list.performItemClick(first, 0, 0);
        // The started intent's player_bundle extra is handed to LivePlayerTest.open, which builds
        // the player screen from it.
        EvvovoPlayerActivity player = LivePlayerTest.open(shadowOf(top).getNextStartedActivity().getBundleExtra("player_bundle"));
        player.findViewById(R.id.player_button_change_channel).performClick();
        // The panel is the first child of player_channel_view, and its items are the channel names
        // themselves, so item 1 equals the second hot channel's name.
        ListView panel = (ListView) ((ViewGroup) player.findViewById(R.id.player_channel_view)).getChildAt(0);
        assertEquals(list.getAdapter().getCount(), panel.getAdapter().getCount());
        assertEquals("CCTV-5 体育", panel.getAdapter().getItem(1));
    }

    /** The 央视 channel list (tag 央视) once its rows have come from the back end. */
    public static ChannelListActivity cctvChannels() throws Exception {
        // The intent carries the tag and the display name as extras; the activity is returned only
        // after its grid has rows.
        ChannelListActivity channels = Robolectric.buildActivity(ChannelListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChannelListActivity.class).putExtra("tag", "央视").putExtra("name", "央视频道")).setup().get();
        GridView grid = channels.findViewById(R.id.channelgridlist);
        // The adapter may still be unset while the load runs, so it is checked for null before
        // getCount is called.
        TestBackend.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        return channels;
    }

    @Test
    public void withTheHotGamesUnreachableASportsRowInOneColumnOpensItsOwnChannel() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // a sports channel stored from an earlier visit, beside the one the back end lists
        OpenHelperManager.getHelper(app, DBHelper.class).getEPGItemDao().createOrUpdate(new EPGItem("体育赛事", 21, "足球之夜", "", 0, 0, 30, "",
                "http://127.0.0.1/live/sports21.m3u8", 0, "体育", "", "", 0, 0, "", ""));
        // commit writes synchronously, so the activity built below reads these flags in its setup.
        PrefsUtils.getPrefs(app).edit().putBoolean("isdoublelist", false).putBoolean("firstchannelguide", false).commit();
        ServiceHostManager hosts = ServiceHostManager.getInstall();
        String gamesHost = hosts.a8_service;
        // a8_service is swapped for a path the replacement server does not serve, so that request
        // fails; the finally block restores the saved host for later tests.
        hosts.a8_service = TestBackend.server().baseUrl() + "/unreachable";
        try {
            ChannelListActivity channels = Robolectric.buildActivity(ChannelListActivity.class, new Intent(app,
                    ChannelListActivity.class).putExtra("tag", "体育").putExtra("name", "体育频道")).setup().get();
            ListView list = channels.findViewById(R.id.channellist);
            // Exactly two rows are expected: the stored channel and the one the back end lists.
            TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
            for (int position = 0; position < 2; position++) {
                list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
                Intent play = shadowOf(channels).getNextStartedActivity();
                // Each tap must start the player with the tapped row's own tv id, for example 21
                // for the stored sports row.
                assertEquals(((EPGItem) list.getAdapter().getItem(position)).getTv_id(), play.getBundleExtra("player_bundle").getInt("tvid"));
            }
        } finally {
            hosts.a8_service = gamesHost;
        }
    }

    @Test
    public void channelRowsShowTheProgrammeOnAirNotTheChannelName() throws Exception {
        TestBackend.start();
        GridView grid = cctvChannels().findViewById(R.id.channelgridlist);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            // A row whose programme text equals its channel name fails, and the channel name is
            // used as the message to identify it.
            assertFalse(text(row, R.id.tv_name), text(row, R.id.program_name).equals(text(row, R.id.tv_name)));
        }
    }

    @Test
    public void todayAspectListsTheDaysPicks() throws Exception {
        TestBackend.start();
        TodayAspectActivity today = Robolectric.buildActivity(TodayAspectActivity.class).setup().get();
        assertEquals("今日看点", ((TextView) today.findViewById(R.id.appname)).getText().toString());
        GridView grid = today.findViewById(R.id.todaylist);
        // Two picks are expected, and the second row must contain both the programme title and the
        // channel name combined with its time range.
        TestBackend.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        View row = grid.getAdapter().getView(1, null, grid);
        assertTrue(row.toString(), rowTexts(row).contains("篮球直播") && rowTexts(row).contains("CCTV-5 体育 20:00~23:59"));
    }

    /**
     * Depth-first walk that appends each TextView's text followed by "|", including hidden views,
     * so a row with labels A and B gives "A|B|"; other leaf views add nothing.
     */
    private static String rowTexts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(rowTexts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void aShakeAsksForAChannelAndItsResultPlays() throws Exception {
        TestBackend.start();
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        // The accelerometer is registered with the shadow SensorManager before the activity is
        // built, so the activity can find a sensor to listen to.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ShakeActivity shake = Robolectric.buildActivity(ShakeActivity.class).setup().get();
        // a jolt of 30 m/s² across the phone
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {30f, 0f, 9.8f}).build());
        // The vibration and the shaking tip are checked straight after the event, so both must
        // happen within the listener callback.
        assertTrue(shadowOf((android.os.Vibrator) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.VIBRATOR_SERVICE)).isVibrating());
        assertEquals(View.VISIBLE, shake.findViewById(R.id.shaking_tip).getVisibility());

        GridView grid = shake.findViewById(R.id.shake_content);
        TestBackend.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("CCTV-1 综合", text(row, R.id.tvname));
        grid.performItemClick(row, 0, 0);
        Intent play = shadowOf(shake).getNextStartedActivity();
        assertEquals(EvvovoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The first playlist entry must be the stream address the back end gives for that channel.
        assertEquals("http://127.0.0.1/live/cctv1.m3u8", play.getBundleExtra("player_bundle").getStringArrayList("playlist").get(0));
    }

    @Test
    public void aFavouriteShowsAndDeletingItRemovesItFromListAndTable() throws Exception {
        TestBackend.start();
        DBHelper db = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBHelper.class);
        // Two guide rows are stored with tv ids 2 and 3, each with a matching favourite; id 2 is
        // the CCTV-5 row that must come first.
        db.getEPGItemDao().createOrUpdate(new EPGItem("CCTV-5 体育", 2, "NBA", "", 0, 0, 30, "", "", 0, "", "", "", 0, 0, "", ""));
        db.getEPGItemDao().createOrUpdate(new EPGItem("CCTV-13 新闻", 3, "新闻", "", 0, 0, 30, "", "", 0, "", "", "", 0, 0, "", ""));
        db.getFavouriteDao().create(new FavouriteItem(2));
        db.getFavouriteDao().create(new FavouriteItem(3));
        db.getEPGItemDao().updateBuilder().updateColumnValue("long1", 0L).update(); // stored long ago: the list asks for their guide
        FavouriteActivity fav = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        GridView grid = fav.findViewById(R.id.favlist);
        TestBackend.await(() -> grid.getAdapter().getCount() == 2);
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("CCTV-5 体育", text(row, R.id.tvname));
        // a favourite plays with the favourites in its channel panel (换台)
        grid.performItemClick(row, 0, 0);
        EvvovoPlayerActivity player = LivePlayerTest.open(shadowOf(fav).getNextStartedActivity().getBundleExtra("player_bundle"));
        player.findViewById(R.id.player_button_change_channel).performClick();
        ListView panel = (ListView) ((ViewGroup) player.findViewById(R.id.player_channel_view)).getChildAt(0);
        // The player's channel panel lists both favourites.
        assertEquals(2, panel.getAdapter().getCount());

        // The delete switch changes how rows render, so the row is fetched again through getView
        // to see its now visible delete button.
        fav.findViewById(R.id.recent_watch_delete).performClick();
        row = grid.getAdapter().getView(0, null, grid);
        assertEquals(View.VISIBLE, row.findViewById(R.id.delete_button).getVisibility());
        row.findViewById(R.id.delete_button).performClick();
        // The deletion must reach both places: the adapter drops from 2 rows to 1, and favourite
        // id 2 is removed from the table.
        assertEquals(1, grid.getAdapter().getCount());
        assertFalse(db.getFavouriteDao().idExists(2));
    }

    @Test
    public void vipScreenShowsNoVipAndAPaymentStaysUnpaid() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        UserSp.getInstance().putLoginType(UserSp.LoginType.MP); // the test's own sign-in
        // The sign-in type and these preferences are stored before the screen is built, so it
        // reads them during setup.
        PrefsUtils.getPrefs(app).edit().putInt("totalmoney", 3000).putString("userserialid", "u1").commit();
        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class).setup().get();
        assertEquals("VIP到期时间：", ((TextView) vip.findViewById(R.id.vip_info)).getText().toString());
        vip.findViewById(R.id.btn_vip_1).performClick();
        // The purchase button opens a confirmation AlertDialog, and its positive button sends the
        // payment request.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the failure toast appears, the VIP state and the expiry label must both be
        // unchanged.
        TestBackend.await(() -> "VIP购买失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AdsHelper.isVIP());
        assertEquals("VIP到期时间：", ((TextView) vip.findViewById(R.id.vip_info)).getText().toString());
    }

    @Test
    public void licenceScreenListsTheLicencesAndOpensOne() {
        LicenseActivity licences = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        RecyclerView rv = licences.findViewById(R.id.rv);
        // Idling runs RecyclerView's posted layout; before that, findViewHolderForAdapterPosition
        // has no holders to return.
        ShadowLooper.idleMainLooper();
        assertEquals(3, rv.getAdapter().getItemCount());
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("营业执照", text(first, R.id.tvTitle));
        first.performClick();
        Intent open = shadowOf(licences).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void signInReminderNotifies() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // onReceive is called directly with the broadcast intent, and the remind_id extra 7 is the
        // id the notification is looked up by.
        new SignInRemindReceiver().onReceive(app, new Intent("signin_remind").putExtra("remind_id", 7));
        // The title is read from the notification extras under android.title, the key behind
        // Notification.EXTRA_TITLE.
        assertEquals("每天签到赚云币喔~", shadowOf(nm).getNotification(7).extras.getString("android.title"));

        // The service is created and then given startCommand with flags 0 and startId 1; the
        // intent's id extra 9 is the notification id checked next.
        Robolectric.buildService(AlarmService.class, new Intent("org.evvovo.v3.recommendsport").putExtra("id", 9)).create().startCommand(0, 1);
        assertNotNull(shadowOf(nm).getNotification(9));
        assertEquals("您预约的体育直播已开始！", shadowOf(nm).getNotification(9).extras.getString("android.title"));
    }
}
