/*
 * Requests feeds ads for one placement and delivers the results on the Android main thread. The
 * constructor builds the request URL once, from the app id, the placement id and the device id.
 * loadAD sends its parameters through the RequestManager singleton. On a reply it posts a task to
 * the main looper, either a success task carrying the parsed FeedsResponse or a failure task
 * carrying the error code, and each task receives this loader. notifyADLoaded passes the ad
 * collection to the listener. The state field is moved forward by loadAD, by notifyADLoaded and by
 * the failure callback.
 */
package com.qq.e.v2.plugin.feeds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.feedsad.CustomFeedsViewBuilder;
import com.qq.e.feedsad.FeedsAD;
import com.qq.e.feedsad.FeedsADDelegate;
import com.qq.e.feedsad.FeedsADSetting;
import com.qq.e.util.DownAPPConfirmPolicy;
import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.plugin.error.PluginException;
import com.qq.e.v2.plugin.splash.UrlBuilder;
import com.qq.e.v2.plugin.report.RequestManager;
import com.qq.e.v2.plugin.util.AdSpec;
import com.qq.e.v2.plugin.util.AdType;
import com.qq.e.v2.plugin.util.PluginHelper;
import com.qq.e.v2.util.GDTLogger;

import java.util.Collection;

import org.json.JSONObject;

public final class FeedsAdLoader implements FeedsADDelegate {
	private final String appId;
	private final String posId;
	private final String requestUrl;
	private final Context context;
	final FeedsAD.FeedsADListener listener;
	final CustomFeedsViewBuilder viewBuilder;
	final private FeedsADSetting setting;

	/**
	 * Changed only through LoadState's own transition methods; after this first value the loader
	 * never assigns a state directly.
	 */
	LoadState state = LoadState.IDLE;

	public FeedsAdLoader(Context context, String appId, String posId,
			FeedsADSetting setting, FeedsAD.FeedsADListener listener,
			CustomFeedsViewBuilder viewBuilder) {
		this.context = context;
		this.appId = appId;
		this.posId = posId;
		this.listener = listener;
		this.requestUrl = UrlBuilder.build(appId, posId, GDTADManager
				.getInstance().getDeviceStatus().getDid());
		this.viewBuilder = viewBuilder;
		this.setting = setting;
	}

	/**
	 * The listener is called before the state moves on, so during the callback the state still
	 * shows the load as in progress.
	 */
	void notifyADLoaded(Collection ads) {
		listener.onFeedsADLoaded(ads);
		state = state.finishLoading();
	}

	public Context getContext() {
		return context;
	}

	public String getAppId() {
		return appId;
	}

	public String getPosId() {
		return posId;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public CustomFeedsViewBuilder getViewBuilder() {
		return viewBuilder;
	}

	public void loadAD(int adCount) {
		state = state.startLoading();
		PluginHelper helper = new PluginHelper();
		helper.setAdType(1);

		// A zero or negative count is raised to one, so loadAD(0) and loadAD(-3) each request a
		// single ad.
		if (adCount <= 0)
			adCount = 1;

		helper.setCount(adCount);
		helper.setAdStatus(2);
		helper.setAdWidth(AdSpec.FEEDS_1000.getWidth());
		helper.setAdHeight(AdSpec.FEEDS_1000.getHeight());
		helper.setPosId(posId);
		helper.setAdPosition(AdType.FEEDS.getValue());

		RequestManager.RequestParams params = new RequestManager.RequestParams(requestUrl, AdType.FEEDS,
				posId);
		final FeedsAdLoader loader = this;

		// The callback captures the loader so that the posted tasks can report back through it.
		RequestManager.getInstance().request(helper, params,
				new RequestManager.RequestCallback() {

					@Override
					public void onSuccess(JSONObject json) {
						GDTLogger.d("LoadFeedsADResponse:" + json.toString());
						FeedsResponse response = FeedsResponse.parse(json,
								posId);
						// Parsing happens on the callback's own thread; only the delivery moves
						// onto the main looper.
						Handler handler = new Handler(Looper.getMainLooper());
						handler.post(new LoadFeedsSucTask(loader, response,
								setting));
					}

					@Override
					public void onFailure(PluginException ex) {
						GDTLogger.w("LoadFeedsADFail", ex);
						Handler handler = new Handler(Looper.getMainLooper());
						handler.post(new LoadFeedsFailTask(loader,
								ex.getCode()));
						// The state moves on here in the callback, not inside the posted failure
						// task.
						state = state.failLoading();
					}
				});
	}

	public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
		GDTADManager.getInstance().getSM()
				.setDEVCodeSetting("download_confirm", policy.getValue(), posId);
	}
}
