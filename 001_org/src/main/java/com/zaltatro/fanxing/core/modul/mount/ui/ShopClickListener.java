package com.zaltatro.fanxing.core.modul.mount.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaltatro.fanxing.core.protocol.BaseProtocol;

/** Opens the mount shop page in the module's browser. */
final class ShopClickListener implements View.OnClickListener {
	private final MountMyListActivity activity;

	ShopClickListener(MountMyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The browser activity is named by string, so renaming or moving that class breaks this
		// link without a compile error.
		Intent intent = new Intent();
		intent.setClassName(activity, "com.zaltatro.fanxing.core.modul.browser.ui.BrowserActivity");
		// The page address is the protocol's host followed by the shop path.
		intent.setData(Uri.parse(BaseProtocol.getHost() + "/mobile/mountShop.html"));
		// If no activity matches the intent, the exception is caught and printed, so the tap does
		// nothing and nothing crashes.
		try {
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
