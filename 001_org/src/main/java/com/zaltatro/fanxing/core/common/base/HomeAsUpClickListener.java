/*
 * A click calls the activity's onNavigateBack, which in BaseActivity runs onBackAction and then
 * finishes the screen.
 */
package com.zaltatro.fanxing.core.common.base;

import android.view.View;

/** Top bar back button of BaseUIActivity. */
final class HomeAsUpClickListener implements View.OnClickListener {
	private final BaseUIActivity activity;

	HomeAsUpClickListener(BaseUIActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onNavigateBack();
	}
}
