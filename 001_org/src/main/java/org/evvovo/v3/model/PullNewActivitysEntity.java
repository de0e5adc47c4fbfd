/*
 * Parses the server config string task_image_list into a list of entries with Gson and filters it
 * for one location and the running app's channel. parseData does the parsing and falls back to an
 * empty list. getEntityListByLocation calls it, keeps the full result in the static entityList,
 * then returns the entries whose location and channel rules match.
 */
package org.evvovo.v3.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.Logger;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Utils;

public class PullNewActivitysEntity {

    public static final String TASK_ACTIVITY = "TASK_ACTIVITY";
    public static final String TASK_TAB = "TASK_TAB";
    public static final String USER_TAB = "USER_TAB";
    public static final String MONEY_TAB = "MONEY_TAB";

    public String jumpTitle;
    public String jumpUrl;
    public String bannerImg;
    private String location;
    /**
     * Private, and nothing in this class assigns it, so only the Gson parse fills it; entries
     * without it are skipped by the filter.
     */
    private ChannelItem channel;

    /**
     * names is tested with String.contains rather than split, so names "ab" also accepts the
     * channel "a".
     */
    public class ChannelItem {
        public String names;
        public boolean isInverse;
    }

    /**
     * Shared static state, replaced on every getEntityListByLocation call with the whole
     * unfiltered parse rather than the filtered result.
     */
    public static List<PullNewActivitysEntity> entityList;

    @Override
    public String toString() {
        return "PullNewActivitysEntity{" +
                "jumpTitle='" + jumpTitle + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", bannerImg='" + bannerImg + '\'' +
                ", location='" + location + '\'' +
                ", channel=" + channel +
                '}';
    }

    /**
     * Returns an empty list instead of null when serverConfig is null, when the JSON is malformed
     * or when the parse yields null; exceptions are only printed.
     */
    public static List<PullNewActivitysEntity> parseData() {
        ArrayList<PullNewActivitysEntity> entities = null;
        try {
            Type listType = new TypeToken<List<PullNewActivitysEntity>>() {
            }.getType();
            entities = GsonManager.getInstance().fromJson(CommonCache.serverConfig.task_image_list, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entities == null) {
            entities = new ArrayList<>();
        }
        return entities;
    }

    public static List<PullNewActivitysEntity> getEntityListByLocation(Context context, String location) {
        entityList = PullNewActivitysEntity.parseData();
        Logger.e("bannerEntityListSize:" + entityList.size());
        List<PullNewActivitysEntity> bannerList = new ArrayList<>();
        String channel = Utils.getChannel();
        for (PullNewActivitysEntity entity : entityList) {
            // location is also a substring test, so a stored location "TASK_TAB,USER_TAB" matches
            // a request for USER_TAB; entries lacking location, channel or names are dropped.
            if (entity.location != null && entity.location.contains(location) && entity.channel != null && entity.channel.names != null) {
                // isInverse turns the channel list into an exclusion list
                boolean isContain = entity.channel.names.contains(channel);
                // With channel "a" and names "a,b", isInverse false keeps the entry and isInverse
                // true drops it; with channel "c" both outcomes flip.
                if (isContain && !entity.channel.isInverse) {
                    bannerList.add(entity);
                } else if (!isContain && entity.channel.isInverse) {
                    bannerList.add(entity);
                }
            }
        }
        Logger.e("bannerListSize:" + bannerList.size());

        return bannerList;
    }
}
