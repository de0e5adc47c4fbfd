package com.zaltatro.fanxing.core.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that asks its listener to refresh when it is pulled down past a threshold while its
 * first row is at the top; onRefreshComplete ends the refreshing state.
 */
public class PullToRefreshListView extends ListView {

	private OnRefreshListener listener;
	private boolean refreshing;
	private float downY = -1;
	private final int threshold;

	public PullToRefreshListView(Context context) {
		this(context, null);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		threshold = (int) (64 * context.getResources().getDisplayMetrics().density);
	}

	/** The list itself (the rows live in this ListView). */
	public ListView getRefreshableView() {
		return this;
	}

	public void setListAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	public void attachAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	/** The listener hears when the list was scrolled to its last row. */
	public void setOnLoadMoreListener(final OnLoadMoreListener loadMoreListener) {
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE && loadMoreListener != null && getCount() > 0
						&& getLastVisiblePosition() >= getCount() - 1) {
					loadMoreListener.onLoadMore();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/** Starts a refresh as if the user had pulled. */
	public void setRefreshing() {
		if (!refreshing) {
			refreshing = true;
			if (listener != null) {
				listener.onRefresh();
			}
		}
	}

	public void onRefreshComplete() {
		refreshing = false;
	}

	private boolean atTop() {
		return getChildCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop());
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = atTop() ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			if (downY >= 0 && ev.getY() - downY > threshold && atTop()) {
				setRefreshing();
			}
			downY = -1;
			break;
		case MotionEvent.ACTION_CANCEL:
			downY = -1;
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}
}
