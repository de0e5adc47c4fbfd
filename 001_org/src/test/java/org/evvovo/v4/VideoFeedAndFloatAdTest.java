/*
 * Checks two JSON readers of the newer feed. A Gson adapter registered for BaseVideoInfo turns
 * each feed item into the subclass its contentType names, and an unknown type falls back to the
 * base class. The float-ad manager stores a JSON list under a key, reads the items back as
 * objects, and is emptied by an empty list; AppCore is set up first.
 */
package org.evvovo.v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.evvovo.common.core.AppCore;
import org.evvovo.fungolive.VideoModelTypeAdapter;
import org.evvovo.v3.model.AdFloatItem;
import org.evvovo.v4.bean.BaseVideoInfo;
import org.evvovo.v4.bean.VideoLiveEntity;
import org.evvovo.v4.bean.VideoShortEntity;
import org.evvovo.v4.bean.VideoSmallEntity;
import org.evvovo.v4.emum.AdFloatItemType;
import org.evvovo.v4.manager.AdFloatManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoFeedAndFloatAdTest {

    @Test
    public void feedItemsParseToTheClassOfTheirContentType() {
        // The adapter is registered for the base type, so every element of the list goes through
        // it.
        Gson gson = new GsonBuilder().registerTypeAdapter(BaseVideoInfo.class, new VideoModelTypeAdapter()).create();
        List<BaseVideoInfo> feed = gson.fromJson("[{\"contentType\":\"live\",\"contentId\":1},"
                + "{\"contentType\":\"short_video\",\"contentId\":2},{\"contentType\":\"small_video\",\"contentId\":3},"
                + "{\"contentType\":\"program_collection\",\"contentId\":4}]", new TypeToken<List<BaseVideoInfo>>() {}.getType());
        assertEquals(VideoLiveEntity.class, feed.get(0).getClass());
        assertTrue(feed.get(0).isChannel());
        assertEquals(VideoShortEntity.class, feed.get(1).getClass());
        assertEquals(VideoSmallEntity.class, feed.get(2).getClass());
        assertTrue(feed.get(2).isVideo());
        // An unknown contentType still yields an object, of the base class, that keeps its
        // contentId.
        assertEquals(BaseVideoInfo.class, feed.get(3).getClass());
        assertEquals(4, feed.get(3).contentId);
    }

    @Test
    public void floatAdConfigIsKeptUnderItsKeyAndReadBack() {
        // The application context is set up before the manager is used.
        AppCore.init(RuntimeEnvironment.getApplication(), false);
        AdFloatManager manager = AdFloatManager.getInstance();
        String key = AdFloatItemType.PlayerVerticalFloat.getValue();
        manager.refreshConfigs(key, "[{\"adId\":\"7\",\"title\":\"float\"}]");
        List<AdFloatItem> items = manager.loadAdFloatItems(AdFloatItemType.PlayerVerticalFloat);
        assertEquals(1, items.size());
        assertEquals("7", items.get(0).getAdId());
        assertEquals("float", items.get(0).title);

        // Writing an empty list under the same key leaves no items for that type.
        manager.refreshConfigs(key, "[]");
        assertTrue(manager.loadAdFloatItems(AdFloatItemType.PlayerVerticalFloat).isEmpty());
        // getAdFloatKeys returns the known keys joined with commas.
        assertTrue(manager.getAdFloatKeys().startsWith("ad_android13,ad_android15,"));
        assertTrue(manager.getAdFloatKeys().endsWith(",ad_android25"));
    }
}
