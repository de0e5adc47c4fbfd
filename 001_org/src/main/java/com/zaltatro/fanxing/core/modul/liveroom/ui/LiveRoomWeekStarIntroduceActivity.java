/*
 * Shows the week-star rules: the award texts and, when present, the super-star gift with its name
 * and image. onCreate binds the views, hides the super-star block and requests data through
 * WeekStarIntroProtocol. WeekStarIntroCallback receives the activity, and showIntro fills the
 * views from a WeekStarIntroEntity.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.modul.liveroom.entity.WeekStarIntroEntity;

public class LiveRoomWeekStarIntroduceActivity extends BaseUIActivity
{
	ImageView superGiftImage;

	TextView superGiftName;

	TextView superTipsText;

	TextView weekStarTips;

	View superStarLayout;

	static void showIntro(LiveRoomWeekStarIntroduceActivity activity, WeekStarIntroEntity entity)
	{
		// Both award texts are formatted from string resources and rendered as HTML; the week-star
		// text also takes weekStarList.
		String superTips = activity.getString(R.string.fx_liveroom_weekstar_super_star_tips,
				Integer.valueOf(entity.superStarAward));
		activity.superTipsText.setText(Html.fromHtml(superTips));
		String weekTips = activity.getString(R.string.fx_liveroom_weekstar_week_star_tips,
				Integer.valueOf(entity.weekStarAward), entity.weekStarList);
		activity.weekStarTips.setText(Html.fromHtml(weekTips));
		// Only the first super-star entry is shown, and a null or empty list hides the whole
		// block.
		if (entity.superStarList != null && entity.superStarList.size() > 0) {
			activity.superStarLayout.setVisibility(View.VISIBLE);
			WeekStarIntroEntity.WeekSuperStarEntity superStar = entity.superStarList.get(0);
			activity.superGiftName.setText(activity.getString(R.string.fx_liveroom_weekstar_super_star_gift,
					superStar.giftName));
			com.zaltatro.fanxing.core.common.base.AppRuntime.getImageLoader().loadImage(superStar.giftIcon, activity.superGiftImage, 0);
		} else {
			activity.superStarLayout.setVisibility(View.GONE);
		}
	}

	static void reload(LiveRoomWeekStarIntroduceActivity activity, boolean showloading)
	{
		// Requests the data again with showloading set to true.
		activity.loadData(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		showHomeAsUpLayout(true);
		setContentView(R.layout.fx_liveroom_weekstar_introduce_activity);

		this.superGiftImage = ((ImageView)findViewById(R.id.week_super_gift_image));
		this.superGiftName = ((TextView)findViewById(R.id.week_super_gift_name));
		this.superTipsText = ((TextView)findViewById(R.id.week_super_tips));
		this.weekStarTips = ((TextView)findViewById(R.id.week_star_tips));
		this.superStarLayout = findViewById(R.id.week_super_star_layout);
		// Hidden until showIntro finds a super star, so no empty block appears while loading.
		this.superStarLayout.setVisibility(View.GONE);

		// The first load passes false for showloading.
		loadData(false);
	}

	final void loadData(boolean showloading)
	{
		com.zaltatro.fanxing.core.protocol.liveroom.WeekStarIntroProtocol protocol = new com.zaltatro.fanxing.core.protocol.liveroom.WeekStarIntroProtocol(this);
		protocol.request(showloading, new WeekStarIntroCallback(this));
	}
}
