package cn.lanvovo.sdk.base;

/** The answer the native side gives to a page's request through the JS bridge. */
public interface LanvovoCallBack {

	/**
	 * The result reaches the page as a quoted JavaScript string argument.
	 */
	void onCallBack(String result);
}
