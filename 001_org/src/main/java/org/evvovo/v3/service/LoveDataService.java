package org.evvovo.v3.service;

import android.content.SharedPreferences;

import org.evvovo.common.utils.JSONUtils;
import org.evvovo.v3.model.LoveInfoItem;
import org.json.JSONObject;

/**
 * Keeps the signed-in user's live-show ("小爱") account from the login reply in the app's prefs.
 */
public class LoveDataService {

    /**
     * Reads the reply's "xiaoaiInfo" object and stores its uid, balance, level, level text and head
     * picture; a reply without it clears them (another user signed in).
     */
    public static void saveLoveInfo(JSONObject responseContent, SharedPreferences prefs) {
        // A null reply or null prefs changes nothing.
        if (responseContent == null || prefs == null) {
            return;
        }
        // A reply without "xiaoaiInfo" passes an empty object, so the stored values become
        // LoveInfoItem's defaults.
        LoveInfoItem item = new LoveInfoItem(JSONUtils.getJSONObject(responseContent, "xiaoaiInfo", new JSONObject()));
        // apply() writes to disk in the background, but the new values can be read from the prefs
        // at once.
        prefs.edit()
                .putLong("love_uid", item.uid)
                .putLong("love_balance", item.balance)
                .putInt("love_level", item.level)
                .putString("love_leveldetail", item.leveldetail)
                .putString("love_head", item.head)
                .apply();
    }
}
