package com.zaltatro.fanxing.core.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zaltatro.fanxing.core.modul.user.event.UserEvent;

import de.greenrobot.event.EventBus;

/**
 * Base activity of the Fanxing module: registers the screen on the module's EventBus (every screen
 * hears UserEvent), and offers small view helpers.
 */
public abstract class BaseActivity extends FragmentActivity {

	/** The screen itself, for code that hands it on as an Activity. */
	protected final FragmentActivity activity = this;

	/** The screen as a Context. */
	protected final Context context = this;

	/** The last toast the screen showed. */
	public Toast toast;

	private boolean eventRegistered;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs first, so ActivityHelper knows the application from the first screen created.
		ActivityHelper.attach(getApplication());
		// greenrobot EventBus refuses a class without onEvent* methods; onEventMainThread below
		// gives every subclass one.
		EventBus.getDefault().register(this);
		eventRegistered = true;
	}

	/** The session user's data changed; screens that show it override this or onUserInfoChanged. */
	public void onEventMainThread(UserEvent event) {
		onUserInfoChanged();
		onUserStateChanged();
	}

	/** The session user logged in or out (or changed). */
	public void onUserStateChanged() {
	}

	/** The session user's data changed. */
	public void onUserInfoChanged() {
	}

	@Override
	protected void onDestroy() {
		// Unregisters at most once; the flag and isRegistered keep a second unregister from
		// happening.
		if (eventRegistered && EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
			eventRegistered = false;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key chain: onKeyDown, then onKeyDownEvent, then handleKeyDown, then the framework's
		// onKeyDown. Overriding a link replaces everything after it.
		return onKeyDownEvent(keyCode, event);
	}

	/** Key handling of the screen (the screens override it under either name). */
	protected boolean onKeyDownEvent(int keyCode, KeyEvent event) {
		return handleKeyDown(keyCode, event);
	}

	/** The activity's own key handling. */
	protected boolean handleKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/** Called by the top bar's back button: the screen's back action, then the screen closes. */
	public void onNavigateBack() {
		// The back action runs first, and the screen is closed only if that action did not already
		// finish it.
		onBackAction();
		if (!isFinishing()) {
			finish();
		}
	}

	/** What a screen does on the top bar's back button before it closes. */
	public void onBackAction() {
	}

	/** Called after a login that this screen asked for succeeded. */
	public void onLoginSuccess() {
	}

	/**
	 * When no view has the id, returns null and sets nothing.
	 */
	public final View findViewAndSetClick(int id, View.OnClickListener listener) {
		View view = findViewById(id);
		if (view != null) {
			view.setOnClickListener(listener);
		}
		return view;
	}

	/**
	 * This and the other one-line aliases below behave exactly like findViewAndSetClick or
	 * bindClick.
	 */
	public final View setClickListener(int id, View.OnClickListener listener) {
		return findViewAndSetClick(id, listener);
	}

	/** Finds a view inside parent and sets its click listener. */
	public final View bindClick(View parent, int id, View.OnClickListener listener) {
		// A null parent counts as not found.
		View view = parent == null ? null : parent.findViewById(id);
		if (view != null) {
			view.setOnClickListener(listener);
		}
		return view;
	}

	public final View bindClickListener(int id, View.OnClickListener listener) {
		return findViewAndSetClick(id, listener);
	}

	public final View findAndSetClick(View parent, int id, View.OnClickListener listener) {
		return bindClick(parent, id, listener);
	}

	public final View findViewAndSetOnClick(int id, View.OnClickListener listener) {
		return findViewAndSetClick(id, listener);
	}

	public final View bindClickView(int id, View.OnClickListener listener) {
		return findViewAndSetClick(id, listener);
	}
}
