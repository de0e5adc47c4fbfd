/*
 * The adapter supplies the title, expiry line and icon of each mount row, and puts listeners on
 * each bound row. A tap calls onUnuse for the mount in use and onUse for any other, and a long
 * press calls onDelete. All three go to the MountItemListener set through setItemListener.
 */
package com.zaltatro.fanxing.core.modul.mount.adapter;

import android.content.Context;
import android.view.View;

import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.helper.RowListAdapter;
import com.zaltatro.fanxing.core.modul.mount.entity.MountInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The user's mounts: tapping a row uses it (or stops using the one in use), holding it deletes it.
 */
public class MountListAdapter extends RowListAdapter<MountInfo> {

	/**
	 * This may be null or set later. The row listeners read it at click time, so a listener set
	 * after binding still receives the events.
	 */
	private MountItemListener itemListener;

	public MountListAdapter(Context context) {
		super(context, ActivityHelper.getImageLoader());
	}

	public void setItemListener(MountItemListener listener) {
		itemListener = listener;
	}

	@Override
	protected String getTitle(MountInfo item) {
		// Only isUsing equal to 1 counts as in use. Any other value shows the bare name.
		return item.mountName + (item.isUsing == 1 ? "（使用中）" : "");
	}

	@Override
	protected String getSubtitle(MountInfo item) {
		// An expiry of zero or less is treated as no expiry and leaves the subtitle empty.
		if (item.expireTime <= 0) {
			return "";
		}
		// expireTime is in seconds, for example 86400 becomes 86,400,000 ms. Multiplying by the
		// long 1000L keeps the product in long range. A new formatter is created per row.
		return "到期：" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(item.expireTime * 1000L));
	}

	@Override
	protected String getImageUrl(MountInfo item) {
		return item.icon;
	}

	@Override
	protected void bindExtra(View rowView, final MountInfo item, int position) {
		rowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks are ignored if no listener has been set yet.
				if (itemListener == null) {
					return;
				}
				if (item.isUsing == 1) {
					itemListener.onUnuse(item);
				} else {
					itemListener.onUse(item);
				}
			}
		});
		rowView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (itemListener != null) {
					itemListener.onDelete(item);
				}
				// The long press is always consumed, so the row's click does not also fire after
				// it, even without a listener.
				return true;
			}
		});
	}
}
