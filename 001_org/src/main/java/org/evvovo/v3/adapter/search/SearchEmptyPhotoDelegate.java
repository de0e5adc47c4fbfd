/*
 * Shows the empty-result row for entities whose id is SEARCH_Empty_Photo. The text starts with a
 * fixed no-result prefix and ends with either the entity's title or a default recommendation
 * sentence.
 */
package org.evvovo.v3.adapter.search;

import android.text.TextUtils;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.ad.tt.R;

/**
 * description: 空点搜索列表图片
 */
public class SearchEmptyPhotoDelegate implements ItemViewDelegate<SearchDelegateEntity> {
    public static final int id = DelegateIDs.SEARCH_Empty_Photo;


    @Override
    public boolean isForViewType(SearchDelegateEntity item, int position) {
        return item.id == id;
    }

    @Override
    public void convert(ViewHolder holder, SearchDelegateEntity item, int position) {
        // TextUtils.isEmpty treats both null and "" as empty, so createEmptyPhoto, whose title is
        // null, gets the default sentence.
        if (!TextUtils.isEmpty(item.title)){
            holder.setText(R.id.tv_empty,"没有搜索到相关内容，"+item.title);
        }else {
            holder.setText(R.id.tv_empty,"没有搜索到相关内容，看看我们的推荐吧~");
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return org.evvovo.fungolive.R.layout.item_search_empty_photo;
    }

}
