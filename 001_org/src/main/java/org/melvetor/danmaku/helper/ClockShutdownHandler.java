/*
 * Runs the player's sleep-timer popup. It offers five durations, starts or stops TimerService, and
 * follows its countdown through broadcasts. Picking a row starts the service with a 1-based "time"
 * extra and marks the row. The switch icon shows whether the service is running, and the switch
 * stops it. A receiver registered in the constructor reads the remaining seconds from action
 * "org.fungolive.timer". It updates the countdown text while the popup is visible, warns at 10
 * seconds, and calls CallBack.onHint and onStopPlay near and at zero. The selected row lives in
 * the static mTimeIndex, shared by every instance and by the static closeTimerService. release
 * must be called to unregister the receiver and silence the callbacks.
 */
package org.melvetor.danmaku.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

import java.util.ArrayList;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.fungolive.R;

public class ClockShutdownHandler {

	/**
	 * The same action string is used both for the receiver's filter and for the check in
	 * onReceive.
	 */
	private static final String SETTINGS_UPDATE_UI = "org.fungolive.timer";
	private PopupWindow mWindow;
	private Context mContext;
	private View mShutDownView;
	private RelativeLayout mClockRl;
	private RelativeLayout mTitleArea;
	private RelativeLayout mClockArea;
	private TextView mClockView;
	private ImageView mClockSwitcherView;
	private ListView mTimeListView;
	private TimeListAdapter mAdapter;
	private Intent mIntent;
	private ImageView mPlayerClockView;

	private CallBack mCallBack = null;

	public void addCallBack(CallBack cb) {
		mCallBack = cb;
	}

	/**
	 * release sets this to false, so broadcasts that still arrive stop reaching the callback.
	 */
	private boolean mEnableCallback = true;

	/**
	 * Index of the chosen duration row, or -1 for none. Being static, it survives across
	 * instances, and the adapter reads it through setCurrentPosition.
	 */
	private static int mTimeIndex = -1;

	/**
	 * The receiver is registered before the views exist. The switch icon is then set from
	 * TimerService.isRunning(), so a timer started earlier shows as on.
	 */
	public ClockShutdownHandler(Context context, ImageView playerClockView) {
		mContext = context;
		mPlayerClockView = playerClockView;
		registerTimer();
		mIntent = new Intent(context, TimerService.class);
		initClockView();

		if (TimerService.isRunning()) {
			showOpenView();
		} else {
			showCloseView();
		}
	}

	/**
	 * Sets the clock area to 40% of the screen width with content height; a 1080-pixel-wide screen
	 * gives 432 pixels.
	 */
	private void setWindowWidthAndHeight() {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mClockArea
				.getLayoutParams();
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;

		params.width = (int) (screenWidth * 0.4);
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		mClockArea.setLayoutParams(params);
	}

	/**
	 * Shows the popup first, then sizes it and refreshes the row highlight from the shared index.
	 */
	public void showClockShutDownWindow(View view) {
		initPopupWindow(view);
		setWindowWidthAndHeight();
		mAdapter.setCurrentPosition();
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Stops callbacks, closes the popup and unregisters the receiver. The service keeps running.
	 */
	public void release() {
		mEnableCallback = false;
		dismiss();
		mContext.unregisterReceiver(setTimerReceiver);
	}

	private void registerTimer() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(SETTINGS_UPDATE_UI);
		mContext.registerReceiver(setTimerReceiver, filter);
	}

