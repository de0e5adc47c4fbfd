package org.brisarex.main.helper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one item layout: subclasses fill each row in convert(holder, item).
 */
public abstract class QuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public QuickAdapter(int layoutResId) {
        // Starts with its own empty, mutable list, so items can be added to getData() directly.
        super(layoutResId, new ArrayList<T>());
    }

    public QuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
