/*
 * Starts the fragment's song search when the soft keyboard's search action fires.
 */
package com.zaltatro.fanxing.core.modul.song.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The keyboard's search key starts the search. */
final class EditorActionListener implements TextView.OnEditorActionListener {
	private final SongPresetedFragment fragment;

	EditorActionListener(SongPresetedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			fragment.startSearch();
			// Returning true consumes the search action. Any other action returns false, so the
			// text field handles it in the usual way.
			return true;
		}
		return false;
	}
}
