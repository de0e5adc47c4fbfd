package com.zaltatro.fanxing.core.widget;

/** The panel's tabs: the member (VIP) tab was chosen. */
public interface PanelListener {
	void onMemberTabSelected();
}
