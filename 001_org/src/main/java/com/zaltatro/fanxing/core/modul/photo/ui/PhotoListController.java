package com.zaltatro.fanxing.core.modul.photo.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zaltatro.fanxing.core.modul.user.entity.PhotoInfo;
import com.zaltatro.fanxing.core.protocol.DataCallback;
import com.zaltatro.fanxing.core.protocol.photo.PhotoListProtocol;

import java.util.List;

/** Pages of the album grid; the first page loads as soon as the screen is built. */
final class PhotoListController {
	static final int PAGE_SIZE = 40;
	private final PhotoListActivity activity;
	private final Activity host;
	private int refreshLayoutId;
	private int listId;
	private View emptyView;
	private boolean loadEnabled = true;
	private boolean loading;
	boolean hasMore = true;
	private int page;

	PhotoListController(PhotoListActivity activity, Activity host) {
		this.activity = activity;
		this.host = host;
		// Posted so the first load runs after construction and screen setup have finished; it is
		// skipped if the activity is already finishing.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!PhotoListController.this.activity.isFinishing()) {
					load(true);
				}
			}
		});
	}

	void setRefreshLayoutId(int id) {
		refreshLayoutId = id;
	}

	void setListId(int id) {
		listId = id;
	}

	void setEmptyView(View view) {
		emptyView = view;
	}

	/** Whether more pages load at the end of the grid (the user's own album). */
	void setLoadEnabled(boolean enabled) {
		loadEnabled = enabled;
	}

	boolean isLoadEnabled() {
		return loadEnabled;
	}

	private View listView;

	/**
	 * The album grid. The layout holds a frame under the list id; the RecyclerView is built in code
	 * inside it (the support library's resources are not packaged, so it is not inflated from XML).
	 */
	View getListView() {
		if (listView == null) {
			// listId is preferred; refreshLayoutId is the fallback when no list id was set.
			View view = host.findViewById(listId != 0 ? listId : refreshLayoutId);
			// A plain ViewGroup gets a RecyclerView added once and cached; an existing
			// RecyclerView is used as it is.
			if (view instanceof android.view.ViewGroup && !(view instanceof android.support.v7.widget.RecyclerView)) {
				android.support.v7.widget.RecyclerView grid = new android.support.v7.widget.RecyclerView(host);
				((android.view.ViewGroup) view).addView(grid, new android.view.ViewGroup.LayoutParams(
						android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
				view = grid;
			}
			listView = view;
		}
		return listView;
	}

	void load(final boolean refresh) {
		// Only one request runs at a time; after the last page only a refresh may load.
		if (loading || (!refresh && !hasMore)) {
			return;
		}
		loading = true;
		final int next = refresh ? 1 : page + 1;
		new PhotoListProtocol(activity).request(activity.userId, next, PAGE_SIZE, new DataCallback<List<PhotoInfo>>() {
			@Override
			public void onSuccess(List<PhotoInfo> data) {
				loading = false;
				page = next;
				// Null data counts as the end. With 40 per page, a page of exactly 40 allows one
				// more request.
				hasMore = data != null && data.size() >= PAGE_SIZE;
				if (refresh) {
					activity.adapter.setPhotos(data);
				} else {
					activity.adapter.addPhotos(data);
				}
				// The grid's visibility changes only when an empty view is set; the grid hides
				// while the adapter is empty.
				if (emptyView != null) {
					View list = getListView();
					if (list != null) {
						list.setVisibility(activity.adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
					}
				}
			}

			@Override
			public void onFail(int errorCode, String errorMessage) {
				// A failure keeps page and hasMore, so the next load retries the same page.
				loading = false;
			}
		});
	}
}
