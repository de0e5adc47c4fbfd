/*
 * Screen listing the current user's fans in a pull-to-refresh list. onCreate wires a RefreshHelper
 * to the layout and attaches a FansAdapter plus scroll and item-click listeners, each given this
 * activity. It then loads the first page only when a user is logged in; otherwise it opens login,
 * and onLoginSuccess runs the same first load.
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import android.content.Context;
import android.os.Bundle;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.modul.information.adapter.FansAdapter;
import com.zaltatro.fanxing.core.modul.information.entity.FansInfo;
import com.zaltatro.fanxing.core.widget.pulltorefresh.PullToRefreshListView;

public class FansListActivity extends BaseUIActivity {

	RefreshHelper refreshHelper;

	FansAdapter fansAdapter;

	/** 打开粉丝的个人信息页 */
	void openUserInfo(FansInfo info) {
		// The casts widen the int userId to the long the profile launcher takes.
		ActivityHelper.startUserInformation((Context) this, (long) info.userId);
	}

	@Override
	public final void onLoginSuccess() {
		super.onLoginSuccess();
		// The guard keeps a login callback from failing if it arrives while refreshHelper is still
		// unset.
		if (refreshHelper != null) {
			refreshHelper.loadData(true);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 支持返回键
		showHomeAsUpLayout(true);
		setContentView(R.layout.fx_myinfo_fans_list_activity);
		// 查询对象
		refreshHelper = new RefreshHelper(this, this);
		// The same id is given as both the refresh layout and the refresh view, so the one
		// pull-to-refresh widget fills both roles.
		refreshHelper.setRefreshLayoutId(R.id.fx_common_pulltorefresh_layout);
		refreshHelper.setRefreshViewId(R.id.fx_common_pulltorefresh_layout);
		refreshHelper.initViews(findViewById(R.id.fx_common_layout));
		refreshHelper.getEmptyTip().setTipText("您当前还没有粉丝哦");
		// 适配器
		PullToRefreshListView pullToRefreshListView = (PullToRefreshListView) refreshHelper.getRefreshView();
		fansAdapter = new FansAdapter(this, ActivityHelper.getImageLoader());
		pullToRefreshListView.setAdapter(fansAdapter);
		// Both listeners receive this activity so they can call back into it, for example to reach
		// openUserInfo.
		pullToRefreshListView.setOnScrollListener(new FansScrollListener(this));
		pullToRefreshListView.setOnItemClickListener(new FansItemClickListener(this));
		// 如果已登录则请求数据，否则当作未登录用户处理
		if (ActivityHelper.isLoggedIn()) {
			refreshHelper.loadData(true);
		} else {
			ActivityHelper.startLogin(this);
		}
	}
}
