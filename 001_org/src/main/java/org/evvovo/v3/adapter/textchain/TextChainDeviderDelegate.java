/*
 * Shows one of three divider styles for rows of type 5. The style is chosen by the data1 value of
 * the row's TextChainAd, compared against Constants.DIVIDER_LINE, DIVIDER_BATON and DIVIDER_WHITE.
 */
package org.evvovo.v3.adapter.textchain;

import android.view.View;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.model.TextChainItem;
import org.evvovo.v3.model.TextChainAd;
import org.melvetor.danmaku.helper.Constants;

public class TextChainDeviderDelegate implements ItemViewDelegate<TextChainItem> {

    @Override
    public boolean isForViewType(TextChainItem item, int position) {
        return item.getType() == 5;
    }

    @Override
    public void convert(ViewHolder holder, TextChainItem item, int position) {
        // The divider kind is read from the ad object, not from the item's own data1.
        TextChainAd ad = item.getTextChainAd();

        View div_line = holder.getView(R.id.dividerLine);
        View div_baton = holder.getView(R.id.dividerBaton);
        View div_white = holder.getView(R.id.whiteBaton);
        // Each branch sets all three views, so exactly one is visible; a data1 matching none of
        // the constants leaves visibility as the recycled row had it.
        if (ad.getData1() == Constants.DIVIDER_LINE) {
            div_line.setVisibility(View.VISIBLE);
            div_baton.setVisibility(View.GONE);
            div_white.setVisibility(View.GONE);
        } else if (ad.getData1() == Constants.DIVIDER_BATON) {
            div_line.setVisibility(View.GONE);
            div_white.setVisibility(View.GONE);
            div_baton.setVisibility(View.VISIBLE);
        } else if (ad.getData1() == Constants.DIVIDER_WHITE)
        {
            div_white.setVisibility(View.VISIBLE);
            div_line.setVisibility(View.GONE);
            div_baton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_text_chain_divider;
    }

}
