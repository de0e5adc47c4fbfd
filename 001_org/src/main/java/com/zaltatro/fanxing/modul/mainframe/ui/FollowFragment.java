/*
 * Support-library fragment that lists the user's follows in a pull-to-refresh list. onCreateView
 * builds the list and adapter and, only when the user is logged in, asks InformationHelper for the
 * first page. The helper reports back through the DataSource methods. These stop the refresh
 * indicator and then replace the adapter data for a first page or append to it otherwise. Tapping
 * a row opens that user's information screen.
 */
package com.zaltatro.fanxing.modul.mainframe.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.modul.information.adapter.FollowsAdapter;
import com.zaltatro.fanxing.core.modul.information.entity.FollowInfo;
import com.zaltatro.fanxing.core.modul.information.helper.InformationHelper;
import com.zaltatro.fanxing.core.widget.pulltorefresh.PullToRefreshListView;

import java.util.List;

/** The stars the user follows, for hosts on the support library (FollowsFragment is the module's own). */
public class FollowFragment extends Fragment implements InformationHelper.DataSource {

	private FollowsAdapter adapter;
	private PullToRefreshListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = new PullToRefreshListView(getActivity());
		adapter = new FollowsAdapter(getActivity(), ActivityHelper.getImageLoader());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ActivityHelper.startUserInformation(getActivity(), adapter.getItem(position).followUserId);
			}
		});
		if (ActivityHelper.isLoggedIn()) {
			// When the user is logged out, nothing is requested and the list stays empty.
			new InformationHelper(getActivity(), this).loadFollows(true);
		}
		return listView;
	}

	@Override
	public void onFollowsLoaded(List<FollowInfo> list, boolean first) {
		// Runs for first pages and later pages alike, so the pull indicator stops either way.
		listView.onRefreshComplete();
		if (first) {
			adapter.setData(list);
		} else {
			adapter.addData(list);
		}
	}

	@Override
	public void onFollowsFailed(int errorCode, String errorMessage) {
		listView.onRefreshComplete();
	}
}
