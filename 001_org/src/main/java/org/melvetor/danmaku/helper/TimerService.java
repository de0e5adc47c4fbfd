/*
 * Runs a single countdown whose length is chosen by the int "time" extra and broadcasts the
 * remaining seconds once per second under the action "org.fungolive.timer". Extra values 1 to 5
 * select 10, 20, 30, 60 or 90 minutes, 0 cancels the running countdown, and any other value is
 * ignored. The static isRunning flag reports whether a countdown is active.
 */
package org.melvetor.danmaku.helper;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;

/**
 * 时间定时的服务
 * 
 */
public class TimerService extends Service {
	
	/**
	 * Static, so other components can read it without binding. setTimer sets it true, and cancel
	 * (extra 0), onFinish and onDestroy set it false.
	 */
	private static boolean isRunning=false;
	public static boolean isRunning() {
		return isRunning;
	}
	int timer=0;
	private static final String SETTINGS_UPDATE_UI = "org.fungolive.timer";
	/**
	 * A single Intent is reused for every broadcast; only its "times" extra is overwritten.
	 */
	Intent intents = new Intent();
	TimePiece timepice;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				int extra = bundle.getInt("time", 0);
				switch (extra) {
				case 0:
					if (timepice != null) {
						timepice.cancel();
						isRunning=false;
					}
					break;
				case 1:
					setTimer(600000);
					break;
				case 2:
					setTimer(1200000);
					break;
				case 3:
					setTimer(1800000);
					break;
				case 4:
					setTimer(3600000);
					break;
				case 5:
					setTimer(5400000);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * The previous countdown is cancelled first so that only one ever ticks; choosing a new
	 * duration restarts from the full length.
	 */
	private void setTimer(long time) {
		if (timepice != null) {
			timepice.cancel();
		}
		timepice = new TimePiece(time, 1000);
		timepice.start();
		isRunning=true;
	}

	class TimePiece extends CountDownTimer {
		@Override
		public void onTick(long millisUntilFinished) {
			intents.setAction(SETTINGS_UPDATE_UI);
			// The cast applies before the division, so 599400 ms becomes 599400 and then 599
			// seconds, with the remainder dropped.
			intents.putExtra("times", (int) millisUntilFinished / 1000);
			sendBroadcast(intents);
		}

		public TimePiece(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			intents.setAction(SETTINGS_UPDATE_UI);
			intents.putExtra("times", 0);
			sendBroadcast(intents);
			isRunning=false;
		}
	}
	@Override
	public void onDestroy() {
		if (timepice != null) {
			timepice.cancel();
		}
		isRunning=false;
	}
}
