package org.evvovo.v3.dlna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.v3.dlna.bean.DeviceInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Casting: the Lebo manager's refusals and selection rules, the DLNA manager's search and device rules. */
@RunWith(RobolectricTestRunner.class)
public class CastingRulesTest {

    @Test
    public void leboManagerRefusesWithoutModuleOrDeviceAndKeepsSelectionRules() {
        LeLinkManager manager = LeLinkManager.getInstance();
        List<Integer> statuses = new ArrayList<>();
        // no module yet: the request is refused as a play error with an empty address
        manager.startTouPing("http://stream/a.m3u8", 0, (status, url) -> statuses.add(status));
        assertEquals(26, (int) statuses.get(0));
        assertNull(manager.getInfos());

        manager.initTouPingModule(RuntimeEnvironment.getApplication(), "id", "key");
        assertTrue(manager.isInitTouPingModule());
        List<List<DeviceInfo>> results = new ArrayList<>();
        manager.startSearch(results::add);
        assertEquals(1, results.size());
        assertTrue(results.get(0).isEmpty());

        // an index outside the list is stored, but selects nothing
        manager.setCurrentPosition(3);
        assertEquals(3, manager.getCurrentPosition());
        assertNull(manager.getSelectServiceInfo());
        assertFalse(manager.checkIsSameDevice(3));
        assertEquals("", manager.getSelectName());

        // with no device chosen the request is refused too
        manager.startTouPing("http://stream/a.m3u8", 10, (status, url) -> statuses.add(status));
        assertEquals(26, (int) statuses.get(1));
        assertEquals("", manager.getStreamSource());

        assertTrue(manager.release());
        assertFalse(manager.isInitTouPingModule());
        assertFalse(manager.release());
    }

    @Test
    public void dlnaManagerListsNoRendererAndKeepsPlayRequestWithoutDevice() {
        CyberManager manager = CyberManager.getInstance();
        manager.initSDK();
        assertTrue(manager.isBindSuccess());
        List<List<DeviceInfo>> results = new ArrayList<>();
        manager.startBrowse(results::add);
        assertEquals(1, results.size());
        assertNotNull(manager.getDevices());
        assertTrue(manager.getDevices().isEmpty());

        manager.setCurrentPosition(2);
        assertEquals(2, manager.getCurrentPosition());
        assertFalse(manager.isHasConnectDevice());
        assertFalse(manager.checkIsSameDevice(0));

        // saved for the renderer's play callback even with no device connected
        manager.startPlay("http://stream/b.m3u8", 30, (status, url) -> { });
        assertEquals("http://stream/b.m3u8", manager.getStreamSource());
        assertFalse(manager.isCasting());
        assertEquals("", manager.getSelectName());
    }
}
