/*
 * Posts one of two notifications, a daily sign-in reminder or a "booked sports stream has started"
 * alert, depending on the action of the start intent. Each kind of notification taps through a
 * broadcast pending intent to a receiver that this service registers at runtime. That receiver
 * then opens the matching screen. The service only handles start commands, does nothing for
 * binding, and keeps its two receivers registered until it is destroyed.
 */
package org.melvetor.danmaku.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.daimajia.easing.R;
import com.umeng.analytics.MobclickAgent;

import org.evvovo.a8sport.dao.ScheduleItem;
import org.evvovo.v3.activity.SignInWallActivity;
import org.melvetor.danmaku.helper.ToolUtils;
import org.melvetor.danmaku.helper.Utils;

public class AlarmService extends Service {

	// The tap receivers of the two kinds, each registered once and unregistered at destroy.
	private BroadcastReceiver remindReceiver;
	private BroadcastReceiver sportReceiver;

	/** the receiver already registered, else the given one, registered now (not exported) */
	private BroadcastReceiver registerOnce(BroadcastReceiver registered, BroadcastReceiver receiver, IntentFilter filter) {
		if (registered != null) {
			return registered;
		}
		// From Tiramisu on, a runtime receiver must declare whether it is exported, so the
		// three-argument form is used there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
		return receiver;
	}

