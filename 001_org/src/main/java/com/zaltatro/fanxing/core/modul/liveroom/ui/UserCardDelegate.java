/*
 * A user's card is opened at the given width with only the user id. The delegate then asks
 * FollowProtocol for the user's profile and, if the card is still open, binds the name and rich
 * level into the body. Its two action buttons close the panel through recycle and send message 601
 * or 602 with the card that was shown.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.view.View;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.modul.liveroom.entity.UserInfoCardEntity;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.protocol.DataCallback;
import com.zaltatro.fanxing.core.protocol.user.FollowProtocol;

/**
 * The card of a user in the room (clicked in the chat): the user's name and levels once loaded,
 * private chat (message 601) and a gift for the user (message 602).
 */
final class UserCardDelegate extends PanelDelegate {

	/**
	 * The card is replaced on every show. Callbacks and action buttons read this field, so it
	 * always refers to the most recent user opened.
	 */
	private UserInfoCardEntity card;

	UserCardDelegate(LiveRoomActivity activity) {
		super(activity);
	}

	public void show(long kugouId, int width) {
		card = new UserInfoCardEntity();
		card.setUserId(kugouId);
		open(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// The card for this request is captured so that a late answer can be matched against the
		// card now on screen.
		final UserInfoCardEntity asked = card;
		new FollowProtocol(activity).getUserInfo(kugouId, new DataCallback<UserInfo>() {
			@Override
			public void onSuccess(UserInfo data) {
				// If a newer show() ran in the meantime, asked no longer equals card and the stale
				// profile is dropped. Without this check the new user's card would get the old
				// user's data.
				if (asked != card || data == null) {
					return;
				}
				card.setNickName(data.getNickName());
				card.setRichLevel(data.getRichLevel());
				card.setStarLevel(data.getStarLevel());
				card.setSex(data.getSex());
				// The data is stored even when the panel is closed, but it is only bound to the
				// view while the panel is open.
				if (isOpen()) {
					bind(content);
				}
			}

			// On failure the card keeps only its id. bind then passes null as the body, and the
			// two actions still work.
			@Override
			public void onFail(int errorCode, String errorMessage) {
			}
		});
	}

	@Override
	int getTitleRes() {
		return R.string.fx_liveroom_user_card_title;
	}

	@Override
	void bind(View content) {
		// Until a non-empty nickname arrives, the body is null. Star level and sex are stored on
		// the card but not used in this text.
		setBody(card == null || card.getNickName() == null || card.getNickName().length() == 0 ? null
				: activity.getString(R.string.fx_liveroom_user_card_info, card.getNickName(), card.getRichLevel()));
		action(content, R.id.liveroom_panel_action, R.string.fx_liveroom_user_card_chat, 601);
		action(content, R.id.liveroom_panel_action2, R.string.fx_liveroom_user_card_gift, 602);
	}

	/**
	 * Both action rows are forced visible and their listeners are replaced on every bind, so a
	 * rebind after the data arrives does not add duplicates.
	 */
	private void action(View content, int id, int text, final int what) {
		TextView action = (TextView) content.findViewById(id);
		action.setVisibility(View.VISIBLE);
		action.setText(text);
		action.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The card is read into a local before recycle() so that the message carries the
				// card the user acted on.
				UserInfoCardEntity target = card;
				recycle();
				sendMessage(what, target);
			}
		});
	}
}
