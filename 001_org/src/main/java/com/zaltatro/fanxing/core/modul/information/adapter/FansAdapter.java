/*
 * Fills the hooks RowListAdapter asks for with each fan row's nickname, subtitle, avatar URL and
 * default avatar.
 */
package com.zaltatro.fanxing.core.modul.information.adapter;

import android.content.Context;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.helper.RowListAdapter;
import com.zaltatro.fanxing.core.common.imageloader.ImageLoader;
import com.zaltatro.fanxing.core.modul.information.entity.FansInfo;

/** Rows of the fans list: avatar, nickname, fan count. */
public class FansAdapter extends RowListAdapter<FansInfo> {

	public FansAdapter(Context context, ImageLoader imageLoader) {
		super(context, imageLoader);
	}

	@Override
	protected String getTitle(FansInfo item) {
		return item.nickName;
	}

	@Override
	protected String getSubtitle(FansInfo item) {
		// The live label is appended after the count: fansCount 12 with isLive 1 gives "粉丝 12
		// 直播中", and any other isLive value adds nothing.
		return "粉丝 " + item.fansCount + (item.isLive == 1 ? "  直播中" : "");
	}

	@Override
	protected String getImageUrl(FansInfo item) {
		return item.userLogo;
	}

	@Override
	protected int getPlaceholderRes() {
		return R.drawable.fx_icon_user_default_75;
	}
}
