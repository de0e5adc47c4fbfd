/*
 * Passes a pull-to-refresh gesture to the fragment's list controller as a refresh(true) call.
 */
package com.zaltatro.fanxing.core.modul.song.ui;

import com.zaltatro.fanxing.core.widget.pulltorefresh.OnRefreshListener;

final class RefreshListener implements OnRefreshListener {
	private final SongPresetedFragment fragment;

	RefreshListener(SongPresetedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.listController.refresh(true);
	}
}
