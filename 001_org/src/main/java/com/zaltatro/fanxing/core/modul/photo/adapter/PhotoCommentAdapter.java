/*
 * Maps each comment to a row of nickname, content and user logo. The list can be replaced,
 * appended to, or changed one item at a time, and each change redraws the rows. A tap on a row
 * calls the click listener and a long press calls the long-click listener, each with the row's
 * position.
 */
package com.zaltatro.fanxing.core.modul.photo.adapter;

import android.content.Context;
import android.view.View;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.helper.RowListAdapter;
import com.zaltatro.fanxing.core.common.imageloader.ImageLoader;
import com.zaltatro.fanxing.core.modul.photo.entity.PhotoCommentInfo;

import java.util.List;

/** Comments of a photo: tap to reply, hold for the options. */
public class PhotoCommentAdapter extends RowListAdapter<PhotoCommentInfo> {

	/** A comment row was tapped or held. */
	public interface OnCommentListener {
		/**
		 * position is the row index at bind time, not an id, so it shifts after inserts or
		 * removals above it.
		 */
		void onComment(int position);
	}

	/**
	 * The two listeners are independent and either may be null. A missing one makes that gesture
	 * do nothing.
	 */
	private OnCommentListener clickListener;
	private OnCommentListener longClickListener;

	public PhotoCommentAdapter(Context context, ImageLoader imageLoader) {
		super(context, imageLoader);
	}

	public void setOnCommentClickListener(OnCommentListener listener) {
		clickListener = listener;
	}

	public void setOnCommentLongClickListener(OnCommentListener listener) {
		longClickListener = listener;
	}

	public void setComments(List<PhotoCommentInfo> list) {
		setData(list);
	}

	public void addComments(List<PhotoCommentInfo> list) {
		addData(list);
	}

	public void addItem(int index, PhotoCommentInfo info) {
		// The index is clamped to the list. Example: with 4 comments, -3 inserts at 0 and 10
		// appends at 4.
		items.add(Math.max(0, Math.min(index, items.size())), info);
		notifyDataSetChanged();
	}

	public void removeItem(int position) {
		// An out-of-range position is ignored, and then no redraw happens.
		if (position >= 0 && position < items.size()) {
			items.remove(position);
			notifyDataSetChanged();
		}
	}

	@Override
	protected String getTitle(PhotoCommentInfo item) {
		return item.nickName;
	}

	@Override
	protected String getSubtitle(PhotoCommentInfo item) {
		return item.content;
	}

	@Override
	protected String getImageUrl(PhotoCommentInfo item) {
		return item.userLogo;
	}

	@Override
	protected int getPlaceholderRes() {
		// Rows show this default avatar until the user's logo has loaded.
		return R.drawable.fx_icon_user_default_75;
	}

	@Override
	protected void bindExtra(View rowView, PhotoCommentInfo item, final int position) {
		rowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					// The position comes from the bind. notifyDataSetChanged after each change
					// rebinds the rows, so the positions stay current.
					clickListener.onComment(position);
				}
			}
		});
		rowView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (longClickListener != null) {
					longClickListener.onComment(position);
				}
				// The long press is always consumed, even without a listener, so a tap is not also
				// reported.
				return true;
			}
		});
	}
}
