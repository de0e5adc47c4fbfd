/*
 * Cuts an EditText's content down to a settable maximum after each change. It also writes the
 * current length and that maximum into a separate TextView.
 */
package com.zaltatro.fanxing.core.modul.song.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/** Keeps the message within its maximum length and shows "typed/max". */
final class MaxLengthTextWatcher implements TextWatcher {
	private final Activity activity;
	private final EditText edit;
	private final TextView tip;
	/**
	 * Until setMaxLength is called, nothing is cut and the tip shows Integer.MAX_VALUE as the
	 * maximum.
	 */
	private int maxLength = Integer.MAX_VALUE;

	MaxLengthTextWatcher(Activity activity, EditText edit, TextView tip) {
		this.activity = activity;
		this.edit = edit;
		this.tip = tip;
	}

	void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > maxLength) {
			// Deleting inside afterTextChanged runs this watcher again; that second pass finds the
			// length within bounds and only refreshes the tip. With a maximum of 20, pasting 25
			// characters keeps the first 20 and the tip shows "20/20".
			s.delete(maxLength, s.length());
		}
		tip.setText(s.length() + "/" + maxLength);
	}
}
