/*
 * Checks the named search history: newest first, a repeat moved up rather than doubled, at most
 * the maximum kept, stored under its name and emptied by clear.
 */
package org.evvovo.common.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.evvovo.common.core.AppCore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistorySPUtilsTest {

    @Test
    public void searchHistoryKeepsNewestFirstWithoutRepeatsUpToMax() {
        AppCore.init(RuntimeEnvironment.getApplication(), false);
        HistorySPUtils history = new HistorySPUtils("test_history", 3);
        history.put("cctv");
        history.put("news");
        history.put("");
        history.put("cctv");
        history.put("sports");
        history.put("movie");
        // Newest first the puts give movie, sports, cctv, the empty entry, news, with cctv moved
        // up once; a maximum of 3 keeps three. A fresh instance reads them back.
        assertEquals(Arrays.asList("movie", "sports", "cctv"), new HistorySPUtils("test_history", 3).getList());
        history.clear();
        assertEquals(0, history.getList().size());
    }
}
