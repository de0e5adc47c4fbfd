package cn.lanvovo.sdk.bridge;

import cn.lanvovo.sdk.base.LanvovoCallBack;

/** Native handler of one page event of the JS bridge: the page's data in, the answer through the callback. */
public interface LanvovoJSBridgeHandler {

	/**
	 * Runs on the main thread. It may answer later through callBack, or never.
	 */
	void handler(String data, LanvovoCallBack callBack);
}
