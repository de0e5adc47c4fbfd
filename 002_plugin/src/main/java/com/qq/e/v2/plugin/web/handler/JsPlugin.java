package com.qq.e.v2.plugin.web.handler;

import com.qq.e.v2.plugin.mraid.plugins.WebViewPlugin;

/** A bridge handler of the feeds and splash pages. */
public abstract class JsPlugin extends WebViewPlugin {
}
