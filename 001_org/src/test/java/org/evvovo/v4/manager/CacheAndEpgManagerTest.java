/*
 * Checks two storage and decoding helpers. The cache manager stores objects as JSON under a key
 * and reads them back as a typed object or list; an entry that fails to parse reads as null and is
 * removed. The EPG decoder removes padding characters from a text before decoding it from Base64.
 */
package org.evvovo.v4.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import java.util.Arrays;
import java.util.List;

import org.evvovo.common.core.AppCore;
import org.evvovo.common.utils.MMKVUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheAndEpgManagerTest {
    /**
     * A plain holder with two fields that the cache writes out to JSON and reads back into.
     */
    public static class Item {
        String name;
        int id;
    }

    @Test
    public void cacheKeepsTypedListsAndDropsUnreadableEntries() {
        AppCore.init(RuntimeEnvironment.getApplication(), false);
        Item a = new Item();
        a.name = "CCTV-1";
        a.id = 1;
        CacheManager.getInstance().putCache("/navigation/home", Arrays.asList(a));
        List<Item> back = CacheManager.getInstance().getListCache("/navigation/home", Item.class);
        assertEquals("CCTV-1", back.get(0).name);
        assertEquals(1, back.get(0).id);

        // a value that isn't the JSON asked for reads as null and its key is removed
        CacheManager.getInstance().putCache("bad", "{not json");
        // The read fails to parse, so it returns null and removes the key; the raw read below then
        // finds nothing and gives "".
        assertNull(CacheManager.getInstance().getCache("bad", Item.class));
        assertEquals("", CacheManager.getInstance().getCache("bad"));
        assertNull(CacheManager.getInstance().getListCache("missing", Item.class));
    }

    @Test
    public void epgDropsTwoLeadingCharsAndTheOneAtTwentyBeforeBase64() {
        String payload = Base64.encodeToString("{\"epg\":[1,2,3]}".getBytes(), Base64.NO_WRAP);
        // Worked example: the wire text is "xy", then the first 20 Base64 characters, then "#",
        // then the rest; once the two leading characters are gone, "#" sits at index 20, and
        // removing it gives back the payload.
        String wire = "xy" + payload.substring(0, 20) + "#" + payload.substring(20);
        assertEquals("{\"epg\":[1,2,3]}", EpgManager.getInstance().decodeEPG(wire));
        // Input too short to hold the padding decodes to null.
        assertNull(EpgManager.getInstance().decodeEPG("x"));
    }
}
