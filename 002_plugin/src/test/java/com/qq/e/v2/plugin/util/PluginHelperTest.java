/*
 * Checks small PluginHelper rules on plain values: replacing or appending query parameters,
 * filling macros, which web-view states block a call, how download error codes pick their message,
 * and which ad JSON counts as supported.
 */
package com.qq.e.v2.plugin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginHelperTest {
  @Test
  public void queryParamsAreReplacedOrAppended() {
    // An existing acttype is replaced in place; otherwise the pair is appended after & or, when
    // there is no query, after ?.
    assertEquals("http://c.example/c?acttype=1&s=2", PluginHelper.replaceOrAppendQuery("http://c.example/c?acttype=0&s=2", "acttype", "1"));
    assertEquals("http://c.example/c?x=1&acttype=1", PluginHelper.replaceOrAppendQuery("http://c.example/c?x=1", "acttype", "1"));
    assertEquals("http://c.example/c?acttype=1", PluginHelper.replaceOrAppendQuery("http://c.example/c", "acttype", "1"));
    // Both macros become unknown when the values passed are null and an empty string.
    assertEquals("http://c.example/?a=unknown&c=unknown",
        PluginHelper.replaceMacros("http://c.example/?a=${adid}&c=${clickid}", null, ""));
  }

  @Test
  public void webViewIsBlockedWhenDestroyedOrExpanded() {
    // DESTORY and OPENOVERLAY block fetchAd, while INIT and CLOSE let calls through.
    assertTrue(PluginHelper.isWebViewBlocked(WebViewState.DESTORY, "fetchAd"));
    assertTrue(PluginHelper.isWebViewBlocked(WebViewState.OPENOVERLAY, "fetchAd"));
    assertFalse(PluginHelper.isWebViewBlocked(WebViewState.INIT, "fetchAd"));
    assertFalse(PluginHelper.isWebViewBlocked(WebViewState.CLOSE, "loadAd"));
  }

  @Test
  public void downloadErrorsPickTheirMessage() {
    // 0x00010000 counts as a network error and 0x0100 does not; 0x00010100 gets the network
    // message and 0x0100 the storage-card one.
    assertTrue(PluginHelper.isNetworkError(0x00010000));
    assertFalse(PluginHelper.isNetworkError(0x0100));
    assertTrue(PluginHelper.getErrorMessage(0x0100).startsWith("存储卡"));
    assertTrue(PluginHelper.getErrorMessage(0x00010100).startsWith("看起来网络"));
    // appendSuffix joins with two underscores, and leaves the base unchanged when the suffix is
    // the string "null".
    assertEquals("a__b", PluginHelper.appendSuffix("a", "b"));
    assertEquals("a", PluginHelper.appendSuffix("a", "null"));
  }

  @Test
  public void onlyAppAdsAreSupported() throws Exception {
    // An acttype of 1 or a producttype of 12 makes an ad supported; an acttype of 0 does not.
    assertTrue(PluginHelper.isSupportedAd(new JSONObject("{\"acttype\":1}")));
    assertTrue(PluginHelper.isSupportedAd(new JSONObject("{\"producttype\":12}")));
    assertFalse(PluginHelper.isSupportedAd(new JSONObject("{\"acttype\":0}")));
    // For this ad, getAlistItem returns the entry under ext.alist keyed 2022.
    assertEquals("com.app", PluginHelper.getAlistItem(
        new JSONObject("{\"acttype\":1,\"ext\":{\"alist\":{\"2022\":{\"pn\":\"com.app\"}}}}")).optString("pn"));
  }
}
