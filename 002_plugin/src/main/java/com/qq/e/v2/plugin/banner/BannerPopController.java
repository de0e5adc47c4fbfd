/*
 * Callback contract for a banner popup: show and hide default to no-ops, exposure forwards to the
 * inherited onAdExposured, and implementers must handle clicks.
 */
package com.qq.e.v2.plugin.banner;

import com.qq.e.v2.plugin.util.PluginCallback;
import com.qq.e.v2.plugin.util.PluginComponentBase;

public interface BannerPopController extends PluginCallback {

	public default void onShow() {
	}

	public default void onHide() {
	}

	public default void onAdExposed(PluginComponentBase plugin) {
		onAdExposured(plugin);
	}

	public void onAdClicked(PluginComponentBase plugin);

}
