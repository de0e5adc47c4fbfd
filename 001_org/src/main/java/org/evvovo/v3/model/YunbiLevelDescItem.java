/*
 * Builds a table of point ranges, each with a label, from a JSON array of thresholds, and finds
 * the range a point count falls in and the range after it. getDescList parses the array once into
 * the shared static list. Each entry's points become the inclusive start of its range, and the
 * next entry's points become the exclusive end. getCurrentLevel and getNextLevel scan such a list
 * for the first range where start <= value < end.
 */
package org.evvovo.v3.model;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common.utils.JSONUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.Constants;

public class YunbiLevelDescItem {
    /**
     * Default table, used when preferences hold no override. Ranges come out gap-free only if the
     * entries ascend by points: 100 followed by 200 gives [100, 200).
     */
    private static final String YUNBI_DESC = "[{\"points\":0,\"desc\":\"穷人\"}," +
            "{\"points\":100,\"desc\":\"临时工\"}," +
            "{\"points\":200,\"desc\":\"平民\"}," +
            "{\"points\":300,\"desc\":\"男爵\"}," +
            "{\"points\":500,\"desc\":\"子爵\"}," +
            "{\"points\":800,\"desc\":\"伯爵\"}," +
            "{\"points\":1000,\"desc\":\"侯爵\"}," +
            "{\"points\":2000,\"desc\":\"公爵\"}," +
            "{\"points\":3000,\"desc\":\"郡公\"}," +
            "{\"points\":5000,\"desc\":\"国公\"}," +
            "{\"points\":8000,\"desc\":\"王爵\"}," +
            "{\"points\":10000,\"desc\":\"藩王\"}," +
            "{\"points\":20000,\"desc\":\"郡王\"}," +
            "{\"points\":30000,\"desc\":\"亲王\"}," +
            "{\"points\":50000,\"desc\":\"国王\"}," +
            "{\"points\":80000,\"desc\":\"皇帝\"}," +
            "{\"points\":100000,\"desc\":\"大帝\"}," +
            "{\"points\":200000,\"desc\":\"天君\"}," +
            "{\"points\":300000,\"desc\":\"神\"}," +
            "{\"points\":500000,\"desc\":\"上神\"}," +
            "{\"points\":800000,\"desc\":\"神皇\"}," +
            "{\"points\":1000000,\"desc\":\"神尊\"}," +
            "{\"points\":2000000,\"desc\":\"诸神之神\"}," +
            "{\"points\":3000000,\"desc\":\"创世神\"}," +
            "{\"points\":5000000,\"desc\":\"未来神\"}," +
            "{\"points\":8000000,\"desc\":\"神之始祖\"}," +
            "{\"points\":10000000,\"desc\":\"【自定义】神\"}]";
    public int start;
    public int end;
    public String desc;
    /**
     * Shared cache that getDescList fills only while it is empty. Once it is filled, a later
     * change to the preference is not read again.
     */
    public static List<YunbiLevelDescItem> descLevelList = new ArrayList<>();

    /**
     * The start and label come from one entry and the end from the next entry. The defaults passed
     * for absent values are 0, Integer.MAX_VALUE and an empty label.
     */
    public YunbiLevelDescItem(JSONObject start, JSONObject end) {
        this.start = JSONUtils.getInt(start, "points", 0);
        this.end = JSONUtils.getInt(end, "points", Integer.MAX_VALUE);
        this.desc = JSONUtils.getString(start, "desc", "");
    }

    public static List<YunbiLevelDescItem> getDescList(SharedPreferences prefs) {
        if (descLevelList.size() == 0) {
            // A string stored under PREFS_YUNBI_DESC replaces the built-in table.
            String jsonStr = prefs.getString("PREFS_YUNBI_DESC", YUNBI_DESC);
            try {
                JSONArray ja = new JSONArray(jsonStr);
                for (int i = 0; i < ja.length(); i++) {
                    try {
                        JSONObject jo = ja.getJSONObject(i);
                        // The last element has no successor, so it is passed null as its end
                        // object.
                        if (i < ja.length() - 1) {
                            descLevelList.add(new YunbiLevelDescItem(jo, ja.getJSONObject(i + 1)));
                        } else {
                            descLevelList.add(new YunbiLevelDescItem(jo, null));
                        }
                    } catch (Exception e) {
                        if (Constants.Debug) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (JSONException e) {
                if (Constants.Debug) {
                    e.printStackTrace();
                }
            }
        }
        return descLevelList;
    }

    /**
     * Returns the first range containing the value, or null if none does. With the default table,
     * 250 matches [200, 300), while a negative count matches nothing.
     */
    public static YunbiLevelDescItem getCurrentLevel(int yunbi, List<YunbiLevelDescItem> descItemList) {
        for (YunbiLevelDescItem item : descItemList) {
            if (yunbi >= item.start && yunbi < item.end) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the entry after the matching range. With the default table, 250 yields the 300
     * entry; a value in the last range, or in no range, yields null.
     */
    public static YunbiLevelDescItem getNextLevel(int yunbi, List<YunbiLevelDescItem> descLevelList) {
        for (int i = 0; i < descLevelList.size(); i++) {
            if (yunbi >= descLevelList.get(i).start && yunbi < descLevelList.get(i).end) {
                if (i + 1 < descLevelList.size()) {
                    return descLevelList.get(i + 1);
                } else {
                    return null;
                }
            }
        }
        return null;
    }
}
