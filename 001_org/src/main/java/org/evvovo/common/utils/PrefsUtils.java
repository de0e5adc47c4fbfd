package org.evvovo.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.melvetor.danmaku.helper.Constants;

/**
 * The app's main SharedPreferences file ({@link Constants#SHAREPREFERENCE_NAME}) and a few keys on it.
 */
public class PrefsUtils {

    /** 1: hardware decoding, 0 (default): software decoding */
    public static final String KEY_HARD_CODEC = "KEY_HARD_CODEC";

    private static final String KEY_XIAOAI_DANMU_CLOSE_TIME = "KEY_XIAOAI_DANMU_CLOSE_TIME";

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(Constants.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /** remembers when the XiaoAi danmaku was closed */
    public static void saveXiaoAiDanmuVisiableTime(Context context) {
        // apply() writes in the background, so the value is readable at once but may not be on
        // disk yet.
        getPrefs(context).edit().putLong(KEY_XIAOAI_DANMU_CLOSE_TIME, System.currentTimeMillis()).apply();
    }

    /** true once limitTime milliseconds have passed since the XiaoAi danmaku was last closed */
    public static boolean isShowXiaoAiDanmu(Context context, long limitTime) {
        // 0 means it was never closed, so the check is true for any limit up to the current time
        // in milliseconds.
        long closed = getPrefs(context).getLong(KEY_XIAOAI_DANMU_CLOSE_TIME, 0L);
        // Uses wall-clock time: if the clock is set back, the difference shrinks and the danmaku
        // stays hidden longer.
        return System.currentTimeMillis() - closed >= limitTime;
    }
}
