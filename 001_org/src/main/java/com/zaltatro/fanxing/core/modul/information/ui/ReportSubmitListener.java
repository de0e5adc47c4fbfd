/*
 * Submits the report on a click only when ActionGuard allows it; a refused click does nothing.
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import android.view.View;

import com.zaltatro.fanxing.core.common.helper.ActionGuard;

final class ReportSubmitListener implements View.OnClickListener {
	private final ReportAvtivity avtivity;

	ReportSubmitListener(ReportAvtivity avtivity) {
		this.avtivity = avtivity;
	}

	@Override
	public void onClick(View v) {
		if (ActionGuard.isClickAllowed()) {
			ReportAvtivity.submitReport(avtivity);
		}
	}
}
