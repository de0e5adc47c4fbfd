/*
 * Callable run on an executor. It builds the click URL from adParam's URL, or the ad's "rl" when
 * that URL is empty, plus the action type and extra data. fetchResponse then waits up to 4000 ms
 * for the (ret, data) pair, and the result is (-1, null) on failure. The listener is told of any
 * answer that arrives.
 */
package com.qq.e.v2.plugin.report.applink;

import android.util.Pair;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/** Reports the click and fetches its answer (click id and download link). */
final class ClickIdTask implements Callable<Pair<Integer, JSONObject>> {
  private final DeeplinkParser.AdParam adParam;
  private final DeeplinkParser.ClickInfo clickInfo;
  private final DeeplinkParser.ResponseListener listener;

  ClickIdTask(DeeplinkParser.AdParam adParam, DeeplinkParser.ClickInfo clickInfo,
      DeeplinkParser.ResponseListener listener) {
    this.adParam = adParam;
    this.clickInfo = clickInfo;
    this.listener = listener;
  }

  @Override
  public Pair<Integer, JSONObject> call() {
    return DeeplinkParser.fetchResponse(
        DeeplinkParser.buildUrl(adParam.url, adParam.json, clickInfo.actionType, clickInfo.extra), 4000L, listener);
  }
}
