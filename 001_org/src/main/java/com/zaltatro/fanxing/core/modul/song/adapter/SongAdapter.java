/*
 * Maps SongEntity items onto RowListAdapter rows: the title is the song name and the subtitle is
 * the singer plus a sung count. A long press on a row reports its song to the listener set through
 * setListener.
 */
package com.zaltatro.fanxing.core.modul.song.adapter;

import android.content.Context;
import android.view.View;

import com.zaltatro.fanxing.core.common.helper.RowListAdapter;
import com.zaltatro.fanxing.core.modul.song.entity.SongEntity;

/** Song rows (name, singer, times sung); holding a row asks to request it. */
public class SongAdapter extends RowListAdapter<SongEntity> {

	private SongAdapterListener listener;

	public SongAdapter(Context context) {
		super(context, null);
	}

	public void setListener(SongAdapterListener listener) {
		this.listener = listener;
	}

	@Override
	protected String getTitle(SongEntity item) {
		return item.songName;
	}

	@Override
	protected String getSubtitle(SongEntity item) {
		// With times 3 and singer A, the subtitle reads "A  已点3次". A count of 0 or less shows only
		// the singer.
		return item.singerName + (item.times > 0 ? "  已点" + item.times + "次" : "");
	}

	@Override
	protected void bindExtra(View rowView, final SongEntity item, int position) {
		rowView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (listener != null) {
					listener.onSongRequest(item);
				}
				// The long press is consumed only when a listener is set, so without one the row's
				// normal long-press handling goes on.
				return listener != null;
			}
		});
	}
}
