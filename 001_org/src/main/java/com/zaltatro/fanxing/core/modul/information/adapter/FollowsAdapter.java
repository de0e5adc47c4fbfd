/*
 * Fills the RowListAdapter hooks for a followed user's row, using the same avatar and nickname
 * fields as the fans list.
 */
package com.zaltatro.fanxing.core.modul.information.adapter;

import android.content.Context;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.helper.RowListAdapter;
import com.zaltatro.fanxing.core.common.imageloader.ImageLoader;
import com.zaltatro.fanxing.core.modul.information.entity.FollowInfo;

/** Rows of the follow list: avatar, nickname, live state. */
public class FollowsAdapter extends RowListAdapter<FollowInfo> {

	public FollowsAdapter(Context context, ImageLoader imageLoader) {
		super(context, imageLoader);
	}

	@Override
	protected String getTitle(FollowInfo item) {
		return item.nickName;
	}

	@Override
	protected String getSubtitle(FollowInfo item) {
		// Unlike the fans list, the live label comes first: isLive 1 and fansCount 7 give "直播中  粉丝
		// 7", while isLive 0 gives "粉丝 7".
		return (item.isLive == 1 ? "直播中  " : "") + "粉丝 " + item.fansCount;
	}

	@Override
	protected String getImageUrl(FollowInfo item) {
		return item.userLogo;
	}

	@Override
	protected int getPlaceholderRes() {
		return R.drawable.fx_icon_user_default_75;
	}
}
