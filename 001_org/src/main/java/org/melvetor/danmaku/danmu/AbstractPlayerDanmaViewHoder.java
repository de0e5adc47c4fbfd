/*
 * Abstract contract for a player's danmaku layer: attach to a root view with a
 * PlayerActivityInterface, set up and toggle danmaku, fetch the first, further and robot comments
 * by start time, send three kinds of vertical danmaku, refresh a controller id and release the
 * surface.
 */
package org.melvetor.danmaku.danmu;

import android.view.ViewGroup;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.melvetor.danmaku.player.PlayerActivityInterface;

/**
 * 播放器的弹幕关联的类
 */
public abstract class AbstractPlayerDanmaViewHoder {
	public abstract void initView(ViewGroup rootView , PlayerActivityInterface i);
	public abstract void initDanmu();
	public abstract void switchDanmu();
	public abstract void fetchFirstComments(String startTime);
	public abstract void fetchFirstComments();
	public abstract void fetchMoreComments(String startTime);
	public abstract void fetchRobotComments(String startTime);
	public abstract void sendVerticalDanmu(String content);
	public abstract void sendVerticalRealDanmu(String content);

	public abstract void refreshControllerID();

	public abstract  DanmakuView getDanmakuView();

	public abstract void sendVerticalSelfDanmu(String noRealVideoTips);

	public abstract void releaseDanmuSurfaceView();
}
