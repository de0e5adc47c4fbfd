/*
 * Process-wide wrapper over a native P2P library. The first getInstance call loads the library and
 * initializes the SDK, and later calls return that same object. getPlayPath opens a channel
 * natively and returns the path to play from. closeModule shuts the native side down.
 */
package com.lanrorex.p2p;

import android.content.Context;

import java.util.UUID;

public class P2PModule {
	public static final String TAG = "exatech";
	private static P2PModule mP2pInstance = null;
	private String mFifoPath;
	public String mPlayPath;

	/**
	 * soFile is used only when no instance exists yet; otherwise it is ignored.
	 */
	public static P2PModule getInstance(String soFile) {
		if (null == mP2pInstance) {
			mP2pInstance = new P2PModule(soFile);
		}
		return mP2pInstance;
	}

	public static P2PModule getInstance() {
		if (null == mP2pInstance) {
			mP2pInstance = new P2PModule();
		}
		return mP2pInstance;
	}

	private P2PModule(String soFile) {
		System.load(soFile);
		p2pNativeInterface.initSDK();
	}

	private P2PModule() {
		System.loadLibrary("vbyte-v7a");
		p2pNativeInterface.initSDK();
	}

	private String getMyUUID() {
		UUID uuid = UUID.randomUUID();
		String uniqueId = uuid.toString();

		return uniqueId;
	}

	public void setAppInfo(String AppId, String AppKey, String AppSecret, String Uuid) {
		p2pNativeInterface.setAppInfo(AppId, AppKey, AppSecret, getMyUUID());
	}

	public void setP2PHandler(P2PHandler handler) {
		p2pEventHandler.getInstance().setHandler(handler);
	}

	public String getPlayPath(Context context, String channel) {
		// Native work uses an extern directory under the app's private files directory.
		mFifoPath = context.getFilesDir().getAbsolutePath() + "/extern";

		p2pNativeInterface.openNative(mFifoPath, channel);

		mPlayPath = p2pNativeInterface.getPlayPath();
		return mPlayPath;
	}

	public String getSDKVersion() {
		return p2pNativeInterface.getSDKVersion();
	}

	public double getCurrentPlayTime() {

		return p2pNativeInterface.getCurrentPlayTime();
	}

	public void closeModule() {
		p2pNativeInterface.closeNative();
		// Clearing the singleton makes the next getInstance build a new instance and call initSDK
		// again.
		mP2pInstance = null;
	}

}
