/*
 * Robolectric tests that follow paths across the app's parts end to end: a push tap through the
 * splash and home screens, a deep link into the player, the source config menu, favourites, watch
 * history, comments, a reward popup, the player's event list, the own album, the push service
 * lookup and two image pickers. Several tests start the local test backend, and state that
 * outlives a test (the key-value store, the database, the session) is put back by the tests that
 * change it. DeviceImages keeps picture rows in memory and answers image queries, newest first
 * when asked.
 */
package org.evvovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yuyh.library.imgsel.ui.ISListActivity;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.modul.photo.ui.PhotoListActivity;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.modul.information.ui.MyInformationActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.brisarex.network.NetworkHelper;
import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.fungolive.R;
import org.evvovo.network.host.TestBackend;
import org.evvovo.push.jpush.JiGuangPushService;
import org.evvovo.v3.activity.CertficationPhotoActivity;
import org.evvovo.v3.activity.RecentWatchActivity;
import org.evvovo.v3.activity.scheme.SchemeActivity;
import org.evvovo.v3.thirdParty.JiGuangPushActivity;
import org.evvovo.v4.dialog.OpenTreasureChestDialog;
import org.evvovo.v4.service.UserService;
import org.evvovo.v5.activity.source.HomeActivity;
import org.evvovo.v5.fragment.source.SourceConfigFragment;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.activity.ComplaintActivity;
import org.melvetor.danmaku.activity.MoreActivity;
import org.melvetor.danmaku.activity.SplashActivity;
import org.melvetor.danmaku.activity.TopChannelListActivity;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.db.SourceItem;
import org.melvetor.danmaku.player.EvvovoPlayerActivity;
import org.melvetor.danmaku.player.LivePlayerTest;
import org.melvetor.danmaku.player.PortraitCommentFragment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** Parts that the program reaches only through a member once left empty or a join once missing. */
@RunWith(RobolectricTestRunner.class)
public class JoinsTest {
    static { // the host setting is read when the Application starts
        TestBackend.pointHostSetting();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Moves the paused main looper's clock one second ahead and runs every task due by then, which
     * covers short delayed posts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    /** The screens the app starts, most recent first, until the given one (fails after 20 s). */
    private static List<Intent> startsUntil(Class<?> screen) throws InterruptedException {
        // Collects starts in the order Robolectric hands them out, so the wanted screen is always
        // the last entry.
        List<Intent> started = new ArrayList<>();
        // 200 rounds of 100 ms fake idle plus 100 ms real sleep, about 20 s of real time; the
        // sleep gives background threads time to post their replies.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // Drains every start queued so far, returning as soon as the wanted class appears and
            // leaving any later starts queued for the caller.
            for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
                started.add(next);
                if (screen.getName().equals(next.getComponent().getClassName())) return started;
            }
            Thread.sleep(100);
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    @Test
    public void pushTapOpensItsPageAfterTheHomeScreen() throws Exception {
        TestBackend.start();
        // commit writes synchronously, so the value is in place before any screen reads these
        // preferences.
        app().getSharedPreferences("evvovo_prefs", Context.MODE_PRIVATE).edit().putBoolean("PREFS_Privacy_check_dialog", false).commit();
        // The message nests three levels: the target goes as a string under key1, that as a string
        // under extra, and that inside n_extras in the JMessageExtra extra.
        JSONObject target = new JSONObject().put("action", 13).put("info1", "activity/1").put("info2", "活动");
        String extra = new JSONObject().put("key1", target.toString()).toString();
        String message = new JSONObject().put("n_extras", new JSONObject().put("extra", extra)).toString();
        Robolectric.buildActivity(JiGuangPushActivity.class, new Intent().putExtra("JMessageExtra", message)).setup();

        // The first start the push screen makes is the splash screen.
        Intent splash = shadowOf(app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        // The splash screen then goes on through the home screen to the target page; startsUntil
        // waits for the page.
        List<Intent> started = startsUntil(MoreActivity.class);
        // The target's info1 path reaches the page as its prefix extra.
        assertEquals("activity/1", started.get(started.size() - 1).getStringExtra("prefix"));
        // started just before it (Robolectric hands the most recent start first)
        assertEquals(HomeActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playerLinkOpensTheChannelsPlayer() throws Exception {
        TestBackend.start();
        // The channel id goes in as sdtvid=1 in the link and must come out as the int tvid inside
        // player_bundle.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fungolive://player?sdtvid=1"));
        Robolectric.buildActivity(SchemeActivity.class, link).setup();
        Intent player = shadowOf(app()).getNextStartedActivity();
        assertEquals(EvvovoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1, player.getBundleExtra("player_bundle").getInt("tvid"));
    }

    @Test
    public void configTabMakeTopMovesTheConfigFirstAndSavesIt() throws Exception {
        // Both configs point at the same list on the local backend, so either one can load.
        String list = TestBackend.start().baseUrl() + "/source/list.txt";
        MMKVUtils.getInstance().putString("channelUrls", "[{\"name\":\"甲\",\"url\":\"" + list + "\",\"configType\":0},"
                + "{\"name\":\"乙\",\"url\":\"" + list + "\",\"configType\":0}]");
        MMKVUtils.getInstance().putInt("channelUrlPos", 0);
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            idle();
            SourceConfigFragment config = null;
            // Takes the SourceConfigFragment attached to the home screen; if none is attached,
            // config stays null and the next line throws.
            for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof SourceConfigFragment) config = (SourceConfigFragment) f;
            }
            RecyclerView rows = config.requireView().findViewById(R.id.rvContent);
            // A RecyclerView that has not been measured and laid out creates no rows; sizing it to
            // 720 by 1280 creates the view holders so row 1 can be found.
            rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 720, 1280);
            // Row 1 is 乙; its more button opens the popup used next.
            rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgMore).performClick();
            idle();
            shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tvMakeTop).performClick();
            idle();
            String saved = MMKVUtils.getInstance().getString("channelUrls", "[]");
            // Both the saved JSON and the rows' texts are checked, so the move has to reach the
            // store as well as the list.
            assertTrue(saved, saved.indexOf("乙") < saved.indexOf("甲"));
            assertTrue(TestBackend.texts(rows), TestBackend.texts(rows).indexOf("乙|") < TestBackend.texts(rows).indexOf("甲|"));
        } finally { // the app's store outlives the test
            // Resets to an empty array, the same default the read above falls back to.
            MMKVUtils.getInstance().putString("channelUrls", "[]");
        }
    }

    @Test
    public void hotListLongPressAddsAFavourite() throws Exception {
        TestBackend.start();
        TopChannelListActivity top = Robolectric.buildActivity(TopChannelListActivity.class).setup().get();
        ListView list = top.findViewById(R.id.channellist);
        // The hot list fills asynchronously from the backend, so the test waits for its first row.
        TestBackend.await(() -> list.getAdapter().getCount() > 0);
        EPGItem first = (EPGItem) list.getAdapter().getItem(0);
        // Calls the long-click listener directly, for position 0 with a freshly built row view.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        // Confirms the dialog that the long press opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // OpenHelperManager returns the app's shared helper, so this reads the same database the
        // screen wrote to.
        DBHelper db = OpenHelperManager.getHelper(app(), DBHelper.class);
        assertTrue(db.getFavouriteDao().idExists(first.getTv_id()));
        // Removes the favourite so it does not stay in the database for later tests.
        db.getFavouriteDao().deleteById(first.getTv_id());
    }

    @Test
    public void recentWatchClearAllEmptiesTheHistory() throws Exception {
        TestBackend.start();
        // a channel watched, as the player records it
        java.util.concurrent.atomic.AtomicBoolean recorded = new java.util.concurrent.atomic.AtomicBoolean();
        // The flag is set when the record call's reply arrives; the wait below holds until then.
        NetworkHelper.getInstance().obtainRetrofitService(UserService.class).recordWatch("live", 1, 60).subscribe(r -> recorded.set(true));
        TestBackend.await(recorded::get);
        RecentWatchActivity page = Robolectric.buildActivity(RecentWatchActivity.class).setup().get();
        BaseQuickAdapter<?, ?> history = (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rv)).getAdapter();
        // The page must list exactly that one watch; any leftover entry would keep this wait from
        // ending.
        TestBackend.await(() -> history.getData().size() == 1);

        TextView clear = page.findViewById(R.id.show_channel);
        assertEquals("清空", clear.getText().toString());
        clear.performClick();
        // The clear tap asks for confirmation in a dialog, and its sure button carries the clear
        // out.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        TestBackend.await(() -> history.getData().isEmpty());
    }

    @Test
    public void commentTabIsCreatedWithItsViewsBound() {
        Bundle args = new Bundle();
        args.putInt("player_type", 1);
        args.putInt("tvid", 1);
        args.putString("tvname", "CCTV-1");
        PortraitCommentFragment comments = new PortraitCommentFragment();
        comments.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, comments).commitNow();
        assertNotNull(((ListView) comments.requireView().findViewById(R.id.comment_list)).getAdapter());
        idle(); // the topic
        TextView input = comments.requireView().findViewById(R.id.give_comment);
        shadowOf(host).setCurrentFocus(input); // where the user types
        for (String text : new String[]{"第一条：今晚的比赛真好看", "第二条：解说也很精彩呢"}) { // sent signed out
            input.setText(text);
            comments.requireView().findViewById(R.id.send_button).performClick();
        }
        PortraitCommentFragment again = new PortraitCommentFragment(); // the tab opened anew lists them under 游客
        again.setArguments(args);
        // replace removes the first fragment, so the second builds its list afresh from what was
        // sent.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, again).commitNow();
        idle();
        ListView list = again.requireView().findViewById(R.id.comment_list);
        // One row per message sent, each of whose texts begins with the guest name and two spaces.
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            assertTrue(TestBackend.texts(list.getAdapter().getView(i, null, list)).startsWith("游客  "));
        }
    }

    @Test
    public void treasureChestClaimShowsTheRewardAndCloses() throws Exception {
        // the test's own sign-in (the coins go to this account, not to the device's that other tests count)
        try (AutoCloseable signedIn = TestBackend.signInDevice(TestBackend.start(), "13800000020")) {
            // The sign-in is an AutoCloseable, closed when the try block ends even if an assertion
            // fails.
            Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            OpenTreasureChestDialog chest = new OpenTreasureChestDialog(host, 10, 100, 9); // below the threshold: 立即领取
            chest.showPopupWindow();
            idle();
            // Tapping tvCancel claims the reward; the test then waits for the chest to close.
            chest.getContentView().findViewById(R.id.tvCancel).performClick();
            TestBackend.await(() -> !chest.isShowing());
            // The chest has closed, so a showing latest popup is the reward that replaced it.
            assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing()); // the red packet with the award
        }
    }

    @Test
    public void livePlayerEventTabListsTheChannelsCurrentGuess() throws Exception {
        TestBackend.start();
        DBHelper db = OpenHelperManager.getHelper(app(), DBHelper.class);
        // Stores channel 2 and its source in the database so the player opened below can find
        // them.
        db.getEPGItemDao().createOrUpdate(new EPGItem("CCTV-5", 2, "足球友谊赛", "", 0, 0, 0, "",
                "http://127.0.0.1:9/2.m3u8", 0, "央视", "央视", "", 0, 0, "", ""));
        db.getSourceItemDao().createOrUpdate(new SourceItem(2, "http://127.0.0.1:9/2.m3u8", "", ""));
        EvvovoPlayerActivity player = LivePlayerTest.open(LivePlayerTest.channel(2, 1));
        // The events list can appear after the screen does, so the wait checks both that the view
        // exists and that it has an adapter.
        TestBackend.await(() -> player.findViewById(R.id.events_list) != null
                && ((ListView) player.findViewById(R.id.events_list)).getAdapter() != null);
        ListView events = player.findViewById(R.id.events_list);
        assertEquals(501L, ((org.melvetor.danmaku.db.EventItem) events.getAdapter().getItem(0)).getId());
    }

    @Test
    public void avatarOpensTheOwnAlbumWithItsUploadButton() throws Exception {
        UserInfo me = new com.google.gson.Gson().fromJson("{\"userId\":5,\"nickName\":\"n\",\"richInfo\":{\"richNextValue\":10},\"starInfo\":{\"starNextValue\":10}}", UserInfo.class);
        UserSession.login(me, "tok");
        try {
            MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
            // the screen drops taps within 500 ms of the last one, across tests too, so the clock moves on
            // only when a tap was dropped
            Intent album = null;
            // Up to 40 taps; each tap that starts nothing moves the clock 500 ms, so at most 20 s
            // of fake time passes before the album must have opened.
            for (int i = 0; i < 40 && album == null; i++) {
                info.findViewById(R.id.fx_myinfo_pic_box).performClick();
                album = shadowOf(app()).getNextStartedActivity();
                if (album == null) ShadowSystemClock.advanceBy(Duration.ofMillis(500));
            }
            assertNotNull(album);
            assertEquals(PhotoListActivity.class.getName(), album.getComponent().getClassName());
            PhotoListActivity photos = Robolectric.buildActivity(PhotoListActivity.class, album).setup().get();
            // A single child in the top-right area: the upload button of the user's own album.
            assertEquals(1, ((android.view.ViewGroup) photos.findViewById(R.id.top_right_layout)).getChildCount());
        } finally {
            // Logs out in finally so a failure still leaves later tests signed out.
            UserSession.logout();
        }
    }

    @Test
    public void pushServiceIsFoundByTheSdksAction() {
        // Looks the service up by its action with the package pinned to the app, so only the app's
        // own manifest can answer.
        ResolveInfo found = app().getPackageManager().resolveService(
                new Intent("cn.jiguang.user.service.action").setPackage(app().getPackageName()), 0);
        assertEquals(JiGuangPushService.class.getName(), found.serviceInfo.name);
    }

    /** The device's picture store (MediaStore's images), kept in memory. */
    public static class DeviceImages extends ContentProvider {
        /**
         * Rows in insertion order; setupContentProvider builds a new provider for each test, so
         * every test begins with no pictures.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Works on a copy so insertion order is kept; only the exact string DATE_ADDED DESC
            // sorts, and the selection and its args play no part.
            List<ContentValues> sorted = new ArrayList<>(rows);
            if ((MediaStore.Images.Media.DATE_ADDED + " DESC").equals(sortOrder)) {
                // Newest first by the long DATE_ADDED value, so a picture added at 200 comes
                // before one added at 100.
                sorted.sort((a, b) -> Long.compare(b.getAsLong(MediaStore.Images.Media.DATE_ADDED), a.getAsLong(MediaStore.Images.Media.DATE_ADDED)));
            }
            // The columns are the caller's projection; a requested column that a row lacks comes
            // back as null.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : sorted) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Stores the given values object itself and returns the given URI rather than a
            // per-row one.
            rows.add(values);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Inserts one picture row through the content resolver, which reaches DeviceImages once it is
     * registered for the media authority.
     */
    private static void picture(String path, long added) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        values.put(MediaStore.Images.Media.DATE_ADDED, added);
        app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void certificationAlbumPickHandsBackTheNewestPicture() {
        // Registers DeviceImages under the media authority so the app's image queries reach it.
        Robolectric.setupContentProvider(DeviceImages.class, MediaStore.AUTHORITY);
        // Grants storage read and write so the picker's permission checks pass.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CertficationPhotoActivity cert = Robolectric.buildActivity(CertficationPhotoActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_cert_photo).performClick(); // 相册 in the picker it opens with
        idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cert).getResultCode()); // no picture on the device: cancelled

        picture("/sdcard/DCIM/old.jpg", 100);
        picture("/sdcard/DCIM/new.jpg", 200);
        // The title bar's right button opens the picker dialog again.
        cert.findViewById(com.library.ksad.R.id.iv_titlebar_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_cert_photo).performClick();
        idle();
        // new.jpg was added at 200, after old.jpg at 100, so it is the picture handed back.
        assertEquals(Activity.RESULT_OK, shadowOf(cert).getResultCode());
        assertEquals("/sdcard/DCIM/new.jpg", shadowOf(cert).getResultIntent().getStringExtra("RETURN_DATA"));
    }

    @Test
    public void complaintPickerHandsBackTheNewestPicture() {
        Robolectric.setupContentProvider(DeviceImages.class, MediaStore.AUTHORITY);
        picture("/sdcard/DCIM/old.jpg", 100);
        picture("/sdcard/DCIM/new.jpg", 200);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        // Measures and lays out the image grid so its first view holder exists to be tapped.
        RecyclerView images = complaint.findViewById(R.id.rvImages);
        images.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 720, 1280);
        images.findViewHolderForAdapterPosition(0).itemView.performClick(); // the add tile

        ShadowActivity.IntentForResult pick = shadowOf(complaint).getNextStartedActivityForResult();
        // The picker is built from the intent that was started for a result, and it finishes
        // straight away.
        ISListActivity list = Robolectric.buildActivity(ISListActivity.class, pick.intent).setup().get();
        assertTrue(list.isFinishing());
        // Hands the picker's result code and intent back to the complaint screen, as a finished
        // activity's result would arrive.
        shadowOf(complaint).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        Object first = ((BaseQuickAdapter<?, ?>) images.getAdapter()).getData().get(0);
        assertEquals("/sdcard/DCIM/new.jpg", ((org.melvetor.danmaku.bean.ReportImageItem) first).getImagePath());
        assertEquals(2, images.getAdapter().getItemCount()); // the picture and the add tile
    }
}
