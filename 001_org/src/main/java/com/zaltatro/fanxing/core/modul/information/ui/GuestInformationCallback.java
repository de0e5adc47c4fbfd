/*
 * Passes the profile helpers' results on to GuestInformationActivity and supplies the visited
 * user's id. A loaded profile is filled in and then the content view is shown; a sent message goes
 * to the activity's onMessageSent. getGuestUserId reads the activity field at each call, so it
 * always returns the current value.
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import com.zaltatro.fanxing.core.modul.information.entity.MessageInfo;
import com.zaltatro.fanxing.core.modul.information.helper.FollowHelper;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;

import java.util.List;

/** The profile helpers' results, shown on the screen. */
final class GuestInformationCallback implements FollowHelper.Callback {
	private final GuestInformationActivity activity;

	GuestInformationCallback(GuestInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUserInfoLoaded(UserInfo info) {
		activity.showUserInfo(info);
		// Content is shown only after showUserInfo has filled it in.
		activity.showContent();
	}

	@Override
	public void onFollowStateChanged(boolean followed) {
		activity.showFollowState(followed);
	}

	@Override
	public void onMessagesLoaded(List<MessageInfo> list) {
		activity.showMessages(list);
	}

	@Override
	public void onLoadFailed(String message) {
		activity.showLoadFailed(message);
	}

	@Override
	public void onMessageSent(MessageInfo info) {
		activity.onMessageSent(info);
	}

	@Override
	public long getGuestUserId() {
		return activity.guestUserId;
	}
}
