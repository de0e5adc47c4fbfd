/*
 * Draws the fixed header above the hot-search keywords for items of type 5, binding no data.
 */
package org.evvovo.v3.adapter.search;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.model.SearchDefaultListItem;

/**
 *@description: 热搜推荐头
 */
public class SearchRecommendTitleDelegate implements ItemViewDelegate<SearchDefaultListItem> {

    @Override
    public boolean isForViewType(SearchDefaultListItem item, int position) {
        return item.type == 5;
    }

    /**
     * Empty because the header layout is static and has nothing per item.
     */
    @Override
    public void convert(ViewHolder holder, SearchDefaultListItem item, int position) {

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.search_recommend_title;
    }
}
