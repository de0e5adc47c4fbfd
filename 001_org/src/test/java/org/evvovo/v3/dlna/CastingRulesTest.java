package org.evvovo.v3.dlna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;
import org.evvovo.network.host.TestBackend;
import org.evvovo.v3.dlna.bean.DeviceInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Casting's rules: the Lebo manager refuses without its module or a chosen device and holds back a switch while one
 * is under way; the DLNA manager finds the stand-in TV and plays on it from the start offset once it plays.
 */
@RunWith(RobolectricTestRunner.class)
public class CastingRulesTest {

    /** What the stand-in TV answers to an AVTransport action (asked as a UPnP controller asks it): that answer. */
    public static String tv(String action, String answer) {
        // A one-element array lets the listener lambda store the device. It is read right after
        // search(), so a null here means no device had answered by then.
        Device[] tv = new Device[1];
        ControlPoint network = new ControlPoint();
        network.addDeviceChangeListener(device -> tv[0] = device);
        network.start();
        network.search("ssdp:all");
        Action ask = tv[0].getService("urn:schemas-upnp-org:service:AVTransport:1").getAction(action);
        // InstanceID 0 is the default AVTransport instance.
        ask.setArgumentValue("InstanceID", "0");
        // False means the control request failed, so the answer below would be meaningless.
        assertTrue(ask.postControlAction());
        return ask.getArgumentValue(answer);
    }

    @Test
    public void leboManagerRefusesWithoutModuleOrDeviceAndHoldsBackASecondSwitch() throws Exception {
        // A singleton: its state carries on between calls, and release() ends the test.
        LeLinkManager manager = LeLinkManager.getInstance();
        List<Integer> statuses = new ArrayList<>();
        // no module yet: the request is refused as a play error with an empty address
        manager.startTouPing("http://stream/a.m3u8", 0, (status, url) -> statuses.add(status));
        manager.initTouPingModule(RuntimeEnvironment.getApplication(), "", "");
        // with no device chosen the request is refused too
        manager.startTouPing("http://stream/a.m3u8", 0, (status, url) -> statuses.add(status));
        // Both refusals report the same status, one entry each.
        assertEquals(Arrays.asList(26, 26), statuses);
        assertEquals("请选择要投屏的设备", ShadowToast.getTextOfLatestToast());

        List<List<DeviceInfo>> found = new ArrayList<>();
        manager.startSearch(found::add);
        TestBackend.await(() -> !found.isEmpty());
        // Chooses the first device found, which the second refusal lacked.
        manager.setCurrentPosition(0);
        manager.startTouPing("http://stream/a.m3u8", 0, (status, url) -> statuses.add(status));
        TestBackend.await(() -> statuses.contains(20));
        assertEquals("http://stream/a.m3u8", tv("GetPositionInfo", "TrackURI"));

        // a switch is sent at once; a second one before the TV has answered the first is held back
        manager.startTouPing("http://stream/b.m3u8", 0, (status, url) -> statuses.add(status));
        manager.startTouPing("http://stream/c.m3u8", 0, (status, url) -> statuses.add(status));
        assertEquals("线路正在切换中，请稍等", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertEquals("http://stream/b.m3u8", tv("GetPositionInfo", "TrackURI"));
        assertEquals("http://stream/b.m3u8", manager.getStreamSource());

        manager.stopTouPing();
        // Stopping the cast leaves the TV's transport state at STOPPED.
        assertEquals("STOPPED", tv("GetTransportInfo", "CurrentTransportState"));
        manager.release();
    }

    @Test
    public void dlnaManagerFindsTheRendererAndPlaysFromTheOffset() throws Exception {
        CyberManager manager = CyberManager.getInstance();
        manager.initSDK();
        List<List<DeviceInfo>> results = new ArrayList<>();
        manager.startBrowse(results::add);
        TestBackend.await(() -> !results.isEmpty());
        assertEquals("客厅电视", results.get(0).get(0).getCybergarageDevice().getFriendlyName());

        manager.setCurrentPosition(0);
        List<Integer> statuses = new ArrayList<>();
        // a start offset is sought once the TV plays
        manager.startPlay("http://stream/b.m3u8", 30, (status, url) -> statuses.add(status));
        // RelTime is H:MM:SS. Starting at offset 30 reads "0:00:30" and later values up to
        // "0:00:39" still match while the TV keeps playing.
        TestBackend.await(() -> tv("GetPositionInfo", "RelTime").startsWith("0:00:3"));
        // Exactly one status report for the whole start.
        assertEquals(Arrays.asList(20), statuses);
        assertEquals("http://stream/b.m3u8", tv("GetPositionInfo", "TrackURI"));
        assertEquals("客厅电视", manager.getSelectName());

        manager.release();
        // The TV reaches STOPPED only some time after release(), so it is polled.
        TestBackend.await(() -> "STOPPED".equals(tv("GetTransportInfo", "CurrentTransportState")));
    }
}
