package org.melvetor.danmaku.helper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.evvovo.a8sport.dao.ScheduleItem;
import org.evvovo.v3.activity.GotoA8Activity;

/** Openings of the separate sports app (org.evvovo.a8sport), as the channel list opens a game. */
public class ToolUtils {

    private static final String A8_PACKAGE_NAME = "org.evvovo.a8sport";
    private static final String A8_SINGLE_ACT_ACTIVITY = "org.evvovo.a8sport.ui.activity.SingleActActivity";
    private static final String A8_SINGLE_SCHEDULE_ACTIVITY = "org.evvovo.a8sport.ui.activity.SingleScheduleActivity";

    /**
     * Opens the game's screen in the sports app: its schedule screen (data1 == 0) or its activity
     * screen. With the sports app missing or older than 1361, the download/upgrade page opens.
     */
    public static void startGameActivity(Context context, ScheduleItem item) {
        // Stays 0 when the sports app isn't installed, which takes the download branch below.
        int ver = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(A8_PACKAGE_NAME, 0);
            ver = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        Intent intent;
        // Version 1360 and below, and a missing app, go to GotoA8Activity, which gets the found
        // version under "ver".
        if (ver <= 1360) {
            intent = new Intent(context, GotoA8Activity.class);
            intent.putExtra("ver", ver);
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName(A8_PACKAGE_NAME,
                    item.getData1() == 0 ? A8_SINGLE_SCHEDULE_ACTIVITY : A8_SINGLE_ACT_ACTIVITY));
            intent.putExtra("item", item);
        }
        // Starting an activity from a non-activity context needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
