/*
 * Turns the extras of a tapped notification into a launch of SplashActivity, optionally carrying a
 * second intent for the page the push targets. The payload string is parsed as JSON, its key1
 * value is parsed again as JSON, and the action code picks the target class and its extras. Two
 * once-per-day flags are derived from stored day strings. Any exception, including malformed JSON
 * or a missing required key, is caught and printed, and then no activity is started.
 */
package org.evvovo.v3.thirdParty;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Date;

import org.evvovo.common.utils.DateUtil;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.user.UserSp;
import org.evvovo.v5.activity.source.HomeActivity;
import org.json.JSONObject;
import org.melvetor.danmaku.activity.MoreActivity;
import org.melvetor.danmaku.activity.SplashActivity;

import timber.log.Timber;

public class WrapUmengNotificationClickHandler {
    public WrapUmengNotificationClickHandler() {

    }

    public void handleAction(Context context, String msgExtra) {
        try {

            // With teen mode on, the tap is ignored and nothing is launched.
            if (UserSp.getInstance().isTeenModeOpen() == true) {
                return;
            }

            String msgData = new JSONObject(msgExtra).getString("key1");
            JSONObject msgJson = new JSONObject(msgData);
            // action defaults to 1 when absent; 1 matches no case below, so such a push opens only
            // SplashActivity.
            int action = JSONUtils.getInt(msgJson, "action", 1);
            Timber.tag("pushAction: ").e(action + "");
            Intent intent = new Intent();
            SharedPreferences preferences = PrefsUtils.getPrefs(context);
            String appFirst = MMKVUtils.getInstance().getString("PREFS_USER_FIRST_IN_APP", "19880101");
            Date appFirstData = DateUtil.getDateFromFormat(DateUtil.year2day, appFirst);
            // Both writes and reads go through DateUtil.year2day, so comparisons are per calendar
            // day. The not-open flag is considered only when today differs from the first-in-app
            // day kept in MMKV. Even then it fires at most once a day, because the first
            // qualifying tap writes today under PREFS_USER_FIRST_CLICK_NOT_OPEN and a second tap
            // that day finds it.
            if (!DateUtil.isSameDay(new Date(), appFirstData)) {
                String firstClickNotOpen = preferences.getString("PREFS_USER_FIRST_CLICK_NOT_OPEN", "19880101");
                Date firstClickOpenData = DateUtil.getDateFromFormat(DateUtil.year2day, firstClickNotOpen);
                if (!DateUtil.isSameDay(new Date(), firstClickOpenData)) {
                    preferences.edit().putString("PREFS_USER_FIRST_CLICK_NOT_OPEN", DateUtil.year2day.format(new Date())).apply();
                    intent.putExtra("userfirstclicknotifactiononly", true);
                }
            }
            String userFirstClick = preferences.getString("PREFS_USER_FIRST_CLICK", "19880101");
            Date appFirstClick = DateUtil.getDateFromFormat(DateUtil.year2day, userFirstClick);
            // The same once-per-day pattern without the first-in-app condition: the first tap of a
            // day sets userfirstclicknotifaction and records the day, and later taps that day do
            // not.
            if (!DateUtil.isSameDay(new Date(), appFirstClick)) {
                preferences.edit().putString("PREFS_USER_FIRST_CLICK", DateUtil.year2day.format(new Date())).apply();
                intent.putExtra("userfirstclicknotifaction", true);
            }
            intent.setClass(context, SplashActivity.class);
            intent.putExtra("isFromPush", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent secondIntent = new Intent();
            Class sClass = null;
            switch (action) {
                // Actions 13 and 3 read info1 and info2 with getString, which throws when either
                // key is missing and so aborts the whole launch through the outer catch.
                case 13:
                    sClass = MoreActivity.class;
                    secondIntent.putExtra("prefix", msgJson.getString("info1"));
                    secondIntent.putExtra("titlename", msgJson.getString("info2"));
                    break;
                case 3:
                    sClass = MoreActivity.class;
                    secondIntent.putExtra("prefix", msgJson.getString("info1"));
                    secondIntent.putExtra("titlename", msgJson.getString("info2"));

                    break;
                case 9:
                    // info1 holds the fully qualified class name of the target page
                    String url = JSONUtils.getString(msgJson, "info1", "");
                    try {
                        sClass = Class.forName(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 18:
                case 19:
                    sClass = HomeActivity.class;
                    secondIntent.putExtra("action", action);
                    break;
                case 20:
                    sClass = HomeActivity.class;
                    secondIntent.putExtra("action", action);
                    secondIntent.putExtra("content", JSONUtils.getString(msgJson, "info1", ""));
                    break;


            }
            // The second intent is attached as an extra, together with SplashActivity.PUSH_TOKEN,
            // only when a target class was resolved; it is not started here.
            if (sClass != null) {
                secondIntent.putExtra("mipushmode", true);
                secondIntent.setClass(context, sClass);
                secondIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                secondIntent.putExtra("getCyDateFromPush", true);
                intent.putExtra("pushIntent", secondIntent);
                intent.putExtra("pushToken", SplashActivity.PUSH_TOKEN);
            }

            Timber.tag("isBlockCh: ").e("to FGP" + secondIntent.getIntExtra("tvid", -1));

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
