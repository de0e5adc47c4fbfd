/*
 * Draws the search history header for items of type 2 and wires its clear-history button to a
 * listener supplied by the caller.
 */
package org.evvovo.v3.adapter.search;

import android.view.View;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.model.SearchDefaultListItem;

/**
 * @description: 历史搜索头
 */
public class SearchHistoryTitleDelegate implements ItemViewDelegate<SearchDefaultListItem> {

    /**
     * One listener shared by every header row this delegate binds; the caller decides what
     * clearing does.
     */
    View.OnClickListener listener;

    public SearchHistoryTitleDelegate(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(SearchDefaultListItem item, int position) {
        return item.type == 2;
    }

    @Override
    public void convert(ViewHolder holder, SearchDefaultListItem item, int position) {
        // Set on every bind, so a recycled header always carries the current listener; a null
        // listener leaves the button without a click action.
        holder.setOnClickListener(R.id.clear_history, listener);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.search_history_title;
    }
}
