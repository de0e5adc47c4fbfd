package com.zaltatro.fanxing.core.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zaltatro.fanxing.core.modul.user.event.UserEvent;

import de.greenrobot.event.EventBus;

/**
 * Base activity of the Fanxing module: registers the screen on the module's EventBus (every screen
 * hears UserEvent), and offers small view helpers.
 */
public abstract class BaseActivity extends FragmentActivity {

	private boolean eventRegistered;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.attach(getApplication());
		EventBus.getDefault().register(this);
		eventRegistered = true;
	}

	/** The session user's data changed; screens that show it override this. */
	public void onEventMainThread(UserEvent event) {
	}

	@Override
	protected void onDestroy() {
		if (eventRegistered && EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
			eventRegistered = false;
		}
		super.onDestroy();
	}

	/** Called by the top bar's back button. */
	public void onNavigateBack() {
		finish();
	}

	/** Called after a login that this screen asked for succeeded. */
	public void onLoginSuccess() {
	}

	public final View findViewAndSetClick(int id, View.OnClickListener listener) {
		View view = findViewById(id);
		if (view != null) {
			view.setOnClickListener(listener);
		}
		return view;
	}

	public final View bindClickView(int id, View.OnClickListener listener) {
		return findViewAndSetClick(id, listener);
	}
}
