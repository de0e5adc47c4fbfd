/*
 * Response handler that records a success or failure analytics event under its key, then passes
 * the response message to the matching callback if one is set.
 */
package org.evvovo.v3.network;

import android.content.Context;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.melvetor.danmaku.helper.StringHttpResponseHandler;

public class AsyncRespHandlerWithCallBacks extends StringHttpResponseHandler {
	String key;
	Context context;
	AsyncRespHandlerCallback successCallback;
	AsyncRespHandlerCallback failureCallback;
	/**
	 * Either callback may be null, and then only the analytics event is recorded.
	 */
	public AsyncRespHandlerWithCallBacks(Context context, String key, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
		this.context = context;
		this.key = key;
		this.successCallback = successCallback;
		this.failureCallback = failureCallback;
	}
	
	@Override
	public void onFailure(String message, Throwable tr) {
		AnalyticsCore.getInstance().onEvent(context, key, "failed");
		if (failureCallback != null)
			failureCallback.call(message);
	}

	@Override
	public void onSuccess(String message) {
		AnalyticsCore.getInstance().onEvent(context, key, "success");
		if (successCallback != null)
			successCallback.call(message);
	}
}
