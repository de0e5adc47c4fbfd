/*
 * Loads native ads for one placement. loadAd builds a NATIVE request that carries the wanted count
 * and the filtered app names, and sends it through ReportManager with 3 retries. Each ad object in
 * the answer's list is wrapped as a NativeAdDataRef. The list, or the error code on failure, is
 * then posted to the app's listener on the main thread. If the listener is null, results are
 * dropped.
 */
package com.qq.e.v2.plugin.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.gdtnativead.GDTNativeAd;
import com.qq.e.gdtnativead.GDTNativeAdDataRef;
import com.qq.e.gdtnativead.GDTNativeAdDelegate;
import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.plugin.common.TraceIdGenerator;
import com.qq.e.v2.plugin.error.PluginException;
import com.qq.e.v2.plugin.report.ReportManager;
import com.qq.e.v2.plugin.util.AdType;
import com.qq.e.v2.plugin.util.PluginFactory;
import com.qq.e.v2.plugin.util.PluginHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Loads native ads of a placement and hands them to the app's listener on the main thread. */
public final class NativeAdDelegateImpl implements GDTNativeAdDelegate {
  private final Context context;
  private final String appId;
  private final String posId;
  private final GDTNativeAd.GDTNativeAdListener listener;
  /**
   * Bound to the main looper, so listener calls run on the UI thread whatever thread delivers the
   * network callback.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public NativeAdDelegateImpl(Context context, String appId, String posId,
      GDTNativeAd.GDTNativeAdListener listener) {
    this.context = context;
    this.appId = appId;
    this.posId = posId;
    this.listener = listener;
  }

  @Override
  public void loadAd(int count) {
    JSONObject ext = new JSONObject();
    // Any exception while filling ext is swallowed. The request still goes out with whatever
    // fields were already set, for example count without filterappname.
    try {
      // Counts below 1 are raised to 1, so loadAd(0) or loadAd(-5) asks for one ad.
      ext.put("count", Math.max(1, count));
      ext.put("filterappname", new JSONArray(PluginFactory.getFilterAppNames()));
    } catch (Exception ignored) {
    }
    PluginHelper request = PluginFactory.createHelper(AdType.NATIVE, ext, PluginFactory.generateRequestId(), posId);
    // This token becomes the traceid field of the request body that ReportManager.buildBody
    // assembles.
    String token = TraceIdGenerator.generate(appId, posId, GDTADManager.getInstance().getDeviceStatus().getDid());
    ReportManager.getInstance().report(request, new ReportManager.Info(token, AdType.NATIVE, posId), 3,
        new ReportManager.Callback() {
          @Override
          public void onSuccess(JSONObject adData) {
            // Filled on the network callback thread and declared final so the posted Runnable can
            // capture it.
            final List<GDTNativeAdDataRef> ads = new ArrayList<GDTNativeAdDataRef>();
            JSONArray list = adData.optJSONArray("list");
            // A missing list gives an empty result, and entries that are not JSON objects are
            // skipped, so the app can get fewer ads than the list holds.
            for (int i = 0; list != null && i < list.length(); i++) {
              if (list.optJSONObject(i) != null) {
                ads.add(new NativeAdDataRef(context, appId, posId, list.optJSONObject(i)));
              }
            }
            mainHandler.post(new Runnable() {
              @Override
              public void run() {
                if (listener != null) {
                  listener.onADLoaded(ads);
                }
              }
            });
          }

          @Override
          public void onError(final PluginException e) {
            mainHandler.post(new Runnable() {
              @Override
              public void run() {
                if (listener != null) {
                  // ReportManager builds its exceptions with ERROR_NETWORK, ERROR_NO_AD or
                  // ERROR_BAD_RESPONSE, and onNoAD receives e.getCode().
                  listener.onNoAD(e.getCode());
                }
              }
            });
          }
        });
  }
}
