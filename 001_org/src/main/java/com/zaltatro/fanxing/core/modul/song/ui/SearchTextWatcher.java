/*
 * Watches the search field and turns the button back to search when the text is non-empty and
 * differs from the keyword last searched.
 */
package com.zaltatro.fanxing.core.modul.song.ui;

import android.text.Editable;
import android.text.TextWatcher;

/** Typing a new keyword turns the button back into "search". */
final class SearchTextWatcher implements TextWatcher {
	private final SongPresetedFragment fragment;

	SearchTextWatcher(SongPresetedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Emptying the field, or retyping the current keyword, leaves the button as it is.
		if (s.length() > 0 && !s.toString().equals(fragment.keyword)) {
			fragment.updateSearchButton(true);
		}
	}
}
