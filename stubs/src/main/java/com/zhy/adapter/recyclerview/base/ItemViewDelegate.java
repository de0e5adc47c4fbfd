package com.zhy.adapter.recyclerview.base;

/** Stand-in for hongyang's baseAdapter-recyclerview (not served): one view type of a multi-type list. */
public interface ItemViewDelegate<T> {
  int getItemViewLayoutId();

  boolean isForViewType(T item, int position);

  void convert(ViewHolder holder, T t, int position);
}
