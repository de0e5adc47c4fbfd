/*
 * Decides whether an id is blocked by the xiaoai_filter settings. It first checks the id against
 * an explicit comma-separated id list. If the id is not listed, it loads the matching EPGItem from
 * the local ORMLite database and checks the item's tags against a comma-separated tag list. Each
 * list is parsed on first use and then cached.
 */
package org.evvovo.v3.model;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.EPGItem;

public class ServerConfigPlayerAdConfigs {
    public XiaoaiFilterBean xiaoai_filter;

    /**
     * Returns false when no filter is configured.
     */
    public boolean hasXiaoBlock(Context context,int id) {
        return xiaoai_filter != null && xiaoai_filter.hasBlock(context,id);
    }

    public static class XiaoaiFilterBean {
        public String blockTvId;
        public String blockTags;

        public String lower_screen_url;
        public String lower_screen_title;

        private List<String> ids;
        private List<String> tags;

        /**
         * Parsed on the first call and cached, so a later change to blockTvId is not picked up.
         * The split does not trim, so "12, 34" yields " 34", which id 34 does not match.
         */
        private List<String> getBlockIds() {
            if (ids == null) {
                ids = new ArrayList<>();
                if (blockTvId != null) {
                    String[] ints = blockTvId.split(",");
                    ids.addAll(Arrays.asList(ints));
                }
            }

            return ids;
        }

        public List<String> getBlockTags() {
            if (tags == null) {
                tags = new ArrayList<>();
                if (blockTags != null) {
                    String[] ints = blockTags.split(",");
                    tags.addAll(Arrays.asList(ints));
                }
            }

            return tags;
        }

        public boolean hasBlock(Context context,int id) {
            // The id is compared as a string; for example, 34 becomes "34" and matches the list
            // ["12","34"].
            if (getBlockIds().contains("" + id)) {
                return true;
            }
            else{
                // Any database or lookup failure is printed and the result counts as not blocked.
                try {
                    DBHelper dbHelper = OpenHelperManager.getHelper(context, DBHelper.class);
                    EPGItem epgItem = (EPGItem) dbHelper.getEPGItemDao().queryForId(id);
                    if (epgItem != null && epgItem.getTags()!=null) {
                        for (String tag : getBlockTags()) {
                            if (epgItem.getTags().contains(tag)) {
                                return true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return false;
        }
    }
}
