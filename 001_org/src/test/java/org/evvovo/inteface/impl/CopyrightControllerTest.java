package org.evvovo.inteface.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.evvovo.v3.model.BlockConfigItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.helper.CommonCache;
import org.robolectric.RobolectricTestRunner;

/** The channel block rules: a channel is hidden inside its time window for users in the rule's area. */
@RunWith(RobolectricTestRunner.class)
public class CopyrightControllerTest {

    /**
     * The rules and the login area live in CommonCache's static fields, so each test leaves them
     * empty for the next; the test also calls this between its two cases.
     */
    @After
    public void clear() {
        CommonCache.blockConfigList.clear();
        CommonCache.blockConfigTvid.clear();
        CommonCache.loginArea = "";
    }

    /**
     * Parses the rule from JSON and registers it twice: the item in blockConfigList and its
     * channel id in blockConfigTvid.
     */
    private static void rule(String window) {
        BlockConfigItem item = new Gson().fromJson("{\"tvId\":\"12\",\"startEndTime\":\"" + window + "\","
                + "\"area\":\"北京\",\"minPoints\":\"0\",\"minExp\":\"0\",\"ifHiddenList\":\"YES\","
                + "\"ifBlockOverseasUsers\":\"YES\"}", BlockConfigItem.class);
        CommonCache.blockConfigList.add(item);
        CommonCache.blockConfigTvid.add(12);
    }

    @Test
    public void hidesTheChannelOnlyInItsAreaAndTimeWindow() {
        rule("20000101 00:00:00-20991231 23:59:59");
        CommonCache.loginArea = "北京市-北京-联通";
        CopyrightController c = CopyrightController.getInstance();
        assertTrue(c.isBlockShow(12));
        assertFalse(c.isBlockShow(13));
        CommonCache.loginArea = "上海市-上海-电信";
        assertFalse(c.isBlockShow(12));

        clear();
        rule("20000101 00:00:00-20010101 00:00:00");
        CommonCache.loginArea = "北京市-北京-联通";
        assertFalse(c.isBlockShow(12));
    }
}
