/*
 * Contract for a popup banner view: hand out its View, render JSON data into it, and release it.
 */
package com.qq.e.v2.plugin.banner;

import android.view.View;

import org.json.JSONObject;

public interface BannerPopView {

	public View getView();

	public void renderData(JSONObject data);

	public void destroy();

}
