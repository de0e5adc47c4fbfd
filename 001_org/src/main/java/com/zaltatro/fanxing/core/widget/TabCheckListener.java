package com.zaltatro.fanxing.core.widget;

import android.widget.RadioGroup;

import com.zaltatro.fanxing.R;

/** The normal / member tabs of the panel; the member tab is for members only. */
final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
	private final EmoticonPanel panel;

	TabCheckListener(EmoticonPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.emotcion_member_btn) {
			if (panel.memberMode) {
				panel.showMemberPage();
			} else {
				panel.showNormalPage();
			}
			if (panel.panelListener != null) {
				panel.panelListener.onMemberTabSelected();
			}
		} else {
			panel.showNormalPage();
		}
	}
}
