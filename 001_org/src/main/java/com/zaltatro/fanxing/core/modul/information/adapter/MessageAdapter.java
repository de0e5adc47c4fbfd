/*
 * A message list capped at maxCount rows, where a row tap goes to an OnItemActionListener with the
 * item and its position instead of to the reply listener.
 */
package com.zaltatro.fanxing.core.modul.information.adapter;

import android.content.Context;
import android.view.View;

import com.zaltatro.fanxing.core.common.imageloader.ImageLoader;
import com.zaltatro.fanxing.core.modul.information.entity.MessageInfo;

/** The first messages of a board on the profile screen (at most maxCount rows). */
public class MessageAdapter extends MessageListAdapter {

	/** A message row was tapped. */
	public interface OnItemActionListener {
		void onItemAction(MessageInfo info, int position);
	}

	private OnItemActionListener actionListener;
	/**
	 * MAX_VALUE means there is no cap until setMaxCount is called.
	 */
	private int maxCount = Integer.MAX_VALUE;

	public MessageAdapter(Context context, ImageLoader imageLoader) {
		super(context, imageLoader);
	}

	public void setOnItemActionListener(OnItemActionListener listener) {
		actionListener = listener;
	}

	/** Keeps only the first count messages. */
	public void setMaxCount(int count) {
		maxCount = count;
		// Trims from the end, so the first count messages stay; for example, 8 items and count 5
		// leave items 0 to 4.
		while (items.size() > maxCount) {
			items.remove(items.size() - 1);
		}
	}

	@Override
	public int getCount() {
		// The count is capped as well, so items added later beyond the limit are not shown.
		return Math.min(super.getCount(), maxCount);
	}

	@Override
	protected void bindExtra(View rowView, final MessageInfo item, final int position) {
		// Replaces the parent's binding without calling super, so rows here have no reply tap and
		// no long-press options.
		rowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (actionListener != null) {
					actionListener.onItemAction(item, position);
				}
			}
		});
	}
}
