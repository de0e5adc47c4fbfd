package org.evvovo.v5.activity.source;

import static org.evvovo.v3.dlna.CastingRulesTest.tv;
import static org.evvovo.v5.activity.source.SourceScreensTest.clickItem;
import static org.evvovo.v5.activity.source.SourceScreensTest.idle;
import static org.evvovo.v5.activity.source.SourceScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import org.evvovo.fungolive.R;
import org.evvovo.network.host.TestBackend;
import org.evvovo.v5.fragment.source.SourcePlayerCastAllChannelsFragment;
import org.evvovo.v5.fragment.source.SourcePlayerCastProgramFragment;
import org.evvovo.v5.fragment.source.SourcePlayerCastQualityFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

/**
 * Casting from the source player with Wi-Fi on: the cast pages find the stand-in TV, cast the playing channel to it,
 * send it again from the quality page, cast another channel from the channel page, and stop.
 */
@RunWith(RobolectricTestRunner.class)
public class CastingTest {

    @Before
    public void start() throws Exception {
        // The back end is started before the saved source list is emptied, so no source left by an
        // earlier test is the one opened here.
        TestBackend.start();
        SourcePlayerTest.clearSources();
    }

    @After
    public void noSourcesLeft() { // the app's store outlives the test
        SourcePlayerTest.clearSources();
    }

    /**
     * Both parts are needed because a stopped TV still reports its last track, as the closing
     * assertions show. The track must match exactly and the state must be PLAYING.
     */
    private static boolean tvPlays(String address) {
        return address.equals(tv("GetPositionInfo", "TrackURI")) && "PLAYING".equals(tv("GetTransportInfo", "CurrentTransportState"));
    }

    @Test
    public void castsThePlayingChannelToTheTvSwitchesQualityAndChannelAndStops() throws Exception {
        SourcePlayerTest.saveLocalSource("cast.m3u", "#EXTM3U\n#EXTINF:-1,CCTV-5 体育\nhttp://127.0.0.1/live/cctv5.m3u8\n"
                + "#EXTINF:-1,CCTV-1 综合\nhttp://127.0.0.1/live/cctv1.m3u8\n");
        // Wi-Fi on: the phone at 192.168.1.20 on "家里"; location may be read
        Context app = RuntimeEnvironment.getApplication();
        // A connected Wi-Fi network is made the active one, because the cast page only searches
        // and shows its SSID when it sees Wi-Fi.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("家里");
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.20"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // Android gives an app the Wi-Fi SSID only while it holds location permission, so without
        // this the "家里" check would fail.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        SourcePlayerActivity player = SourcePlayerTest.openChannel("CCTV-1 综合", "http://127.0.0.1/live/cctv1.m3u8");

        // the cast button opens the cast pages; the search finds the TV
        player.findViewById(R.id.imgCast).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View cast = dialog.getWindow().getDecorView();
        // texts() ends every label with '|', so the trailing '|' requires a label that is exactly
        // this text.
        assertTrue(texts(cast), texts(cast).contains("当前WIFI：家里|"));
        View devices = cast.findViewById(R.id.recycleView);
        // The device search answers later, so this polls until the TV's row and its button are
        // listed.
        TestBackend.await(() -> texts(devices).contains("客厅电视|立即投屏|"));

        // casting the playing channel: the TV is sent its address, the loopback host made the phone's
        clickItem(devices, "客厅电视");
        // Here the TV is sent the channel's address with the phone's Wi-Fi address in place of
        // 127.0.0.1.
        TestBackend.await(() -> tvPlays("http://192.168.1.20/live/cctv1.m3u8"));
        // the programme page shows the channel's guide by day
        assertTrue(texts(SourcePlayerTest.page(player, SourcePlayerCastProgramFragment.class).requireView()).matches("(?s).*\\|昨天\\|周.\\|今天\\|周.\\|明天\\|.*"));

        // the TV stopped by its own remote: the quality page sends the channel again
        tv("Stop", null);
        SourcePlayerCastQualityFragment quality = SourcePlayerTest.page(player, SourcePlayerCastQualityFragment.class);
        clickItem(quality.requireView().findViewById(R.id.rv), "高清  720P");
        TestBackend.await(() -> tvPlays("http://192.168.1.20/live/cctv1.m3u8"));

        // another channel from the channel page (its tab turns the pager to it)
        ((ViewPager2) cast.findViewById(R.id.vpContent)).setCurrentItem(2, false);
        idle();
        SourcePlayerCastAllChannelsFragment channels = SourcePlayerTest.page(player, SourcePlayerCastAllChannelsFragment.class);
        clickItem(channels.requireView().findViewById(R.id.rv_channel), "CCTV-5 体育");
        TestBackend.await(() -> tvPlays("http://192.168.1.20/live/cctv5.m3u8"));

        // closing while casting asks first; yes stops the TV
        cast.findViewById(R.id.close).performClick();
        idle();
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(ask), texts(ask).contains("正在投屏中,确定要退出投屏么？"));
        ask.findViewById(R.id.tv_sure).performClick();
        idle();
        // After the stop the TV keeps its last track, so this proves the last thing cast was the
        // channel page's pick.
        assertEquals("STOPPED", tv("GetTransportInfo", "CurrentTransportState"));
        assertEquals("http://192.168.1.20/live/cctv5.m3u8", tv("GetPositionInfo", "TrackURI"));
    }
}
