/*
 * Screen for the user's followed accounts, in one of two modes chosen by the launching Intent's
 * action. With the category action it only hosts a FollowsFragment in a blank FrameLayout, and
 * loadingHelper and followsAdapter stay null. Otherwise it builds a LoadingHelper, a
 * FollowsDataSource wrapped by an InformationHelper, and a FollowsAdapter on the pull-to-refresh
 * list. onFollowsLoaded replaces and onMoreFollowsLoaded appends adapter data, both after removing
 * the current user's own entry. Loading starts at once when logged in, or later through
 * onLoginSuccess.
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.modul.information.adapter.FollowsAdapter;
import com.zaltatro.fanxing.core.modul.information.entity.FollowInfo;
import com.zaltatro.fanxing.core.modul.information.helper.InformationHelper;
import com.zaltatro.fanxing.core.widget.pulltorefresh.PullToRefreshListView;
import com.zaltatro.fanxing.modul.mainframe.ui.FollowsFragment;

import java.util.Iterator;
import java.util.List;

public class FollowsListActivity extends BaseUIActivity {

	PullToRefreshListView listView;
	FollowsAdapter followsAdapter;

	LoadingHelper loadingHelper;

	/** 首次加载或刷新得到的关注列表 */
	void onFollowsLoaded(List<FollowInfo> list) {
		if (followsAdapter != null && list != null) {
			removeSelf(list);
			followsAdapter.setData(list);
		}
		// This runs even for a null list, so a failed or empty load still ends the loading state.
		loadingHelper.onLoadFinished(false, System.currentTimeMillis());
	}

	/** 去掉列表中的自己 */
	private static void removeSelf(List<FollowInfo> list) {
		Iterator<FollowInfo> iterator = list.iterator();
		// The long session id is compared with each followUserId, and every matching entry is
		// removed, not just the first.
		long myselfId = UserSession.getUserId();
		while (iterator.hasNext()) {
			if (iterator.next().followUserId == myselfId) {
				// Iterator.remove avoids the ConcurrentModificationException that list.remove
				// inside the loop would raise; the caller's list is changed in place.
				iterator.remove();
			}
		}
	}

	/** 加载更多得到的关注列表 */
	void onMoreFollowsLoaded(List<FollowInfo> list) {
		if (followsAdapter != null && list != null) {
			removeSelf(list);
			followsAdapter.addData(list);
		}
		loadingHelper.onLoadFinished(false, System.currentTimeMillis());
	}

	private FollowsDataSource dataSource;

	InformationHelper informationHelper;

	@Override
	public final void onLoginSuccess() {
		super.onLoginSuccess();
		// This is null in the fragment-hosting mode, where the activity does no loading itself.
		if (loadingHelper != null) {
			loadingHelper.loadData(true);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 支持返回键
		showHomeAsUpLayout(true);

		// 处理来源类型
		final Intent itemIntent = getIntent();
		if ("ACTION_CATEGORY".equals(itemIntent.getAction())) {
			setTitle("我关注的");
			FrameLayout blankView = new FrameLayout(this);
			blankView.setId(R.id.root_layout);
			setContentView(blankView);
			// Only on first creation: after recreation the fragment manager restores the existing
			// fragment, and adding another would stack a duplicate.
			if (savedInstanceState == null) {
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.root_layout, new FollowsFragment()).commit();
			}
			// Returning early skips all of the list, helper and login setup below in this mode.
			return;
		}
		setContentView(R.layout.fx_myinfo_follows_list_activity);

		// 查询对象
		loadingHelper = new LoadingHelper(this, this);
		loadingHelper.setRefreshLayoutId(R.id.fx_common_pulltorefresh_layout);
		loadingHelper.setRefreshViewId(R.id.fx_common_pulltorefresh_layout);
		loadingHelper.initViews(findViewById(R.id.root_layout));
		loadingHelper.getEmptyTip().setTipText("您还没有关注的艺人");
		// 查询对象
		dataSource = new FollowsDataSource(this);
		informationHelper = new InformationHelper(this, dataSource);
		// 适配器
		followsAdapter = new FollowsAdapter(this, ActivityHelper.getImageLoader());
		listView = (PullToRefreshListView) findViewById(R.id.fx_common_pulltorefresh_layout);
		listView.setAdapter(followsAdapter);
		listView.setOnScrollListener(new FollowsScrollListener(this));
		listView.setOnItemClickListener(new FollowsItemListener(this));
		// 如果已登录则请求数据，否则当作未登录用户处理
		if (ActivityHelper.isLoggedIn()) {
			loadingHelper.loadData(true);
		} else {
			ActivityHelper.startLogin(this);
		}
	}
}
