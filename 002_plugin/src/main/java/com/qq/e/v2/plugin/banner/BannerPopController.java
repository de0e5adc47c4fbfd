package com.qq.e.v2.plugin.banner;

import com.qq.e.v2.plugin.util.PluginCallback;
import com.qq.e.v2.plugin.util.PluginComponentBase;

/**
 * Callbacks for a pop-up banner being shown, hidden, exposed or clicked.
 */
public interface BannerPopController extends PluginCallback {

	public void onShow();

	public void onHide();

	public void onAdExposed(PluginComponentBase plugin);

	public void onAdClicked(PluginComponentBase plugin);

}
