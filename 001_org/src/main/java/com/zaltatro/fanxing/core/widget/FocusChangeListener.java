package com.zaltatro.fanxing.core.widget;

/** Told when an FXInputEditText gains (true) or loses (false) the focus. */
public interface FocusChangeListener {
	void onInputFocusChanged(boolean hasFocus);
}
