/*
 * Dismisses the dialog that was clicked, whichever button was pressed, and leaves the UnionPay
 * screen as it is.
 */
package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.content.DialogInterface;

/** Closing the payment result dialog. */
final class PayResultListener implements DialogInterface.OnClickListener {
	private final UnionpayActivity activity;

	PayResultListener(UnionpayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
