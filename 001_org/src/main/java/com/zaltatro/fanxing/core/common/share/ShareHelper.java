package com.zaltatro.fanxing.core.common.share;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a page of the module (title, text and link) through the system's share sheet; type says
 * what is shared (0: a live room).
 */
public class ShareHelper {

	private final Activity activity;
	private final int type;

	public ShareHelper(Activity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	public void share(String title, String text, String url) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		// Without a link the text is sent alone. Otherwise the two are joined by a space: text
		// "Hi" and url "u" give "Hi u".
		intent.putExtra(Intent.EXTRA_TEXT, url == null ? text : text + " " + url);
		intent.putExtra("fx_share_type", type);
		activity.startActivity(Intent.createChooser(intent, title));
	}
}
