/*
 * Covers screens that read local ORMLite tables and the media store. The @Before starts
 * TestBackend and fetches the DBHelper, and most tests first empty the table they use so rows from
 * other tests do not change the counts. The row helper renders one row with a null convertView and
 * flattens it through TestBackend.texts, so assertions can match substrings such as "NBA|CCTV-5|".
 * OneVideo is registered as the media store provider so the local-video screens find exactly one
 * file.
 */
package org.melvetor.danmaku.activity;

import static org.evvovo.network.host.TestBackend.texts;
import static org.junit.Assert.*;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.evvovo.fungolive.R;
import org.evvovo.network.host.LeftState;
import org.evvovo.network.host.TestBackend;
import org.junit.Before;
import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.db.ContiesItem;
import org.melvetor.danmaku.db.CustomItem;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.OrderItem;
import org.melvetor.danmaku.player.EvvovoPlayerActivity;
import org.melvetor.danmaku.player.VlcLivePlayerFragment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Screens on the local tables and files: reservations, custom channels, provincial channels, local videos. */
@RunWith(RobolectricTestRunner.class)
public class LocalScreensTest {
    @Rule
    public final LeftState left = new LeftState();

    private DBHelper db;

    @Before
    public void backend() throws Exception {
        TestBackend.start();
        // The same helper class the screens use is fetched, so rows written here are the ones the
        // screens read.
        db = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBHelper.class);
    }

    private static String row(ListView list, int i) {
        return texts(list.getAdapter().getView(i, null, list));
    }

    @Test
    public void reservationsListUpcomingOnesAndPurgeExpired() throws Exception {
        db.getOrderItemDao().deleteBuilder().delete();
        // One reservation lies in the future and one in the past; opening the screen must list
        // only the future one and remove the past one, leaving one row in the table.
        db.getOrderItemDao().create(new OrderItem(43, "2030-05-01 20:00", "CCTV-5", "NBA", 1));
        db.getOrderItemDao().create(new OrderItem(44, "2020-05-01 20:00", "CCTV-1", "新闻联播", 1));
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        ListView list = orders.findViewById(R.id.favlist);
        // The count is read right after setup, so the list must be filled synchronously from the
        // table.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(row(list, 0), row(list, 0).contains("NBA|CCTV-5|"));
        assertEquals(1, db.getOrderItemDao().countOf());
    }

    @Test
    public void customChannelIsAddedAndListed() throws Exception {
        db.getCustomDao().deleteBuilder().delete();
        CustomListActivity empty = Robolectric.buildActivity(CustomListActivity.class).setup().get();
        // With the table empty, the list screen starts the add screen at once, and that recorded
        // intent builds CustomActivity.
        Intent add = Shadows.shadowOf(empty).getNextStartedActivity();
        assertEquals(CustomActivity.class.getName(), add.getComponent().getClassName());

        CustomActivity custom = Robolectric.buildActivity(CustomActivity.class, add).setup().get();
        // A click with nothing entered must be refused with the bad-address toast, while the same
        // click after a name and address are filled saves the channel and finishes the screen.
        custom.findViewById(R.id.addonechannel).performClick();
        assertEquals("频道地址不正确", ShadowToast.getTextOfLatestToast());
        ((TextView) custom.findViewById(R.id.channelname)).setText("我的台");
        ((TextView) custom.findViewById(R.id.channelurl)).setText("http://127.0.0.1:9/mine.m3u8");
        custom.findViewById(R.id.addonechannel).performClick();
        assertTrue(custom.isFinishing());

        CustomListActivity list = Robolectric.buildActivity(CustomListActivity.class).setup().get();
        // A new list screen must read the saved row, showing one custom channel with its name
        // followed by its address.
        assertEquals("共1个自定义频道", ((TextView) list.findViewById(R.id.count_custom)).getText().toString());
        ListView rows = list.findViewById(R.id.customlist);
        assertTrue(row(rows, 0), row(rows, 0).contains("我的台|http://127.0.0.1:9/mine.m3u8|"));
    }

    @Test
    public void aTappedCustomChannelPlaysItsAddress() throws Exception {
        db.getCustomDao().deleteBuilder().delete();
        db.getCustomDao().create(new CustomItem("台一", "http://127.0.0.1:9/one.m3u8", 1));
        db.getCustomDao().create(new CustomItem("台二", "http://127.0.0.1:9/two.m3u8", 2));
        CustomListActivity list = Robolectric.buildActivity(CustomListActivity.class).setup().get();
        ((ListView) list.findViewById(R.id.customlist)).performItemClick(null, 1, 1);
        EvvovoPlayerActivity player = Robolectric.buildActivity(EvvovoPlayerActivity.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        // Idling lets the player's posted setup finish before the channel name is read, and the
        // current address is read from VlcLivePlayerFragment's static source holder.
        ShadowLooper.idleMainLooper();
        assertFalse(player.isFinishing());
        assertEquals("台二", ((TextView) player.findViewById(R.id.player_tvname)).getText().toString());
        assertEquals("http://127.0.0.1:9/two.m3u8", VlcLivePlayerFragment.mChannelSourceViewHolder.getCurrentUrl());
    }

    @Test
    public void provincialChannelsAreDownloadedIntoTheTable() throws Exception {
        db.getContiesDao().deleteBuilder().delete();
        ContiesActivity3 conties = Robolectric.buildActivity(ContiesActivity3.class).setup().get();
        // Completion is reported only as a toast, so waiting for it ensures the table is filled
        // before it is queried.
        TestBackend.await(() -> "地方台数据更新完成：）".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, db.getContiesDao().queryForEq("provinceName", "广东").size());
        assertEquals("广东卫视", db.getContiesDao().queryForEq("provinceName", "广东").get(0).getTvName());

        ListView provinces = conties.findViewById(R.id.contiesmainView);
        // The position comes from the activity's own provinces list, so the click matches the
        // order the screen built; it also serves as the row id.
        int guangdong = conties.provinces.indexOf("广东");
        provinces.performItemClick(provinces.getAdapter().getView(guangdong, null, provinces), guangdong, guangdong);
        ListView channels = conties.findViewById(R.id.subcontiesmainView);
        // Clicking a province fills the second list with that province's channels, here a single
        // one.
        assertEquals(1, channels.getAdapter().getCount());
        assertTrue(row(channels, 0), row(channels, 0).contains("广东卫视"));
    }

    /** The media store with one video, as a device's scan leaves it. */
    public static class OneVideo extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor uses the caller's projection as its columns and gets one row only for the
            // external video URI; addRow needs one value per column, so the screen's query must
            // ask for three columns, filled in this order. Any other URI gets an empty cursor.
            MatrixCursor c = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) c.addRow(new Object[]{"旅行", "旅行.mp4", "/sdcard/DCIM/Camera/旅行.mp4"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void localVideosAreGroupedByFolderAndPlayed() {
        // Registering under MediaStore.AUTHORITY makes the app's media store queries reach
        // OneVideo.
        Robolectric.buildContentProvider(OneVideo.class).create(MediaStore.AUTHORITY);
        LocalPlayerFolderActivity folders = Robolectric.buildActivity(LocalPlayerFolderActivity.class).setup().get();
        ListView list = folders.findViewById(R.id.videolistfile);
        // The single folder is named after the video's parent directory, Camera.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(row(list, 0), row(list, 0).contains("Camera"));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent opened = Shadows.shadowOf(folders).getNextStartedActivity();

        LocalPlayerVideoActivity videos = Robolectric.buildActivity(LocalPlayerVideoActivity.class, opened).setup().get();
        ListView files = videos.findViewById(R.id.videolistfile);
        assertTrue(row(files, 0), row(files, 0).contains("旅行"));
        files.performItemClick(files.getAdapter().getView(0, null, files), 0, 0);
        Intent play = Shadows.shadowOf(videos).getNextStartedActivity();
        // The play intent carries the file path as its data and player_type 2; the default 0 makes
        // a missing extra fail.
        assertEquals(Uri.parse("/sdcard/DCIM/Camera/旅行.mp4"), play.getData());
        assertEquals(2, play.getIntExtra("player_type", 0));
    }
}
