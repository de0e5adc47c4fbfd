/*
 * Shows the collapse row of the search history for items of type 4. It puts item.title in a text
 * view with an up arrow on the right, and shares its layout with the type 3 expand row.
 */
package org.evvovo.v3.adapter.search;

import android.widget.TextView;

import com.lihang.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.v3.adapter.model.SearchDefaultListItem;

public class SearchHistoryLessDelegate implements ItemViewDelegate<SearchDefaultListItem> {

    @Override
    public boolean isForViewType(SearchDefaultListItem item, int position) {
        // Type 4 is the collapse state; type 3, handled by SearchHistoryMoreDelegate, is the
        // expand state.
        return item.type == 4;
    }

    @Override
    public void convert(ViewHolder holder, SearchDefaultListItem item, int position) {
        TextView textView = holder.getView(R.id.text);
        textView.setText(item.title);
        // The four arguments are left, top, right and bottom drawables, so only the right side
        // shows the up arrow.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, org.evvovo.fungolive.R.drawable.icon_search_arrow_up, 0);
    }

    @Override
    public int getItemViewLayoutId() {
        return org.evvovo.fungolive.R.layout.search_history_more;
    }
}
