/*
 * Drives the profile screen through its Callback. load fetches the user's info, and only on
 * success starts two independent requests: the follow state and the first board messages. Their
 * answers may arrive in either order. The followed field holds the helper's view of the relation;
 * it is set by the state request and by a successful toggle, and toggleFollow sends its negation.
 * busy keeps a second toggle from starting while one is in flight.
 */
package com.zaltatro.fanxing.core.modul.information.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.information.entity.MessageInfo;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.protocol.DataCallback;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import com.zaltatro.fanxing.core.protocol.user.FollowProtocol;
import com.zaltatro.fanxing.core.protocol.user.MessageProtocol;

import org.json.JSONObject;

import java.util.List;

/**
 * Loads a visited user's profile, whether the session user follows them and the first messages of
 * their board; toggles the follow (a guest is sent to the login screen).
 */
public class FollowHelper {

	/** What the profile screen is told. */
	public interface Callback {
		void onUserInfoLoaded(UserInfo info);

		void onFollowStateChanged(boolean followed);

		void onMessagesLoaded(List<MessageInfo> list);

		void onLoadFailed(String message);

		void onMessageSent(MessageInfo info);

		long getGuestUserId();
	}

	private final Activity activity;
	private final Callback callback;
	private final long userId;
	private boolean followed;
	private boolean busy;

	public FollowHelper(Activity activity, Callback callback, long userId) {
		this.activity = activity;
		this.callback = callback;
		this.userId = userId;
	}

	public void load() {
		new FollowProtocol(activity).getUserInfo(userId, new DataCallback<UserInfo>() {
			@Override
			public void onSuccess(UserInfo data) {
				// A null body is treated as a failure with code 0 and no message.
				if (data == null) {
					onFail(0, null);
					return;
				}
				callback.onUserInfoLoaded(data);
				loadFollowState();
				loadMessages();
			}

			@Override
			public void onFail(int errorCode, String errorMessage) {
				callback.onLoadFailed(errorMessage);
			}
		});
	}

	public void reload() {
		load();
	}

	private void loadFollowState() {
		// A guest cannot follow, so the screen is told "not followed" without a request.
		if (!UserSession.isLoggedIn()) {
			callback.onFollowStateChanged(false);
			return;
		}
		new FollowProtocol(activity).isFollowed(userId, new ProtocolCallback() {
			@Override
			public void onSuccess(JSONObject data) {
				// A missing flag counts as not followed. A failed request leaves both followed and
				// the screen unchanged.
				followed = data.optInt("followed", 0) == 1;
				callback.onFollowStateChanged(followed);
			}

			@Override
			public void onFail(int errorCode, String errorMessage) {
			}
		});
	}

	private void loadMessages() {
		new MessageProtocol(activity).getMessages(userId, 1, 5, new DataCallback<List<MessageInfo>>() {
			@Override
			public void onSuccess(List<MessageInfo> data) {
				callback.onMessagesLoaded(data);
			}

			@Override
			public void onFail(int errorCode, String errorMessage) {
				// A failure hands the screen a null list instead of an error message.
				callback.onMessagesLoaded(null);
			}
		});
	}

	public void toggleFollow() {
		if (!UserSession.isLoggedIn()) {
			ActivityHelper.startLogin(activity);
			return;
		}
		// Taps are dropped while a request is pending; both outcomes clear busy.
		if (busy) {
			return;
		}
		busy = true;
		// The target is captured before the request, so a late answer stores exactly what was
		// asked: with followed false, true is sent and, on success, stored.
		final boolean target = !followed;
		new FollowProtocol(activity).follow(userId, target, new ProtocolCallback() {
			@Override
			public void onSuccess(JSONObject data) {
				busy = false;
				followed = target;
				callback.onFollowStateChanged(followed);
			}

			@Override
			public void onFail(int errorCode, String errorMessage) {
				busy = false;
				// On failure followed stays as it was, and the server's message is shown, or a
				// fixed fallback text when that message is empty.
				ToastUtils.show(activity, TextUtils.isEmpty(errorMessage) ? "操作失败" : errorMessage);
			}
		});
	}
}
