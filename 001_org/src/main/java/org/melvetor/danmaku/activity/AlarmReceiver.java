/*
 * Checks the action, reads the extras, and for alarms carrying a type looks up the stored
 * reservation by channel id and start time before notifying. On Android O and later the channel is
 * created before posting, and the channel id serves as both the PendingIntent request code and the
 * notification id.
 */
package org.melvetor.danmaku.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.SelectArg;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.db.DBHelper;

/**
 * Fired by the alarms of action "ordertime": tells the user that a booked programme starts (the
 * alarm OrderAlarmService sets, which carries "type"), if the reservation is still stored (a cancel
 * deletes it), or that a followed event starts (Utils.sendEventAlarm); a tap opens the app.
 */
public class AlarmReceiver extends BroadcastReceiver {
    /**
     * createNotificationChannel with an existing id does not create a second channel, so calling
     * it on every alarm is fine.
     */
    private static final String CHANNEL_ID = "order_remind";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"ordertime".equals(intent.getAction())) {
            return;
        }
        String tvName = intent.getStringExtra("tvname");
        String programName = intent.getStringExtra("programname");
        String startTime = intent.getStringExtra("starttime");
        // Defaults to 0 when absent; such alarms then share request code and notification id 0.
        int tvId = intent.getIntExtra("tvid", 0);
        try {
            // A count of 0 means the reservation was removed, so nothing is shown; a database
            // error is only logged and the notification still goes out.
            if (intent.hasExtra("type") && OpenHelperManager.getHelper(context, DBHelper.class).getOrderItemDao().queryBuilder().where()
                    .eq("channelID", new SelectArg(tvId)).and().eq("ordertime", new SelectArg(startTime)).countOf() == 0) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.order_remind_channel),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The launcher (SplashActivity) opens the app.
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open == null) {
            // Used when the package has no launch entry, so the PendingIntent can still be built.
            open = new Intent();
        }
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code tvId keeps pending intents of different channels apart; FLAG_UPDATE_CURRENT
        // replaces one with the same code, and FLAG_IMMUTABLE is needed from Android 12 on.
        PendingIntent contentIntent = PendingIntent.getActivity(context, tvId, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String title = context.getString(R.string.order_remind_title, programName);
        String text = context.getString(R.string.order_remind_text, tvName, startTime);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        // Falls back to a system reminder icon when the app info has no icon resource.
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.ic_popup_reminder;
        Notification notification = builder.setSmallIcon(icon)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build();
        // With tvId as the id, a later alarm for the same channel replaces the earlier
        // notification instead of adding one.
        nm.notify(tvId, notification);
    }
}
