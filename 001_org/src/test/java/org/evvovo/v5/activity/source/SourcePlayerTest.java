package org.evvovo.v5.activity.source;

import static org.evvovo.v5.activity.source.SourceScreensTest.clickItem;
import static org.evvovo.v5.activity.source.SourceScreensTest.clickText;
import static org.evvovo.v5.activity.source.SourceScreensTest.fragment;
import static org.evvovo.v5.activity.source.SourceScreensTest.idle;
import static org.evvovo.v5.activity.source.SourceScreensTest.started;
import static org.evvovo.v5.activity.source.SourceScreensTest.tabs;
import static org.evvovo.v5.activity.source.SourceScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.king.camera.scan.AnalyzeResult;

import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.fungolive.R;
import org.evvovo.network.host.LeftState;
import org.evvovo.network.host.TestBackend;
import org.evvovo.user.UserSp;
import org.evvovo.backend.BackendServer;
import org.evvovo.v5.activity.AgreeAuthorizationActivity;
import org.evvovo.v5.activity.QrCodeScannerActivity;
import org.evvovo.v5.fragment.source.SourceMainFragment;
import org.evvovo.v5.fragment.source.SourcePlayerBottomChannelFragment;
import org.evvovo.v5.fragment.source.SourcePlayerBottomProgramFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.player.program.adapter.PortraitDateNaviAdapter;
import org.melvetor.danmaku.player.program.bean.DateNaviItem;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

/**
 * The source player opened from the Channels tab: it plays the channel's sources through the stand-in player, going
 * on to the next source when one can't be played; its bottom pages pick another channel and show the guide by day,
 * where a later programme is booked and a past one plays from the channel's look-back address; the time watched on a
 * channel is reported for it when another is picked. And the Channels tab's QR scan opening the sign-in authorisation.
 */
@RunWith(RobolectricTestRunner.class)
public class SourcePlayerTest {
    @Rule
    public final LeftState left = new LeftState();


    @Before
    public void start() throws Exception {
        TestBackend.start();
        clearSources();
    }

    @After
    public void noSourcesLeft() { // the app's store outlives the test
        clearSources();
    }

    /** No channel source configured. */
    static void clearSources() {
        MMKVUtils.getInstance().putString("channelUrls", "[]");
        MMKVUtils.getInstance().putInt("channelUrlPos", 0);
    }

