/*
 * Turns a "signin_remind" broadcast into a notification that opens the sign-in wall when tapped,
 * then logs an analytics event; broadcasts with other actions are ignored.
 */
package org.melvetor.danmaku.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.daimajia.easing.R;
import com.umeng.analytics.MobclickAgent;

import org.evvovo.v3.activity.SignInWallActivity;

public class SignInRemindReceiver extends BroadcastReceiver {
	private Context mContext;

	@Override
	public void onReceive(Context context, Intent intent) {
		mContext = context;
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		if(intent.getAction().equals("signin_remind")) {
			// A missing extra gives -1, and that value is still used as the notification id.
			int remind_id = intent.getIntExtra("remind_id", -1);

			Intent clickIntent = new Intent(context, SignInWallActivity.class);
			// The receiver's context is not an activity, so starting one from it needs a new task.
			clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   
			PendingIntent contentIntent = PendingIntent.getActivity(context, R.string.app_name,  
					clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			
			Notification notification = new NotificationCompat.Builder(context)
			.setSmallIcon(R.drawable.ic_launcher)
			.setTicker("每天签到赚云币喔~")
			.setContentTitle("每天签到赚云币喔~")
			.setContentText("赶紧点我去签到吧~")
			.setAutoCancel(true)
			.setDefaults(Notification.DEFAULT_ALL)
			.setContentIntent(contentIntent)
			.build();
			// Posting again with the same id replaces the earlier reminder instead of adding
			// another.
			nm.notify(remind_id, notification);
			
			MobclickAgent.onEvent(context, "signin_from_notifycation");
		}
	}

}
