package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.os.Message;
import android.view.View;

import com.zaltatro.fanxing.core.common.base.LifecycleObserver;

/**
 * Base of the live room's parts: each is attached to its view in the room's layout, follows the
 * room's lifecycle, and asks the room for actions by message code (LiveRoomActivity.handleMessage).
 */
abstract class LiveRoomDelegate implements LifecycleObserver {

	final LiveRoomActivity activity;
	View view;

	LiveRoomDelegate(LiveRoomActivity activity) {
		this.activity = activity;
	}

	public void attachView(View view) {
		this.view = view;
		// A null view leaves the delegate detached, and find then returns null.
		if (view != null) {
			onViewAttached(view);
		}
	}

	void onViewAttached(View view) {
	}

	final void sendMessage(int what, Object obj) {
		// Messages are dropped once the room is finishing, so late callbacks cannot act on it.
		if (!activity.isFinishing()) {
			activity.handleMessage(Message.obtain(null, what, obj));
		}
	}

	final View find(int id) {
		return view == null ? null : view.findViewById(id);
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
	}
}
