package com.zaltatro.fanxing.core.common.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.zaltatro.fanxing.core.widget.EmptyTip;
import com.zaltatro.fanxing.core.widget.pulltorefresh.OnRefreshListener;
import com.zaltatro.fanxing.core.widget.pulltorefresh.PullToRefreshListView;

/**
 * Drives a pull-to-refresh list of a screen: finds the list in the attached root, shows an empty tip
 * when there are no rows, asks requestData for the first page (refresh) or the next, and ends the
 * refreshing state when the screen reports the page was loaded. The screens' list helpers extend it
 * under the names they use.
 */
public abstract class PullListController {

	protected final Activity activity;
	private int refreshLayoutId;
	private int listViewId;
	private View root;
	private View refreshView;
	private EmptyTip emptyTip;
	private boolean loading;
	private long lastLoadTime;

	protected PullListController(Activity activity) {
		this.activity = activity;
	}

	/** Asks for rows: refresh = from the first page. Call onLoadFinished when they came. */
	protected abstract void requestData(boolean refresh);

	public void setRefreshLayoutId(int id) {
		refreshLayoutId = id;
	}

	public void setPullToRefreshId(int id) {
		setRefreshLayoutId(id);
	}

	public void setContentLayoutId(int id) {
		setRefreshLayoutId(id);
	}

	public void setRefreshViewId(int id) {
		listViewId = id;
	}

	public void setListViewId(int id) {
		setRefreshViewId(id);
	}

	public void initViews(View rootView) {
		// Without a root, the whole window is searched.
		root = rootView != null ? rootView : activity.getWindow().getDecorView();
		// The list id wins; the refresh layout id is used only when no list id was set.
		int id = listViewId != 0 ? listViewId : refreshLayoutId;
		refreshView = root.findViewById(id);
		if (refreshView == null) {
			// Falls back to the activity when the view lies outside the given root.
			refreshView = activity.findViewById(id);
		}
		if (refreshView instanceof PullToRefreshListView) {
			((PullToRefreshListView) refreshView).setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh() {
					loadData(true);
				}
			});
		}
		emptyTip = new EmptyTip(activity);
		emptyTip.setVisibility(View.GONE);
		// The tip goes right after the list in the same parent. A list without a ViewGroup parent
		// gets a tip that is never attached.
		if (refreshView != null && refreshView.getParent() instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) refreshView.getParent();
			parent.addView(emptyTip, parent.indexOfChild(refreshView) + 1,
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	public void attachRootView(View rootView) {
		initViews(rootView);
	}

	public void attachView(View rootView) {
		initViews(rootView);
	}

	public View getRefreshView() {
		return refreshView;
	}

	public View getListView() {
		return refreshView;
	}

	public EmptyTip getEmptyTip() {
		// Made here if initViews has not run yet; such a tip is added to no layout.
		if (emptyTip == null) {
			emptyTip = new EmptyTip(activity);
		}
		return emptyTip;
	}

	public boolean isLoading() {
		return loading;
	}

	public long getLastLoadTime() {
		return lastLoadTime;
	}

	public void loadData(boolean refresh) {
		// One request at a time: pulls and load-more calls are dropped while loading, until
		// onLoadFinished.
		if (loading) {
			return;
		}
		loading = true;
		requestData(refresh);
	}

	public void refresh(boolean showLoading) {
		loadData(true);
	}

	/** The page came (or failed): ends the refresh and shows the empty tip when no rows are left. */
	public void onLoadFinished(boolean failed, long time) {
		// Must be called for failures too, or loading stays true and every later loadData is
		// ignored.
		loading = false;
		lastLoadTime = time;
		if (refreshView instanceof PullToRefreshListView) {
			((PullToRefreshListView) refreshView).onRefreshComplete();
		}
		// A view that is not an AbsListView counts as empty, so the tip shows.
		boolean empty = true;
		if (refreshView instanceof AbsListView) {
			ListAdapter adapter = ((AbsListView) refreshView).getAdapter();
			empty = adapter == null || adapter.getCount() == 0;
		}
		if (emptyTip != null) {
			emptyTip.setVisibility(empty ? View.VISIBLE : View.GONE);
		}
	}

	public void onRefreshComplete(boolean failed, long time) {
		onLoadFinished(failed, time);
	}
}
