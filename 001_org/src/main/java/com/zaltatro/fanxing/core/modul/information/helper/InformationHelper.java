/*
 * Requests one page of the session user's follows per call and remembers the last page received
 * and whether more may follow. loadFollows asks for page 1 on a refresh, otherwise for the page
 * after the last successful one. Only a successful response moves page forward and recomputes
 * hasMore, so a failure leaves both as they were and the next call asks for the same page again.
 * Each page, or the error, reaches the caller through DataSource.
 */
package com.zaltatro.fanxing.core.modul.information.helper;

import android.content.Context;

import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.modul.information.entity.FollowInfo;
import com.zaltatro.fanxing.core.protocol.DataCallback;
import com.zaltatro.fanxing.core.protocol.user.InformationProtocol;

import java.util.List;

/** Loads the session user's follow list page by page and hands each page to its data source. */
public class InformationHelper {

	/** Receives the pages: first = the list starts again. */
	public interface DataSource {
		void onFollowsLoaded(List<FollowInfo> list, boolean first);

		void onFollowsFailed(int errorCode, String errorMessage);
	}

	public static final int PAGE_SIZE = 20;

	private final Context context;
	private final DataSource dataSource;
	private int page;
	private boolean hasMore = true;

	public InformationHelper(Context context, DataSource dataSource) {
		this.context = context;
		this.dataSource = dataSource;
	}

	public boolean hasMore() {
		return hasMore;
	}

	public void loadFollows(final boolean refresh) {
		// page starts at 0, so a first call without refresh also asks for page 1.
		final int next = refresh ? 1 : page + 1;
		new InformationProtocol(context).getFollows(UserSession.getUserId(), next, PAGE_SIZE,
				new DataCallback<List<FollowInfo>>() {
					@Override
					public void onSuccess(List<FollowInfo> data) {
						page = next;
						// A full page of 20 or more items means more may follow; 19 items, or a
						// null list, ends paging.
						hasMore = data != null && data.size() >= PAGE_SIZE;
						dataSource.onFollowsLoaded(data, refresh);
					}

					@Override
					public void onFail(int errorCode, String errorMessage) {
						dataSource.onFollowsFailed(errorCode, errorMessage);
					}
				});
	}
}
