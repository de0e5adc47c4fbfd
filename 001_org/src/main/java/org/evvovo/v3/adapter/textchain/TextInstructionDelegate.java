/*
 * Matches text chain entries of type 9 and inflates the banner_recycleview layout, the same layout
 * the task list uses for type 1, with no per-item binding in convert.
 */
package org.evvovo.v3.adapter.textchain;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.model.TextChainItem;

public class TextInstructionDelegate implements ItemViewDelegate<TextChainItem> {

    @Override
    public boolean isForViewType(TextChainItem item, int position) {
        return item.getType() == 9;
    }

    @Override
    public void convert(ViewHolder holder, TextChainItem item, int position) {
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.banner_recycleview;
    }

}
