/*
 * Show stores the target and then opens the panel. Bind runs on each open: it writes the target's
 * name and the user's formatted coins, adds the red-packet and activity lines according to the two
 * flags, and sets up the recharge action.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.view.View;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.utils.CoinFormatUtils;
import com.zaltatro.fanxing.core.modul.liveroom.entity.GiftTargetEntity;

/**
 * The gift panel for a target (the star, or a user from a card): the user's coins and the way to
 * recharge; the red-packet and activity entries show when the room turns them on.
 */
final class GiftPanelDelegate extends PanelDelegate {

	/**
	 * When true, the panel opens at half the width it is given, so 1920 becomes 960.
	 */
	private final boolean landscape;
	private GiftTargetEntity target;
	private boolean showRedPacket;
	private boolean showActivity;

	GiftPanelDelegate(LiveRoomActivity activity, boolean landscape) {
		super(activity);
		this.landscape = landscape;
	}

	public void show(GiftTargetEntity target, int width, int height) {
		// Stored before open because open calls bind, which reads it.
		this.target = target;
		open(landscape ? width / 2 : width, height);
	}

	/**
	 * The flags take effect at the next bind, so a panel that is already open keeps its text.
	 */
	public void setShowRedPacket(boolean show) {
		showRedPacket = show;
	}

	public void setShowActivity(boolean show) {
		showActivity = show;
	}

	@Override
	int getTitleRes() {
		return R.string.fx_liveroom_gift_title;
	}

	@Override
	void bind(View content) {
		// With no user info, the coins show as 0.
		double coin = UserSession.getUserInfo() == null ? 0 : UserSession.getUserInfo().getCoin();
		StringBuilder text = new StringBuilder(activity.getString(R.string.fx_liveroom_gift_target,
				target == null ? "" : target.getUserName(), CoinFormatUtils.formatCoin(coin)));
		if (showRedPacket) {
			text.append('\n').append(activity.getString(R.string.fx_liveroom_gift_red_packet));
		}
		if (showActivity) {
			text.append('\n').append(activity.getString(R.string.fx_liveroom_gift_activity));
		}
		setBody(text);
		TextView action = (TextView) content.findViewById(R.id.liveroom_panel_action);
		action.setVisibility(View.VISIBLE);
		action.setText(R.string.fx_liveroom_gift_recharge);
		action.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The panel is closed before the coin page opens.
				recycle();
				ActivityHelper.openStarCoinPage(activity);
			}
		});
	}
}
