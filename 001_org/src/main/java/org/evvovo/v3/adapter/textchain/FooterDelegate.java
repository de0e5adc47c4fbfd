/*
 * Draws the list footer for entries of type 7, switching between a loading view and a more view
 * according to the item's data1 value.
 */
package org.evvovo.v3.adapter.textchain;

import android.app.Activity;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.model.TextChainItem;
import org.melvetor.danmaku.helper.Constants;

public class FooterDelegate implements ItemViewDelegate<TextChainItem> {

    private Activity context;

    public FooterDelegate(Activity context) {
        this.context = context;
    }


    @Override
    public boolean isForViewType(TextChainItem item, int position) {
        return item.getType() == 7;
    }

    @Override
    public void convert(ViewHolder holder, TextChainItem item, int position) {

        // Any data1 other than Constants.FOOTER_LOAD_MORE falls to the more view. Each branch sets
        // both views, so exactly one of them is visible even when a footer row is recycled.
        if (item.getData1() == Constants.FOOTER_LOAD_MORE) {
            holder.getView(R.id.bottom_load_view).setVisibility(View.VISIBLE);
            holder.getView(R.id.bottom_more_view).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.bottom_load_view).setVisibility(View.GONE);
            holder.getView(R.id.bottom_more_view).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.channelnew_list_footer;
    }

}
