package com.zaltatro.fanxing.core.modul.liveroom.hepler;

import android.os.Handler;

import com.zaltatro.fanxing.core.common.share.ShareHelper;
import com.zaltatro.fanxing.core.modul.liveroom.controller.LiveRoomController;
import com.zaltatro.fanxing.core.modul.liveroom.ui.VideoDelegate;

/**
 * What the live room's parts ask of the room screen: its messages (Handler.Callback, by message
 * code), its shared helpers, and the room events.
 */
public interface RoomEventListener extends Handler.Callback {

	void onBanned(String tips);

	void showLoading();

	/** The room comes back after a break (network back, screen back): enter it again. */
	void onRoomResumed();

	void reenterRoom();

	/**
	 * The chat passes the clicked message's sender id here.
	 */
	void onUserCardClick(long kugouId);

	VideoDelegate getVideoPresenter();

	ShareHelper getShareHelper();

	/**
	 * One controller per room screen, shared by its parts.
	 */
	LiveRoomController getLiveRoomController();
}
