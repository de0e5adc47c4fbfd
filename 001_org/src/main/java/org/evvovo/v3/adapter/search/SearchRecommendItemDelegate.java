/*
 * Draws one hot-search keyword row for items of type 6: the keyword text and a numbered badge. The
 * badge background depends on the item's rank, with ranks 1 to 3 each getting their own background
 * and every other rank sharing the fourth.
 */
package org.evvovo.v3.adapter.search;

import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.model.SearchDefaultListItem;

/**
 *@description: 搜索建议关键词
 */
public class SearchRecommendItemDelegate implements ItemViewDelegate<SearchDefaultListItem> {

    @Override
    public boolean isForViewType(SearchDefaultListItem item, int position) {
        return item.type == 6;
    }

    /**
     * Badge backgrounds by rank: entries 0 to 2 are for ranks 1 to 3, and entry 3 is the fallback
     * for all other ranks.
     */
    int[] colors = {
            R.drawable.search_item_index_corner_bg1,
            R.drawable.search_item_index_corner_bg2,
            R.drawable.search_item_index_corner_bg3,
            R.drawable.search_item_index_corner_bg4,
    };

    @Override
    public void convert(ViewHolder holder, SearchDefaultListItem item, int position) {
        holder.setText(R.id.search_word, item.title);
        TextView icon = holder.getView(com.lihang.R.id.icon);
        int index1 = item.index;
        // The rank itself is shown as the badge text.
        icon.setText(index1 + "");


        // Only ranks 1 to 3 pick their own entry, so index 1 gives colors[0] and index 3 gives
        // colors[2]. Index 0, a negative index or 5 falls to colors[3], which keeps the array
        // access in bounds for any int.
        if (index1 < 4 && index1 > 0) {
            icon.setBackgroundResource(colors[index1 - 1]);
        } else {
            icon.setBackgroundResource(colors[3]);
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.search_recommend_item;
    }
}