    /** A saved local source: the playlist file written, and the source list holding it alone. */
    static void saveLocalSource(String fileName, String m3u) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), m3u.getBytes(StandardCharsets.UTF_8));
        MMKVUtils.getInstance().putString("channelUrls", "[{\"name\":\"本地\",\"url\":\"" + file.getAbsolutePath()
                + "\",\"configType\":1,\"channelCount\":2,\"editTime\":0}]");
    }

    static <T extends Fragment> T page(SourcePlayerActivity player, Class<T> type) {
        for (Fragment f : player.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The source player as a tap on a channel of the Channels tab (its saved source) opens it, once it plays address. */
    static SourcePlayerActivity openChannel(String name, String address) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        SourceMainFragment main = fragment(home, SourceMainFragment.class);
        TestBackend.await(() -> tabs(main).equals("默认分类|"));
        clickItem(main.requireView().findViewById(R.id.vpContent), name);
        SourcePlayerActivity player = Robolectric.buildActivity(SourcePlayerActivity.class, started(SourcePlayerActivity.class)).setup().get();
        IjkVideoView video = player.findViewById(R.id.video_view);
        TestBackend.await(() -> address.equals(video.getPlayingUrl()));
        return player;
    }

    /** A tap on the guide's day tab at index (7 today, 6 昨天, 5 前天, 9 后天). */
    static void pickDay(RecyclerView dates, int index) {
        dates.scrollToPosition(index);
        idle();
        dates.findViewHolderForAdapterPosition(index).itemView.performClick();
        idle();
    }

    /** A programme's start or end in seconds, as the guide gives it: the time on that day here. */
    public static long seconds(LocalDate day, String time) {
        return day.atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    @Test
    public void aPastProgrammePlaysFromTheChannelsLookBackAddressAndTheLiveRowPlaysLiveAgain() throws Exception {
        saveLocalSource("back.m3u", "#EXTM3U\n#EXTINF:-1,CCTV-13 新闻\nhttp://127.0.0.1/live/cctv13.m3u8\n");
        SourcePlayerActivity player = openChannel("CCTV-13 新闻", "http://127.0.0.1/live/cctv13.m3u8");
        IjkVideoView video = player.findViewById(R.id.video_view);

        // 前天's and 昨天's 新闻直播间 (00:00-23:59): each plays the look-back address with its own start and end
        SourcePlayerBottomProgramFragment guide = page(player, SourcePlayerBottomProgramFragment.class);
        RecyclerView dates = guide.requireView().findViewById(R.id.date_list);
        RecyclerView list = guide.requireView().findViewById(R.id.programlist);
        for (int day = 5; day <= 6; day++) {
            pickDay(dates, day);
            TestBackend.await(() -> texts(list).contains("回看"));
            clickItem(list, "新闻直播间");
            LocalDate date = LocalDate.now().minusDays(7 - day);
            String lookBack = "http://127.0.0.1/back/cctv13.m3u8?start=" + seconds(date, "00:00") + "&end=" + seconds(date, "23:59");
            TestBackend.await(() -> lookBack.equals(video.getPlayingUrl()));
        }
        // today's programme on air (the same row as the one played back) goes back to the live source
        pickDay(dates, 7);
        TestBackend.await(() -> texts(list).contains("直播中"));
        clickItem(list, "直播中");
        TestBackend.await(() -> "http://127.0.0.1/live/cctv13.m3u8".equals(video.getPlayingUrl()));
    }

    @Test
    public void playerFallsBackToTheNextSourceSwitchesChannelAndBooksFromTheGuide() throws Exception {
        // a saved local source: CCTV-1's (the second channel's) first address is a multicast one the player can't take
        saveLocalSource("play.m3u", "#EXTM3U\n#EXTINF:-1,CCTV-5 体育\nhttp://127.0.0.1/live/cctv5.m3u8\n"
                + "#EXTINF:-1,CCTV-1 综合\nudp://239.1.1.1:5000\nhttp://127.0.0.1/live/cctv1.m3u8\n");
        SourcePlayerActivity player = openChannel("CCTV-1 综合", "http://127.0.0.1/live/cctv1.m3u8");
        IjkVideoView video = player.findViewById(R.id.video_view);

        // the channel page lists the source's channels; a tap plays the other one
        SourcePlayerBottomChannelFragment channels = page(player, SourcePlayerBottomChannelFragment.class);
        clickItem(channels.requireView().findViewById(R.id.rv_channel), "CCTV-5 体育");
        TestBackend.await(() -> "http://127.0.0.1/live/cctv5.m3u8".equals(video.getPlayingUrl()));

        // the guide page: day tabs 前天 … 后天; the day after tomorrow's programmes can be booked
        SourcePlayerBottomProgramFragment guide = page(player, SourcePlayerBottomProgramFragment.class);
        RecyclerView dates = guide.requireView().findViewById(R.id.date_list);
        StringBuilder days = new StringBuilder();
        for (DateNaviItem day : ((PortraitDateNaviAdapter) dates.getAdapter()).getData()) days.append(day.getDate()).append('|');
        assertTrue(days.toString(), days.toString().contains("|前天|昨天|今天|明天|后天|"));
        pickDay(dates, 9);
        TestBackend.await(() -> texts(guide.requireView().findViewById(R.id.programlist)).contains("足球之夜"));
        clickItem(guide.requireView().findViewById(R.id.programlist), "足球之夜");
        assertTrue(texts(guide.requireView().findViewById(R.id.programlist)).contains("已预约"));
        DBHelper db = OpenHelperManager.getHelper(player, DBHelper.class);
        assertEquals(1, db.getOrderItemDao().queryForAll().size());
        assertEquals("足球之夜", db.getOrderItemDao().queryForAll().get(0).getProgramname());
        // the back end has it with its start time in seconds ("yyyy-MM-dd HH:mm:00")
        BackendServer server = TestBackend.server();
        TestBackend.await(() -> !server.received("device:anonymous/reservations").isEmpty());
        assertEquals(db.getOrderItemDao().queryForAll().get(0).getOrdertime() + ":00",
                server.received("device:anonymous/reservations").get(0).get("startTime").getAsString());
    }

    @Test
    public void timeWatchedBeforeASwitchIsReportedForTheChannelWatched() throws Exception {
        saveLocalSource("watch.m3u", "#EXTM3U\n#EXTINF:-1,CCTV-5 体育\nhttp://127.0.0.1/live/cctv5.m3u8\n"
                + "#EXTINF:-1,CCTV-1 综合\nhttp://127.0.0.1/live/cctv1.m3u8\n");
        SourcePlayerActivity player = openChannel("CCTV-1 综合", "http://127.0.0.1/live/cctv1.m3u8");
        // CCTV-1 (the back end's id 1) watched for two minutes (the player counts wall-clock time from its start field)
        java.lang.reflect.Field start = SourcePlayerActivity.class.getDeclaredField("startTime");
        start.setAccessible(true);
        start.set(player, new java.util.Date(System.currentTimeMillis() - 120_000));
        BackendServer server = TestBackend.server();
        int before = server.received("device:anonymous/watch_records").size();
        clickItem(page(player, SourcePlayerBottomChannelFragment.class).requireView().findViewById(R.id.rv_channel), "CCTV-5 体育");
        TestBackend.await(() -> server.received("device:anonymous/watch_records").size() > before);
        assertEquals("1", server.received("device:anonymous/watch_records").get(before).get("watchId").getAsString());
    }

    @Test
    public void qrScanOfASignInCodeOpensTheAuthorisationWhichSendsIt() throws Exception {
        // the test's own sign-in: a registered account's session kept on the device
        BackendServer server = TestBackend.start();
        try (AutoCloseable signedIn = TestBackend.signInDevice(server, "13800000009")) {
            UserSp.getInstance().putLoginType(UserSp.LoginType.MP);
            scanAndConfirm(server);
        } finally { // signed out again
            UserSp.getInstance().putLoginType(UserSp.LoginType.DEFAULT);
        }
    }

    private static void scanAndConfirm(BackendServer server) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        fragment(home, SourceMainFragment.class).requireView().findViewById(R.id.imgScanner).performClick();
        QrCodeScannerActivity scanner = Robolectric.buildActivity(QrCodeScannerActivity.class, started(QrCodeScannerActivity.class)).setup().get();
        // no camera here: the analyser's result for a scanned sign-in code is handed over as the camera would
        scanner.onScanResultCallback(new AnalyzeResult<>(new Result("https://tv.example/q/v?code=ab12", null, new ResultPoint[0], BarcodeFormat.QR_CODE)));
        assertTrue(scanner.isFinishing());
        Intent auth = started(AgreeAuthorizationActivity.class);
        assertEquals("ab12", auth.getStringExtra("code"));
        AgreeAuthorizationActivity agree = Robolectric.buildActivity(AgreeAuthorizationActivity.class, auth).setup().get();
        assertTrue(texts(agree.getWindow().getDecorView()).contains("授权登录"));
        // confirming sends the code for the signed-in account, and the screen closes
        agree.findViewById(R.id.tvConfirm).performClick();
        TestBackend.await(agree::isFinishing);
        assertEquals("ab12", server.received("user:13800000009/qrcode").get(0).get("code").getAsString());
    }
}
