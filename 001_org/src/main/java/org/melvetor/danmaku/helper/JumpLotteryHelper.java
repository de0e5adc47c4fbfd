package org.melvetor.danmaku.helper;

import android.text.TextUtils;

import org.evvovo.v3.model.JumpLotteryItem;
import org.json.JSONObject;

/** The lottery-site jumps the server configures (jump_lottery_* of the server config). */
public class JumpLotteryHelper {

    /** the item of one jump_lottery_* value; dtoFlag != 0 also reads its dialog fields; null when it is no JSON */
    public static JumpLotteryItem getJumpLotteryItem(String json, int dtoFlag) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Any exception, the JSON's or the item's own, turns into null, so callers only need a
            // null check.
            return new JumpLotteryItem(new JSONObject(json), dtoFlag);
        } catch (Exception e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Whether the jump is shown this time: the item has a type and somewhere to go (an address or
     * an app), and its percent (the chance out of 100) comes up.
     */
    public static boolean isJumpLottery(JumpLotteryItem item) {
        // A negative type means no jump; 0 counts as a type.
        if (item == null || item.getType() < 0) {
            return false;
        }
        if (TextUtils.isEmpty(item.getUrl()) && TextUtils.isEmpty(item.getAndroidPkg())) {
            return false;
        }
        // The chance is drawn again on each call, so two calls for the same item may answer
        // differently.
        return AdsHelper.showInPercent(item.getPercent());
    }
}
