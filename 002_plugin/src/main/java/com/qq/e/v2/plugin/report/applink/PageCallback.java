/*
 * Turns the response to an App Link page request into a (code, handler) pair and hands it to the
 * thread waiting on the exchanger. Each callback path ends in one hand call, so a response and an
 * error both produce an answer for the waiter.
 */
package com.qq.e.v2.plugin.report.applink;

import android.util.Pair;

import com.qq.e.v2.net.GDTPlainADNetRequest;
import com.qq.e.v2.net.GDTPlainADNetResponse;

import java.util.concurrent.Exchanger;

/** Parses a fetched App Link page and hands (code, link) to the waiting thread. */
final class PageCallback implements GDTPlainADNetRequest.CallBack {
  private final String url;
  private final Exchanger<Pair<Integer, AppLinkHandler>> exchanger;

  PageCallback(String url, Exchanger<Pair<Integer, AppLinkHandler>> exchanger) {
    this.url = url;
    this.exchanger = exchanger;
  }

  @Override
  public void onResponse(GDTPlainADNetRequest request, GDTPlainADNetResponse response) {
    Pair<Integer, AppLinkHandler> result;
    // A non-200 status is passed on as the code itself, for example a 404 gives (404, null).
    if (response.getStatusCode() != 200) {
      result = new Pair<Integer, AppLinkHandler>(response.getStatusCode(), null);
    } else {
      try {
        AppLinkHandler link = AppLinkHandler.parseAppLink(response.getContentAsString());
        // A code of 0 means a link was parsed; -5002 means the page parsed to no link.
        result = new Pair<Integer, AppLinkHandler>(link != null ? 0 : -5002, link);
      } catch (Exception e) {
        // -5001 means reading or parsing the body threw.
        result = new Pair<Integer, AppLinkHandler>(-5001, null);
      }
    }
    DeeplinkParser.hand(exchanger, result);
  }

  @Override
  public void onError(Exception e) {
    // -5000 means the request itself failed, and the waiter still receives a pair.
    DeeplinkParser.hand(exchanger, new Pair<Integer, AppLinkHandler>(-5000, null));
  }
}
