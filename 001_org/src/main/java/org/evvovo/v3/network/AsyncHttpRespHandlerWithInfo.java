/*
 * Text response handler that keeps the strings passed at construction, so callbacks can read them
 * back by position, getting null outside range.
 */
package org.evvovo.v3.network;

import com.loopj.android.http.TextHttpResponseHandler;

public abstract class AsyncHttpRespHandlerWithInfo extends TextHttpResponseHandler {
	private String[] info;

	public AsyncHttpRespHandlerWithInfo(String... s) {
		this.info = s;
	}

	/**
	 * 
	 * @param index
	 *            从0开始
	 */
	public String getInfo(int index) {
		return index >= 0 && index < info.length ? info[index] : null;
	}
}
