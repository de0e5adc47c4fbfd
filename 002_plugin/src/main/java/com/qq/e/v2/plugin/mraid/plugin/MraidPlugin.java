package com.qq.e.v2.plugin.mraid.plugin;

import com.qq.e.v2.plugin.mraid.plugins.WebViewPlugin;

/** A bridge plug-in of the interstitial page. */
public abstract class MraidPlugin extends WebViewPlugin {
}
