package com.zaltatro.fanxing.core.widget;

import android.text.Editable;
import android.view.KeyEvent;

import com.zaltatro.fanxing.core.modul.liveroom.entity.EmoticonEntity;

/** Puts a picked emoticon's code into the panel's input at the cursor, or deletes one character. */
final class EmoticonPageListener implements AdapterListener {
	private final EmoticonPanel panel;

	EmoticonPageListener(EmoticonPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onEmoticonClick(EmoticonEntity entity) {
		if (panel.inputEditText != null) {
			Editable text = panel.inputEditText.getText();
			int start = Math.max(0, panel.inputEditText.getSelectionStart());
			text.insert(Math.min(start, text.length()), entity.name);
		}
		if (panel.emoticonListener != null) {
			panel.emoticonListener.onEmoticonInput(entity);
		}
	}

	@Override
	public void onDeleteClick() {
		if (panel.inputEditText != null) {
			panel.inputEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		}
		if (panel.emoticonListener != null) {
			panel.emoticonListener.onEmoticonDelete();
		}
	}
}
