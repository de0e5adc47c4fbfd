/*
 * Shows a single line of tip text for entities whose id is SEARCH_Tip, such as those made by
 * SearchDelegateEntity.createTip.
 */
package org.evvovo.v3.adapter.search;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.fungolive.R;

public class SearchTipDelegate implements ItemViewDelegate<SearchDelegateEntity> {
    public static final int id = DelegateIDs.SEARCH_Tip;
    @Override
    public boolean isForViewType(SearchDelegateEntity item, int position) {
        return item.id == id;
    }

    @Override
    public void convert(ViewHolder holder, SearchDelegateEntity item, int position) {
        // Shows item.tip as given; no default is substituted when it is empty.
        holder.setText(R.id.tv_tip,item.tip);

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_search_tip;
    }

}
