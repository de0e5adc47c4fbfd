/*
 * Caps the report text at 200 characters and shows the current length out of 200 after every edit.
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import android.text.Editable;
import android.text.TextWatcher;

/** Shows how many characters of the report are typed (at most 200). */
final class ReportTextWatcher implements TextWatcher {
	static final int MAX_LENGTH = 200;
	private final ReportAvtivity avtivity;

	ReportTextWatcher(ReportAvtivity avtivity) {
		this.avtivity = avtivity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Pasting 250 characters, for example, leaves 200; the delete changes the Editable again,
		// so this method runs once more and the count reads 200/200.
		if (s.length() > MAX_LENGTH) {
			s.delete(MAX_LENGTH, s.length());
		}
		if (avtivity.countText != null) {
			avtivity.countText.setText(s.length() + "/" + MAX_LENGTH);
		}
	}
}
