package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for BaseRecyclerViewAdapterHelper 2.x (CymChad, JitPack-only, not served): a row's views by id, with the setters the adapters call. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
  private final SparseArray<View> views = new SparseArray<>();
  private BaseQuickAdapter<?, ?> adapter;

  public BaseViewHolder(View view) {
    super(view);
  }

  void setAdapter(BaseQuickAdapter<?, ?> adapter) {
    this.adapter = adapter;
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T getView(int viewId) {
    View view = views.get(viewId);
    if (view == null) {
      view = itemView.findViewById(viewId);
      views.put(viewId, view);
    }
    return (T) view;
  }

  public BaseViewHolder setText(int viewId, CharSequence value) {
    TextView view = getView(viewId);
    view.setText(value);
    return this;
  }

  public BaseViewHolder setTextColor(int viewId, int textColor) {
    TextView view = getView(viewId);
    view.setTextColor(textColor);
    return this;
  }

  public BaseViewHolder setImageResource(int viewId, int imageResId) {
    ImageView view = getView(viewId);
    view.setImageResource(imageResId);
    return this;
  }

  /** Shown when {@code visible}, else gone (2.x meaning). */
  public BaseViewHolder setGone(int viewId, boolean visible) {
    getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    return this;
  }

  /** Shown when {@code visible}, else invisible. */
  public BaseViewHolder setVisible(int viewId, boolean visible) {
    getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    return this;
  }

  /** Clicks on these child views go to the adapter's OnItemChildClickListener with the row's data index. */
  public BaseViewHolder addOnClickListener(int... viewIds) {
    for (int id : viewIds) {
      View view = getView(id);
      if (view != null) {
        view.setOnClickListener(v -> {
          if (adapter != null && adapter.getOnItemChildClickListener() != null) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
              adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position - adapter.getHeaderLayoutCount());
            }
          }
        });
      }
    }
    return this;
  }
}
