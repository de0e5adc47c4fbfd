/*
 * A bound service that starts the P2P core on first bind and, through its binder, turns a channel
 * id into a local playlist URL served by that core. onBind builds an init string from the external
 * storage and app data directories and starts the core. onUnbind stops the core and clears the
 * running flag, so the next bind starts it again. startChannel runs parseCNTVP2PContent on the
 * calling thread, which can block for several seconds. stopChannel sends an end state for the
 * channel, and the play and pause calls do nothing.
 */
package com.zalvora;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.cntv.cbox.player.core.CBoxP2PCore;

import org.melvetor.danmaku.helper.Constants;

/**
 * 高速插件服务类
 */
public class HighspeedPluginService extends Service {

	private static final int MAX_TRY_COUNT = 15; // 重试次数

	/**
	 * Set only after the core reports state "5" and returns a port; until then each startChannel
	 * repeats the wait.
	 */
	private boolean initSuccess = false; // 初始化是否成功

	private String mPort; // 端口号

	private CBoxP2PCore mCBoxP2PCore; // SDK核心类

	private boolean mServiceIsRunning; // 服务是否已启动

	String initStr;// 初始化配置路径

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// 初始化
		if (!mServiceIsRunning) {
			// Guards the startup so repeated binds in one cycle do not start the core twice.
			mServiceIsRunning = true;
			initStr = "SD=" + Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/cntv.cn&SYS=" + getFilesDir().getParent().toString();
			mCBoxP2PCore = CBoxP2PCore.getInstance(null, null);
			mCBoxP2PCore.InstanceAutoStart(initStr);
		}
		return mBinder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		mCBoxP2PCore.InstanceAutoStop();
		mServiceIsRunning = false;
		return super.onUnbind(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private final ICntvP2PRemoteService.Stub mBinder = new ICntvP2PRemoteService.Stub() {

		// 解析数据
		@Override
		public String startChannel(String channelId) {
			return parseCNTVP2PContent(channelId);
		}

		// 停止点播/直播
		@Override
		public void stopChannel(String channelId) {
			// The end state "SetGSInfor:state=<channelId>+end" goes through the same state query
			// that fetches the port.
			String finishStr = "SetGSInfor:state=" + channelId + "+end";
			mCBoxP2PCore.InstanceGetP2PState(finishStr);
		}

		@Override
		public void playChannel(String channelId) {
		}

		@Override
		public void pauseChannel(String channelId) {
		}
	};

	private String parseCNTVP2PContent(String url) {

		if (!initSuccess) {

			String statCode = null;
			// Polls up to 15 times, 300 ms apart, about 4.5 s in all; an interrupt only cuts one
			// sleep short.
			for (int i = 0; i < MAX_TRY_COUNT; ++i) {
				statCode = mCBoxP2PCore.InstanceGetStat();
				if (statCode.equals("5"))
					break;
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					if (Constants.Debug)
						e.printStackTrace();
				}
			}

			// 端口获取
			String portStr = "GetWebPort:void";
			mPort = mCBoxP2PCore.InstanceGetP2PState(portStr);
			if (statCode == null || !statCode.equals("5") || mPort == null) { // 状态==5获取端口号成功，初始化成功
				// Returning null leaves initSuccess false, so the next call repeats the whole
				// wait.
				return null;
			}
			initSuccess = true;
		}

		// cntv地址解析
		String mClientId = "cntv.cn." + (int) (Math.random() * 100000000 + 1);
		// The client id is a fixed prefix plus a random number from 1 to 100000000, so each call
		// polls and plays under a fresh id.
		String getBufferState = "GetBufferState:ClientID=" + mClientId + "&ChannelID=" + url
				+ "&Ver=0&";

		// The URL is returned even if "200" never arrives after 15 polls, about 4.5 s.
		for (int i = 0; i < MAX_TRY_COUNT; ++i) { // 等待缓冲
			if (mCBoxP2PCore.InstanceGetP2PState(getBufferState).equals("200"))
				break;
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
				if (Constants.Debug)
					e.printStackTrace();
			}
		}

		// 播放链接返回
		String returnUrl = "http://127.0.0.1:" + mPort
				+ "/plug_in/M3u8Mod/LiveStream.m3u8?ClientID=" + mClientId + "&ChannelID=" + url;

		return returnUrl;
	}
}
