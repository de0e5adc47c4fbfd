package com.zaltatro.fanxing.core.common.thirdauth;

import android.app.Activity;

import com.zaltatro.fanxing.core.modul.user.event.LoginEvent;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Third-party logins the login screen offers. No sign-in SDK is bundled, so the list is empty
 * unless a provider is added; an authorisation asked for without one fails through a LoginEvent.
 */
public class ThirdAuthHelper {
	private final Activity activity;
	private final List<ThirdAuthItem> items = new ArrayList<ThirdAuthItem>();

	public ThirdAuthHelper(Activity activity) {
		this.activity = activity;
	}

	public void addItem(ThirdAuthItem item) {
		items.add(item);
	}

	public List<ThirdAuthItem> getItems() {
		return items;
	}

	public void authorize(ThirdAuthItem item) {
		// Posted at once, with no provider call; the result reaches the login screen only through
		// this event.
		LoginEvent event = new LoginEvent(2);
		// A null item is sent with partner id 0.
		event.partnerId = item == null ? 0 : item.getPartnerId();
		EventBus.getDefault().post(event);
	}
}
