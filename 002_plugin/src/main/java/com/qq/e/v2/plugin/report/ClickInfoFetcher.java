/*
 * Queries a click URL on TaskPool's executor instead of the caller's thread. fetchClickInfo puts
 * the given type into the URL's acttype parameter and waits up to 4000 ms through
 * DeeplinkParser.fetchResponse. Only the data half of the answer reaches the callback.
 */
package com.qq.e.v2.plugin.report;

import com.qq.e.v2.plugin.report.applink.DeeplinkParser;
import com.qq.e.v2.plugin.report.applink.TaskPool;
import com.qq.e.v2.plugin.util.PluginHelper;

import org.json.JSONObject;

/** Fetches a click's answer (click id, download link) in the background. */
public final class ClickInfoFetcher {
  private static final ClickInfoFetcher INSTANCE = new ClickInfoFetcher();

  public interface Callback {
    void onResult(JSONObject data);
  }

  private ClickInfoFetcher() {
  }

  public static ClickInfoFetcher getInstance() {
    return INSTANCE;
  }

  public void fetchClickInfo(final String url, final int type, final Callback callback) {
    TaskPool.EXECUTOR.submit(new Runnable() {
      @Override
      public void run() {
        JSONObject data = DeeplinkParser.fetchResponse(
            PluginHelper.replaceOrAppendQuery(url, "acttype", String.valueOf(type)), 4000L, null).second;
        // Runs on the executor thread. data is null when the URL was empty, the request failed or
        // timed out, or the answer had no data object.
        callback.onResult(data);
      }
    });
  }
}
