/*
 * Builds a loading panel (a spinner above a message) and a separate empty message, inserts both
 * into the list's parent right after the list, and switches between them. release takes both back
 * out. A state is shown by making it the AdapterView's empty view or, for any other view, by
 * making it visible.
 */
package org.melvetor.danmaku.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading and empty states of a list. Both views are placed beside the list in its parent; for an
 * AdapterView the current one is its empty view, so it shows only while the list has no rows.
 */
public class EmptyLayout {
    private final View listView;
    private final LinearLayout loadingView;
    private final TextView loadingText;
    private final TextView emptyView;

    public EmptyLayout(Context context, View listView) {
        this.listView = listView;
        loadingView = new LinearLayout(context);
        loadingView.setOrientation(LinearLayout.VERTICAL);
        loadingView.setGravity(Gravity.CENTER);
        loadingView.addView(new ProgressBar(context));
        loadingText = new TextView(context);
        loadingText.setGravity(Gravity.CENTER);
        loadingView.addView(loadingText);
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // Without a ViewGroup parent nothing is inserted and both state views stay detached, so
        // showing them has no visible effect.
        if (listView != null && listView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) listView.getParent();
            // The views go just after the list. For a list at child 2, loading goes to 3 and empty
            // to 4, and later siblings move down.
            int index = parent.indexOfChild(listView) + 1;
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            parent.addView(loadingView, index, lp);
            // The empty view gets its own copy of the params rather than the instance the loading
            // view was just added with.
            parent.addView(emptyView, index + 1, new ViewGroup.LayoutParams(lp));
        }
    }

    public void setLoadingMessage(String message) {
        loadingText.setText(message);
    }

    public void setEmptyMessage(String message) {
        emptyView.setText(message);
    }

    public void showLoading() {
        show(loadingView, emptyView);
    }

    public void showEmpty() {
        show(emptyView, loadingView);
    }

    private void show(View shown, View hidden) {
        hidden.setVisibility(View.GONE);
        // An AdapterView toggles its empty view itself, showing it only while the adapter has no
        // rows, so it is not made visible here.
        if (listView instanceof AdapterView) {
            ((AdapterView<?>) listView).setEmptyView(shown);
        } else {
            shown.setVisibility(View.VISIBLE);
        }
    }

    public View getLoadingView() {
        return loadingView;
    }

    /** Takes both state views out of the list's parent. */
    public void release() {
        if (listView instanceof AdapterView) {
            ((AdapterView<?>) listView).setEmptyView(null);
        }
        if (loadingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
    }
}