	@Override
	public IBinder onBind(final Intent intent) {
		// Binding is refused by returning null, so the service can only be started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Each field is set only by registerOnce after a registration, so a non-null field is
		// exactly a receiver that needs unregistering.
		if (remindReceiver != null) {
			unregisterReceiver(remindReceiver);
		}
		if (sportReceiver != null) {
			unregisterReceiver(sportReceiver);
		}
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId) {
		// A null intent or an action matching neither branch posts nothing, and control falls
		// through to the default return.
		if (intent != null) {
			String action = intent.getAction();
			if ("signin_remind".equals(action)) {
				NotificationManager nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
				if (intent.getAction().equals("signin_remind")) {
					intent.getIntExtra("remind_id", -1);
					IntentFilter mFilter = new IntentFilter();
					BroadcastReceiver onClickReceiver = new BroadcastReceiver() {

						@Override
						public void onReceive(final Context context, final Intent intent) {
							if (intent == null || intent.getAction() == null) {
								return;
							}
							if (intent.getAction().equals("click_by_notifycation_of_remind")) {
								Class<?> dstClass;
								Intent intent1 = new Intent();
								// 如果应用在后台，把应用激活
								if (Utils.isRunningApp(context, Utils.getPackInfo(context).packageName)) {
									if (!Utils.isForeground(context, SignInWallActivity.class.getName())) {
										dstClass = SignInWallActivity.class;
										intent1.setClass(context, dstClass);
										// The context here comes from a receiver, not an Activity,
										// and Android requires the new-task flag to start an
										// activity from such a context.
										intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										context.startActivity(intent1);
										MobclickAgent.onEvent(context, "enter_signin");
									}
								} else {
									// 应用没启动，就启动应用
									if (!Utils.isForeground(context, SplashActivity.class.getName())) {
										dstClass = SplashActivity.class;
										intent1.setClass(context, dstClass);

										// 传递参数
										intent1.putExtra("click_by_notifycation_of_remind_get_redpackage", true);
										intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										context.startActivity(intent1);
										MobclickAgent.onEvent(context, "enter_signin");
									}
								}
							}
						}
					};
					Intent exIntent = new Intent();

					exIntent.setAction("click_by_notifycation_of_remind");

					mFilter.addAction("click_by_notifycation_of_remind");
					// Only the first start registers the receiver, so one tap starts one screen.
					remindReceiver = registerOnce(remindReceiver, onClickReceiver, mFilter);

					// The reminder carries no extras, so each new one may update the same pending
					// intent; the bookings use their own action.
					PendingIntent contentIntent = PendingIntent.getBroadcast(this, R.string.app_name, exIntent,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

					Notification noti = new NotificationCompat.Builder(this)
					// 设置显示的图标
							.setSmallIcon(org.evvovo.fungolive.R.drawable.icon)

							// 单行滚动的文字
							.setTicker("每天签到赚云币喔~")

							// 标题
							.setContentTitle("每天签到赚云币喔~")

							// 显示内容
							.setContentText("赶紧点我去签到吧~")

							// 清除通知栏点击后消失
							.setAutoCancel(true)

							// 声音 灯光 震动 效果
							.setDefaults(Notification.DEFAULT_ALL)

							// 索引，提供当前的活动
							.setContentIntent(contentIntent)

							.build();
					// The id is fixed, so a new reminder replaces any earlier one still shown
					// rather than stacking.
					nm.notify(2819141, noti);
					MobclickAgent.onEvent(this, "signin_from_notifycation");
				}

			} else if (intent.getAction().equals("org.evvovo.v3.recommendsport")) {
				NotificationManager nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
				// May be null if the sender put no booking. The text choice below and the tap
				// receiver both handle that case.
				final ScheduleItem data = intent.getParcelableExtra("data");
				int id = intent.getIntExtra("id", 0);
				IntentFilter mFilter = new IntentFilter();
				BroadcastReceiver onClickReceiver = new BroadcastReceiver() {

					@Override
					public void onReceive(final Context context, final Intent intent) {
						if (intent == null || intent.getAction() == null) {
							return;
						}
						if (intent.getAction().equals("click_by_notifycation_of_sport")) {
							// The item is read from the tapped broadcast: each notification's
							// pending intent (request code: its id) holds the booking it was
							// posted for.
							ScheduleItem data = intent.getParcelableExtra("data");
							if (data != null) {
								ToolUtils.startGameActivity(context, data);
							}
						}
					}
				};
				Intent exIntent = new Intent();

				// 传递参数
				exIntent.putExtra("data", data);

				exIntent.setAction("click_by_notifycation_of_sport");

				mFilter.addAction("click_by_notifycation_of_sport");
				sportReceiver = registerOnce(sportReceiver, onClickReceiver, mFilter);

				// The request code is the booking id, so bookings with different ids get separate
				// pending intents, each with its own "data". Two bookings with the same id (for
				// example, both missing and thus 0) share one, and the later item overwrites the
				// earlier.
				PendingIntent contentIntent = PendingIntent.getBroadcast(this, id, exIntent,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				Notification noti = null;
				// With no item or a blank league name, generic text is used. With a league name
				// such as "X", each line embeds it, for example "您预约的X直播已开始！".
				if (data == null || TextUtils.isEmpty(data.getLeagueName())) {
					// 设置显示的图标
					noti = new NotificationCompat.Builder(this).setSmallIcon(org.evvovo.fungolive.R.drawable.icon)
							// 单行滚动的文字
							.setTicker("您预约的体育直播已开始！")
							// 标题
							.setContentTitle("您预约的体育直播已开始！")
							// 显示内容
							.setContentText("您预约的体育直播开始啦，赶紧去观看吧！").setAutoCancel(true) // 清除通知栏点击后消失
							.setDefaults(Notification.DEFAULT_ALL) // 声音 灯光 震动
																	// 效果
							.setContentIntent(contentIntent) // 索引，提供当前的活动
							.build();
				} else {
					// 设置显示的图标
					noti = new NotificationCompat.Builder(this).setSmallIcon(org.evvovo.fungolive.R.drawable.icon)
							// 单行滚动的文字
							.setTicker("您预约的" + data.getLeagueName() + "直播已开始！")
							// 标题
							.setContentTitle("您预约的" + data.getLeagueName() + "直播已开始！")
							// 显示内容
							.setContentText("您预约的" + data.getLeagueName() + "直播开始啦，赶紧去观看吧！").setAutoCancel(true) // 清除通知栏点击后消失
							.setDefaults(Notification.DEFAULT_ALL) // 声音 灯光 震动
																	// 效果
							.setContentIntent(contentIntent) // 索引，提供当前的活动
							.build();
				}
				// A missing id defaults to 0 and posts under a fixed fallback id. All such
				// bookings therefore replace one another, while bookings with their own ids each
				// get a separate notification.
				if (id != 0) {
					nm.notify(id, noti);
				} else {
					nm.notify(4324565, noti);
				}

			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

}
