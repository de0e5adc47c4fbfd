/*
 * Adapts ReportManager for callers that use RequestParams and a RequestCallback. request derives a
 * trace token from the placement and the params URL, then sends through ReportManager.report with
 * 3 retries. The answer or error comes back unchanged through onSuccess or onFailure.
 */
package com.qq.e.v2.plugin.report;

import com.qq.e.v2.plugin.common.TraceIdGenerator;
import com.qq.e.v2.plugin.error.PluginException;
import com.qq.e.v2.plugin.util.AdType;
import com.qq.e.v2.plugin.util.PluginHelper;

import org.json.JSONObject;

/** Ad requests in the feeds loader's terms; ReportManager sends them. */
public final class RequestManager {
  private static final RequestManager INSTANCE = new RequestManager();

  public static final class RequestParams {
    final String url;
    final AdType adType;
    final String posId;

    public RequestParams(String url, AdType adType, String posId) {
      this.url = url;
      this.adType = adType;
      this.posId = posId;
    }
  }

  public interface RequestCallback {
    void onSuccess(JSONObject json);

    void onFailure(PluginException e);
  }

  private RequestManager() {
  }

  public static RequestManager getInstance() {
    return INSTANCE;
  }

  public void request(PluginHelper helper, RequestParams params, final RequestCallback callback) {
    // The app id slot is null here and the params URL fills the third slot, whereas the native
    // loader passes its app id and the device id.
    String token = TraceIdGenerator.generate(null, params.posId, params.url);
    ReportManager.getInstance().report(helper, new ReportManager.Info(token, params.adType, params.posId), 3,
        new ReportManager.Callback() {
          @Override
          public void onSuccess(JSONObject adData) {
            callback.onSuccess(adData);
          }

          @Override
          public void onError(PluginException e) {
            callback.onFailure(e);
          }
        });
  }
}
