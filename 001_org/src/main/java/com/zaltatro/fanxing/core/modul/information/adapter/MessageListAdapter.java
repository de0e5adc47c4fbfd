/*
 * Binds board messages into RowListAdapter rows and lets the screen edit the list in place. A tap
 * reports the row position to the reply listener, and a long press reports it to the option
 * listener; either listener may be unset. addItem and removeItem change the adapter's items list
 * and refresh the view themselves.
 */
package com.zaltatro.fanxing.core.modul.information.adapter;

import android.content.Context;
import android.view.View;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.helper.RowListAdapter;
import com.zaltatro.fanxing.core.common.imageloader.ImageLoader;
import com.zaltatro.fanxing.core.modul.information.entity.MessageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Messages of a board: tap a row to reply to it, hold it for its options. */
public class MessageListAdapter extends RowListAdapter<MessageInfo> {

	public interface OnReplyListener {
		void onReply(int position);
	}

	public interface OnOptionListener {
		void onOption(int position);
	}

	private OnReplyListener replyListener;
	private OnOptionListener optionListener;

	public MessageListAdapter(Context context, ImageLoader imageLoader) {
		super(context, imageLoader);
	}

	public void setOnReplyListener(OnReplyListener listener) {
		replyListener = listener;
	}

	public void setOnOptionListener(OnOptionListener listener) {
		optionListener = listener;
	}

	public void appendData(List<MessageInfo> data) {
		addData(data);
	}

	public void addItem(int index, MessageInfo info) {
		// The index is clamped into 0..size: -3 inserts at the front, and 99 on a 4-item list
		// appends at the end.
		items.add(Math.max(0, Math.min(index, items.size())), info);
		notifyDataSetChanged();
	}

	public void removeItem(int position) {
		// Out-of-range positions are ignored, and no refresh happens.
		if (position >= 0 && position < items.size()) {
			items.remove(position);
			notifyDataSetChanged();
		}
	}

	@Override
	protected String getTitle(MessageInfo item) {
		return item.nickName;
	}

	@Override
	protected String getSubtitle(MessageInfo item) {
		// addTime counts seconds, so it is scaled by 1000 for Date. A value of 0 or less drops the
		// time prefix and leaves the content alone.
		String time = item.addTime > 0
				? new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(item.addTime * 1000L)) + "  "
				: "";
		return time + item.content;
	}

	@Override
	protected String getImageUrl(MessageInfo item) {
		return item.userLogo;
	}

	@Override
	protected int getPlaceholderRes() {
		return R.drawable.fx_icon_user_default_75;
	}

	@Override
	protected void bindExtra(View rowView, MessageInfo item, final int position) {
		// Listeners get only the position captured at bind time, so the screen looks the message
		// up in its own data.
		rowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (replyListener != null) {
					replyListener.onReply(position);
				}
			}
		});
		rowView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (optionListener != null) {
					optionListener.onOption(position);
				}
				// Returning true consumes the long press, so it does not also fire the tap, even
				// when no option listener is set.
				return true;
			}
		});
	}
}
