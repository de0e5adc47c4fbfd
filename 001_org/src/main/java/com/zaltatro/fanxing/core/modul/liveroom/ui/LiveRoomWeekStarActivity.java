/*
 * Shows a week-star list for the star id passed in the intent, together with a time-range label
 * and a link to the introduction screen. WeekStarListDelegate drives the list; it receives the
 * activity and owns the pull-to-refresh view.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;

public class LiveRoomWeekStarActivity extends BaseUIActivity
{
    com.zaltatro.fanxing.core.modul.liveroom.adapter.WeekStarAdapter adapter;
	long starId = 0L;

	TextView timeText;

	WeekStarListDelegate pullRefresh;

	static void openIntroduce(LiveRoomWeekStarActivity activity)
	{
		activity.startActivity(new Intent(activity, LiveRoomWeekStarIntroduceActivity.class));
	}

	static void showWeekTime(LiveRoomWeekStarActivity activity, String start, String end)
	{
		// Formats start and end into the time label; timeText must already have been bound in
		// onCreate.
		activity.timeText.setText(activity.getString(R.string.fx_liveroom_weekstar_time, start, end));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        Intent intent = getIntent();
		if (intent.hasExtra("star_id")) {
			this.starId = intent.getLongExtra("star_id", 0L);
		}

		// A missing extra and an explicit 0 both leave starId at 0. That case ends the activity
		// and returns before any layout is set or any view is looked up.
		if (this.starId == 0L)
		{
			ToastUtils.showToast(this, "缺少参数");
			finish();
			return;
		}

		showHomeAsUpLayout(true);
		setContentView(R.layout.fx_liveroom_weekstar_activity);

		View view = findViewById(R.id.introduce_text);
		view.setOnClickListener(new WeekStarIntroduceClickListener(this));

		this.adapter = new com.zaltatro.fanxing.core.modul.liveroom.adapter.WeekStarAdapter(this);

		this.timeText = ((TextView)findViewById(R.id.time_text));

		// The delegate needs its ids and root view before getListView is used, and the first
		// refresh passes false.
		this.pullRefresh = new WeekStarListDelegate(this, this);
		this.pullRefresh.setPullToRefreshId(R.id.fx_common_pulltorefresh_layout);
		this.pullRefresh.setListViewId(R.id.fx_common_pulltorefresh_layout);
		this.pullRefresh.attachRootView(findViewById(R.id.root_layout));

		((ListView)this.pullRefresh.getListView()).setAdapter(this.adapter);
		this.pullRefresh.refresh(false);
	}
}
