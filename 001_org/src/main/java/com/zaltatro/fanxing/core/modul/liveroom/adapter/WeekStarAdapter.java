/*
 * Turns week-star gift entries into RowListAdapter rows: a tagged gift name, a rank line and the
 * gift icon, loaded with the shared image loader.
 */
package com.zaltatro.fanxing.core.modul.liveroom.adapter;

import android.content.Context;

import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.helper.RowListAdapter;
import com.zaltatro.fanxing.core.modul.liveroom.entity.WeekStarGiftListEntity;

/** The week-star gifts of a star: gift, its rank and how many more gifts the next rank needs. */
public class WeekStarAdapter extends RowListAdapter<WeekStarGiftListEntity.WeekStarGiftEntity> {

	public WeekStarAdapter(Context context) {
		super(context, ActivityHelper.getImageLoader());
	}

	@Override
	protected String getTitle(WeekStarGiftListEntity.WeekStarGiftEntity item) {
		// The super-star tag wins when both flags are 1; any other values leave the bare name.
		return item.giftName + (item.isSuperStarGift == 1 ? "（超级明星）" : item.isWeekStarGift == 1 ? "（周星）" : "");
	}

	@Override
	protected String getSubtitle(WeekStarGiftListEntity.WeekStarGiftEntity item) {
		String rank = item.rank > 0 ? "第" + item.rank + "名" : "未上榜";
		// Rank 3, 120 gifts and gapnum 15 give "第3名  收到120个  距上一名差15个"; a rank of 0 or less shows
		// 未上榜, and a gap of 0 is left off.
		return rank + "  收到" + item.giftCount + "个" + (item.gapnum > 0 ? "  距上一名差" + item.gapnum + "个" : "");
	}

	@Override
	protected String getImageUrl(WeekStarGiftListEntity.WeekStarGiftEntity item) {
		return item.giftIcon;
	}
}
