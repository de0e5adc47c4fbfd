package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for hongyang's TagFlowLayout (not served): a FlowLayout filled from a TagAdapter, tags clickable. */
public class TagFlowLayout extends FlowLayout {
  public interface OnTagClickListener {
    boolean onTagClick(View view, int position, FlowLayout parent);
  }

  private TagAdapter<?> adapter;
  private OnTagClickListener onTagClickListener;

  public TagFlowLayout(Context context) {
    super(context);
  }

  public TagFlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setAdapter(TagAdapter<?> adapter) {
    this.adapter = adapter;
    removeAllViews();
    for (int i = 0; i < adapter.getCount(); i++) {
      View tag = tagView(adapter, i);
      final int position = i;
      // Unlike the library, tags are added directly rather than wrapped in a checkable TagView, so
      // no selection state or max_select limit exists.
      tag.setOnClickListener(v -> {
        if (onTagClickListener != null) {
          onTagClickListener.onTagClick(v, position, this);
        }
      });
      addView(tag);
    }
  }

  private <T> View tagView(TagAdapter<T> a, int i) {
    return a.getView(this, i, a.getItem(i));
  }

  public void setOnTagClickListener(OnTagClickListener listener) {
    this.onTagClickListener = listener;
  }
}
