/*
 * AndroidX fragment that lists the user's follows in a pull-to-refresh list. One InformationHelper
 * serves the view for its whole life. The initial load, made only when the user is logged in, and
 * every pull both request the first page. The helper's DataSource callbacks stop the refresh
 * indicator, then replace the adapter data for a first page or append to it otherwise. A tapped
 * row opens that user's information screen.
 */
package com.zaltatro.fanxing.modul.mainframe.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.modul.information.adapter.FollowsAdapter;
import com.zaltatro.fanxing.core.modul.information.entity.FollowInfo;
import com.zaltatro.fanxing.core.modul.information.helper.InformationHelper;
import com.zaltatro.fanxing.core.widget.pulltorefresh.OnRefreshListener;
import com.zaltatro.fanxing.core.widget.pulltorefresh.PullToRefreshListView;

import java.util.List;

/** The stars the user follows, as a fragment (the follow screen's category mode). */
public class FollowsFragment extends Fragment implements InformationHelper.DataSource {

	private FollowsAdapter adapter;
	private PullToRefreshListView listView;
	/**
	 * Kept in a field so the refresh listener can reuse the same helper as the initial load.
	 */
	private InformationHelper helper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = new PullToRefreshListView(getActivity());
		adapter = new FollowsAdapter(getActivity(), ActivityHelper.getImageLoader());
		listView.setAdapter(adapter);
		helper = new InformationHelper(getActivity(), this);
		listView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull always reloads from the first page, and unlike the initial load it does
				// not check whether the user is logged in.
				helper.loadFollows(true);
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				FollowInfo info = adapter.getItem(position);
				ActivityHelper.startUserInformation(getActivity(), info.followUserId);
			}
		});
		if (ActivityHelper.isLoggedIn()) {
			helper.loadFollows(true);
		}
		return listView;
	}

	@Override
	public void onFollowsLoaded(List<FollowInfo> list, boolean first) {
		listView.onRefreshComplete();
		if (first) {
			adapter.setData(list);
		} else {
			adapter.addData(list);
		}
	}

	@Override
	public void onFollowsFailed(int errorCode, String errorMessage) {
		// On failure the rows already shown stay; only the indicator stops.
		listView.onRefreshComplete();
	}
}
