/*
 * Shows the user's coin level progress: the current level name, points against that level's end, a
 * percent bar, and the coins still needed for the next level. onCreate loads the levels from prefs
 * and asks YunbiLevelDescItem for the current and next level based on Constants.total_money. The
 * back button finishes the screen, and onResume and onPause report to Umeng analytics.
 */
package org.evvovo.v3.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.evvovo.fungolive.R;
import org.evvovo.v3.model.YunbiLevelDescItem;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

/**
 * Description: 云币规则
 */
public class YunbiNoteActivity extends SwipeBackActivity implements View.OnClickListener {

	@InjectView(R.id.back_button)
	ImageButton backButton;
	@InjectView(R.id.appname)
	TextView titleNameView;
	@InjectView(R.id.start_name)
	TextView vStartName; /*当前等级名称*/
	@InjectView(R.id.end_name)
	TextView vEndtName; /*下一等级名称*/
	@InjectView(R.id.percent)
	TextView vPercent; /*百分比*/
	@InjectView(R.id.desc)
	TextView vDesc;
	@InjectView(R.id.progress)
	ProgressBar vProgress;

	List<YunbiLevelDescItem> descLevelList; //云币排行榜描述

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_yunbi_note);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.new_titlebar);
		ButterKnife.inject(this);

		titleNameView.setText("云币规则");
		backButton.setOnClickListener(this);

		descLevelList = YunbiLevelDescItem.getDescList(prefs);
		YunbiLevelDescItem current = YunbiLevelDescItem.getCurrentLevel(Constants.total_money, descLevelList);
		// With no current level, the name, ratio and bar keep their layout defaults.
		if(current != null){
			vStartName.setText(current.desc);
			// Renders as "points/end" with end colored, e.g. 250/500.
			String str = Constants.total_money +"/<font color='#06C8C6'>"+current.end+"</font>";
			vPercent.setText(Html.fromHtml(str));
			// The multiply comes before the integer divide so the result is not truncated to 0:
			// with start 100, end 500 and total 250, (150*100)/400 = 37.
			int percent = ((Constants.total_money - current.start)*100)/ (current.end - current.start);
			vProgress.setProgress(percent);
		}

		YunbiLevelDescItem next = YunbiLevelDescItem.getNextLevel(Constants.total_money, descLevelList);
		if(next != null){
			vEndtName.setText(next.desc);
			// With next.start 500 and total 250, 250 more coins are needed.
			int limit = next.start - Constants.total_money;
			vDesc.setText(Html.fromHtml("距离下一等级 <font color='#06C8C6'>"+next.desc+"</font> 还需 <font color='#06C8C6'>"+limit+"</font> 云币"));
		}
	}


	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
			case R.id.back_button:
				finish();
				break;
		}
	}

	// 友盟
	@Override
	protected void onResume() {
		// Umeng session tracking needs onResume and onPause called in pairs on every screen.
		MobclickAgent.onResume(this);
		super.onResume();
	}

	// 友盟
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}
}