	private void initClockView() {
		mShutDownView = LayoutInflater.from(mContext).inflate(
				R.layout.clock_shutdown, null, false);
		mClockRl = (RelativeLayout) mShutDownView.findViewById(R.id.clock_rl);
		mTitleArea = (RelativeLayout) mShutDownView.findViewById(R.id.title_area);
		mClockArea = (RelativeLayout) mShutDownView.findViewById(R.id.clock_area);
		mClockView = (TextView) mShutDownView.findViewById(R.id.clock_time);
		mClockSwitcherView = (ImageView) mShutDownView
				.findViewById(R.id.clock_switcher);
		mTimeListView = (ListView) mShutDownView.findViewById(R.id.time_list);

		mClockRl.setVisibility(View.VISIBLE);
		ArrayList<String> items = new ArrayList<String>();
		items.add("10分钟");
		items.add("20分钟");
		items.add("30分钟");
		items.add("60分钟");
		items.add("90分钟");
		mAdapter = new TimeListAdapter(mContext, items);
		mTimeListView.setAdapter(mAdapter);
		mTimeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The index is set before setCurrentPosition, so the highlight moves to the tapped
				// row on this refresh.
				mTimeIndex = position;
				mAdapter.setCurrentPosition();
				mAdapter.notifyDataSetChanged();
				Bundle bundle = new Bundle();
				// The service gets a 1-based choice: row 0 ("10分钟") sends 1 and row 4 ("90分钟")
				// sends 5.
				bundle.putInt("time", position + 1);
				mIntent.putExtras(bundle);
				mContext.startService(mIntent);
				showOpenView();
				mTimeIndex = position;
				AnalyticsCore.getInstance().onEvent(mContext, "player_click_clock_type", "" + position);
			}
		});

		// Making the title area clickable makes it consume its taps, so they don't fall through to
		// the content view's touch listener, which dismisses the popup.
		mTitleArea.setOnClickListener((View v) -> {
			// nothing
		});

		// With the timer running, the switch stops the service, clears the selection and the
		// countdown text. Otherwise it only asks the user to pick a duration.
		mClockSwitcherView.setOnClickListener((View v) -> {
			if (TimerService.isRunning()) {
				showCloseView();
				mTimeIndex = -1;
				mAdapter.setCurrentPosition();
				mAdapter.notifyDataSetChanged();
				closeTimerService();
				if (mClockView != null) {
					mClockView.setText("");
				}
				AnalyticsCore.getInstance().onEvent(mContext, "player_clock_close");
			} else {
				ShadowToast.show(Toast.makeText(mContext, "挑选个时间来开启定时吧～", Toast.LENGTH_LONG));
				AnalyticsCore.getInstance().onEvent(mContext, "player_clock_open");
			}
		});
	}

	private void closeTimerService() {
		mContext.stopService(mIntent);
	}

	/**
	 * Lets callers without an instance stop the timer. The shared index is reset only when the
	 * service was running.
	 */
	public static void closeTimerService(Context context) {
		if (TimerService.isRunning()){
			Intent mIntent = new Intent(context, TimerService.class);
			context.stopService(mIntent);
			mTimeIndex = -1;
		}
	}

	private void showCloseView() {
		mClockSwitcherView.setBackgroundResource(R.drawable.ic_timer_close);
	}

	private void showOpenView() {
		mClockSwitcherView.setBackgroundResource(R.drawable.ic_timer_open);
	}

	/**
	 * Returns early if the popup is already showing. Otherwise it wraps the same inflated view in
	 * a new PopupWindow centred on parent.
	 */
	private void initPopupWindow(View parent) {
		if ((mWindow != null) && mWindow.isShowing()) {
			return;
		}
		mWindow = new PopupWindow(mContext);
		mWindow.setFocusable(true);
		mWindow.setBackgroundDrawable(null);
		// 设置窗口点击外边窗口消息，否则会点透到底层）
		mWindow.setOutsideTouchable(true);
		mWindow.setContentView(mShutDownView);

		mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		mWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		// Touches that no child consumes, such as taps on the margin around the clock area,
		// dismiss the popup.
		mWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mWindow.dismiss();
				return true;
			}
		});

		mClockRl.setFocusable(true);
		mClockRl.setFocusableInTouchMode(true);
		mClockRl.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// The back key closes the popup. Returning false lets the key event continue to
				// other handlers.
				if ((event.getAction() == KeyEvent.ACTION_DOWN)
						&& (keyCode == KeyEvent.KEYCODE_BACK)) {
					mWindow.dismiss();
				}
				return false;
			}
		});

	}

	public void dismiss() {
		if (mWindow != null) {
			mWindow.dismiss();
		}
	}

	private SetTimerReceiver setTimerReceiver = new SetTimerReceiver();
	private class SetTimerReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String action = intent.getAction();
				if ((action != null) && (SETTINGS_UPDATE_UI.equals(action))) {
					// A missing extra reads as 0, which also triggers the stop branch below.
					int times = intent.getIntExtra("times", 0);
					if ((mWindow != null) && mWindow.isShowing()) {
						if (mClockView != null) {
							// 每秒滴答进行倒计时
							String calcTime = String.format("%02d:%02d:%02d",
									times / 3600, times / 60 % 60, times % 60);
							mClockView.setText(calcTime);
						}
					}

					if (times == 10) {
						ShadowToast.show(Toast.makeText(mContext, "定时时间已到，即将停止播放～", Toast.LENGTH_LONG));
					}

					// 倒计时10s显示为关闭提示
					if ((times < 10) && ((mWindow == null) || !mWindow.isShowing())
							&& mEnableCallback && mCallBack != null) {
						mCallBack.onHint();
					}

					// 倒计时结束停止播放
					if ((times == 0) && mEnableCallback && mCallBack != null) {
						mTimeIndex = -1;
						showCloseView();
						dismiss();
						mCallBack.onStopPlay();
						AnalyticsCore.getInstance().onEvent(mContext, "player_clock_stopplay");
					}
				}
			}
		}
	}

	public static interface CallBack {
		public void onStopPlay();

		public void onHint();
	}

	/**
	 * Marks the row at currentPos in yellow with a selection icon; all other rows are white with
	 * no icon.
	 */
	private class TimeListAdapter extends BaseAdapter {
		private ArrayList<String> items;
		private Context context;
		private ViewHolder holder;
		private int currentPos = -1;

		public TimeListAdapter(Context context, ArrayList<String> items) {
			this.items = items;
			this.context = context;
		}

		public void setCurrentPosition() {
			// Copies the shared index. Callers invoke this before notifyDataSetChanged so the
			// redraw uses the new value.
			currentPos = mTimeIndex;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.clock_shutdown_item, null);
				holder = new ViewHolder();
				holder.index = (TextView) convertView.findViewById(R.id.index);
				holder.title = (TextView) convertView.findViewById(com.lihang.R.id.title);
				holder.source = (ImageView) convertView.findViewById(R.id.source);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Text colours are reset on every bind because recycled rows may carry the yellow
			// highlight from an earlier position.
			if (position < items.size()) {
				holder.index.setTextColor(Color.WHITE);
				holder.title.setTextColor(Color.WHITE);
				if (currentPos == position) {
					holder.index.setTextColor(Color.YELLOW);
					holder.title.setTextColor(Color.YELLOW);
					holder.source.setImageResource(R.drawable.ic_timer_select);
				} else {
					holder.index.setTextColor(Color.WHITE);
					holder.title.setTextColor(Color.WHITE);
					holder.source.setImageDrawable(null);
				}
				String timeStr = items.get(position);
				holder.title.setText(timeStr);
			}
			return convertView;
		}

		private class ViewHolder {
			private TextView index;
			private TextView title;
			private ImageView source;
		}
	}
}
