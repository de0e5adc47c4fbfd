/*
 * Bridges the click-info fetch to a thread blocked on an Exchanger: the fetcher calls onResult,
 * and the JSON it receives is passed on unchanged through DeeplinkParser.hand.
 */
package com.qq.e.v2.plugin.report.applink;

import com.qq.e.v2.plugin.report.ClickInfoFetcher;

import java.util.concurrent.Exchanger;

import org.json.JSONObject;

/** Hands the fetched download info to the waiting thread. */
final class DownloadInfoCallback implements ClickInfoFetcher.Callback {
  private final Exchanger<JSONObject> exchanger;

  DownloadInfoCallback(Exchanger<JSONObject> exchanger) {
    this.exchanger = exchanger;
  }

  @Override
  public void onResult(JSONObject data) {
    DeeplinkParser.hand(exchanger, data);
  }
}
