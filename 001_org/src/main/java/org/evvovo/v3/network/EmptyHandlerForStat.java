/*
 * Response handler whose only effect is one analytics event per request. It records success or
 * failure under the given key and ignores the response body.
 */
package org.evvovo.v3.network;

import android.content.Context;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.melvetor.danmaku.helper.StringHttpResponseHandler;

// 打统计用的请求回调，不用做任何事情，只用来次数统计
public class EmptyHandlerForStat extends StringHttpResponseHandler {
	String key;
	Context context;

	public EmptyHandlerForStat(Context context, String key) {
		this.context = context;
		this.key = key;
	}

	@Override
	public void onFailure(String message, Throwable tr) {
		AnalyticsCore.getInstance().onEvent(context, key, "failed");
	}

	@Override
	public void onSuccess(String message) {
		AnalyticsCore.getInstance().onEvent(context, key, "success");
	}
}
