/*
 * Fetches the session user's fans page by page for the fans screen and writes each page into its
 * adapter. page and hasMore change only on success. A refresh replaces the adapter's data and a
 * further page appends to it, and either way the pull controller's loading is then ended. A
 * failure ends loading with true and toasts the server's message when it has one.
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.helper.PullListController;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.information.entity.FansInfo;
import com.zaltatro.fanxing.core.protocol.DataCallback;
import com.zaltatro.fanxing.core.protocol.user.InformationProtocol;

import java.util.List;

/** Pages of the fans list. */
final class RefreshHelper extends PullListController {
	static final int PAGE_SIZE = 20;
	private final FansListActivity activity;
	private int page;
	/**
	 * Package-private so FansScrollListener can read it before asking for more.
	 */
	boolean hasMore = true;

	RefreshHelper(FansListActivity activity, android.app.Activity host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void requestData(final boolean refresh) {
		// For example, after pages 1 and 2 a further load asks for page 3, while a refresh asks
		// for page 1 again.
		final int next = refresh ? 1 : page + 1;
		new InformationProtocol(activity).getFans(UserSession.getUserId(), next, PAGE_SIZE,
				new DataCallback<List<FansInfo>>() {
					@Override
					public void onSuccess(List<FansInfo> data) {
						page = next;
						// A page of 20 or more means more may follow; fewer, or null, ends paging.
						hasMore = data != null && data.size() >= PAGE_SIZE;
						if (refresh) {
							activity.fansAdapter.setData(data);
						} else {
							activity.fansAdapter.addData(data);
						}
						onLoadFinished(false, System.currentTimeMillis());
					}

					@Override
					public void onFail(int errorCode, String errorMessage) {
						onLoadFinished(true, System.currentTimeMillis());
						if (errorMessage != null && errorMessage.length() > 0) {
							ToastUtils.show(activity, errorMessage);
						}
					}
				});
	}
}
