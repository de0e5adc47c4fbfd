/*
 * Shows the TextChainAd title for rows of type 6 in the item_text_chain_title layout.
 */
package org.evvovo.v3.adapter.textchain;

import com.lihang.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.common.utils.StringUtils;
import org.evvovo.v3.adapter.model.TextChainItem;
import org.evvovo.v3.model.TextChainAd;

public class TitleDelegate implements ItemViewDelegate<TextChainItem> {



    @Override
    public boolean isForViewType(TextChainItem item, int position) {
        return item.getType() == 6;
    }

    @Override
    public void convert(ViewHolder holder, TextChainItem item, int position) {
        TextChainAd textChainAd = item.getTextChainAd();

        // A blank title skips setText, leaving the view's earlier text.
        if (!StringUtils.isBlank(textChainAd.getTitle())) {
            // R here is imported from com.lihang for the title view id, while getItemViewLayoutId
            // names the app's own R in full.
            holder.setText(R.id.title, textChainAd.getTitle());
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return org.evvovo.fungolive.R.layout.item_text_chain_title;
    }

}
