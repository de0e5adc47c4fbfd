/*
 * Adds the ready callback, which says whether to show full screen.
 */
package com.qq.e.v2.plugin.interstitial;

import com.qq.e.v2.plugin.util.PluginEventListener;

public interface InterstitialAdEventListener extends PluginEventListener {
	public void onReady(boolean fullScreen);
}
