/*
 * Sends GET pings through the shared net client at low priority and only logs the outcome; callers
 * get no result back.
 */
package com.qq.e.v2.plugin.trace;

import com.qq.e.v2.net.GDTADNetClient;
import com.qq.e.v2.net.GDTADNetRequest;
import com.qq.e.v2.net.GDTPlainADNetRequest;
import com.qq.e.v2.net.GDTPlainADNetResponse;
import com.qq.e.v2.util.GDTLogger;
import com.qq.e.v2.util.StringUtil;

/** Fire-and-forget GET pings (exposure, click and download traces). */
public final class TraceReporter {
  private TraceReporter() {
  }

  public static void report(String url) {
    report(url, false);
  }

  public static void report(final String url, boolean retry) {
    // An empty URL is dropped silently, so handlers can pass optString results directly, since
    // optString yields an empty string for a missing key.
    if (StringUtil.isEmpty(url)) {
      return;
    }
    // The final argument is 2 when retry is true and 0 otherwise; the one-argument report always
    // passes false.
    GDTADNetClient.getInstance().excute(
        new GDTPlainADNetRequest(url, GDTADNetRequest.Method.GET, null,
            new GDTPlainADNetRequest.CallBack() {
              @Override
              public void onResponse(GDTPlainADNetRequest request, GDTPlainADNetResponse response) {
                GDTLogger.d("trace sent " + url + " -> " + response.getStatusCode());
              }

              @Override
              public void onError(Exception e) {
                GDTLogger.d("trace failed " + url + ": " + e);
              }
            }), GDTADNetClient.Priority.Low, retry ? 2 : 0);
  }
}
