/*
 * Opens the sing detail of a tapped song row through SongPresetedFragment.showSingDetail.
 */
package com.zaltatro.fanxing.core.modul.song.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zaltatro.fanxing.core.modul.song.entity.SongEntity;

/** A tapped song opens its request page. */
final class ItemClickListener implements AdapterView.OnItemClickListener {
	private final SongPresetedFragment fragment;

	ItemClickListener(SongPresetedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is read through the parent, and any row whose item is not a SongEntity fails
		// the check and is ignored.
		Object item = parent.getItemAtPosition(position);
		if (item instanceof SongEntity) {
			fragment.showSingDetail((SongEntity) item);
		}
	}
}
