/*
 * Draws the fixed end-of-results row for entities whose id is SEARCH_NoMore, such as those made by
 * SearchDelegateEntity.createNoMore.
 */
package org.evvovo.v3.adapter.search;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.fungolive.R;

/**
 *@description: 没有更多数据
 */
public class SearchNoMoreDelegate implements ItemViewDelegate<SearchDelegateEntity> {
    public static final int id = DelegateIDs.SEARCH_NoMore;

    @Override
    public boolean isForViewType(SearchDelegateEntity item, int position) {
        return item.id == id;
    }

    /**
     * Empty because the layout carries no per-item data.
     */
    @Override
    public void convert(ViewHolder holder, SearchDelegateEntity item, int position) {

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_search_no_more;
    }

}
