/*
 * Checks two parsers built from configuration text. Coin levels come from a JSON list in
 * preferences, and a number of points is matched to a level and to the level after it. The
 * web-view scheme filter has a built-in list of schemes and is replaced by a configured list when
 * built from JSON.
 */
package org.evvovo.v3.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Coin levels (rich list, coin notes) and the web-view scheme filter. */
@RunWith(RobolectricTestRunner.class)
public class V3ConfigRulesTest {

    @Test
    public void coinLevelsFollowTheConfiguredThresholds() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("t", Context.MODE_PRIVATE);
        // Three levels that start at 0, 100 and 500 points.
        prefs.edit().putString("PREFS_YUNBI_DESC",
                "[{\"points\":0,\"desc\":\"a\"},{\"points\":100,\"desc\":\"b\"},{\"points\":500,\"desc\":\"c\"}]").apply();
        // The parsed list is cached in a static field, so it is cleared to make getDescList read
        // these preferences, and cleared again at the end for later tests.
        YunbiLevelDescItem.descLevelList.clear();
        List<YunbiLevelDescItem> levels = YunbiLevelDescItem.getDescList(prefs);
        assertEquals(3, levels.size());
        // The top level has no upper bound, so its end is Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, levels.get(2).end);

        assertEquals("a", YunbiLevelDescItem.getCurrentLevel(99, levels).desc);
        // A level's starting value belongs to that level: 99 falls in a and 100 in b.
        assertEquals("b", YunbiLevelDescItem.getCurrentLevel(100, levels).desc);
        assertEquals("c", YunbiLevelDescItem.getNextLevel(499, levels).desc);
        // the top level has no next one, and negative points fall in no level
        assertNull(YunbiLevelDescItem.getNextLevel(100000, levels));
        assertNull(YunbiLevelDescItem.getCurrentLevel(-1, levels));
        YunbiLevelDescItem.descLevelList.clear();
    }

    @Test
    public void webViewSchemeFilterFallsBackToItsBuiltInList() {
        ServerConfigForWebviewSchemeFilter filter = new ServerConfigForWebviewSchemeFilter();
        assertTrue(filter.checkSchemes("weixin://wap/pay?prepayid=1"));
        assertTrue(filter.checkSchemes("alipays://platformapi/startapp"));
        assertFalse(filter.checkSchemes("https://example.org/"));

        // The configured list replaces the built-in one instead of adding to it, so a scheme that
        // only the built-in list knew stops matching.
        ServerConfigForWebviewSchemeFilter configured = filter.fromJson("{\"schemes\":[\"mine://\"]}");
        assertTrue(configured.checkSchemes("mine://x"));
        assertFalse(configured.checkSchemes("alipay://x"));
    }
}
