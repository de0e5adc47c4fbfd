/*
 * Renderer contract: supply the view to display and load from JSON.
 */
package com.qq.e.v2.plugin.interstitial;

import android.view.View;

import org.json.JSONObject;

public interface InterstitialAdRenderer {
	public View getView();

	public void handleJsonMessage(JSONObject msg);
}
