package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for DiscreteScrollView (yarolegovich, not served): repeats an adapter's items without end. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
  private final RecyclerView.Adapter<T> wrapped;

  public InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
    this.wrapped = wrapped;
  }

  public int getRealItemCount() {
    return wrapped.getItemCount();
  }

  // Unlike the library, nothing starts the list mid-range, so it cannot scroll left of position 0.
  @Override
  public int getItemCount() {
    return getRealItemCount() == 0 ? 0 : Integer.MAX_VALUE;
  }

  @Override
  public int getItemViewType(int position) {
    return wrapped.getItemViewType(position % getRealItemCount());
  }

  @Override
  public T onCreateViewHolder(ViewGroup parent, int viewType) {
    return wrapped.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(T holder, int position) {
    wrapped.onBindViewHolder(holder, position % getRealItemCount());
  }
}
