/*
 * Draws a plain separator row in the suggestion list for items whose type is 7, with no data bound
 * to it.
 */
package org.evvovo.v3.adapter.search;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.model.SearchDefaultListItem;

/**
 *@description: 搜索建议关键词的分割线
 */
public class SearchDeviderDelegate implements ItemViewDelegate<SearchDefaultListItem> {

    @Override
    public boolean isForViewType(SearchDefaultListItem item, int position) {
        // The type code 7 must not be claimed by any other delegate registered on the same
        // adapter, or both would match.
        return item.type == 7;
    }

    /**
     * Empty because the separator layout is static and has nothing per item.
     */
    @Override
    public void convert(ViewHolder holder, SearchDefaultListItem item, int position) {
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.search_devider;
    }
}
