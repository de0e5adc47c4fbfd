package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (CymChad, JitPack-only, not served): a RecyclerView adapter over a list, one layout per row, bound by {@link #convert}; row
 * clicks and child clicks go to the listeners; an empty view shows while the list is empty; load-more asks
 * its listener for the next page when the last row is bound, until loadMoreEnd. Header and footer views sit
 * in one vertical layout each, before and after the rows.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
  private static final int EMPTY_VIEW = 0x00000555;
  private static final int HEADER_VIEW = 0x00000111;
  private static final int FOOTER_VIEW = 0x00000333;

  public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface RequestLoadMoreListener {
    void onLoadMoreRequested();
  }

  protected Context mContext;
  protected int mLayoutResId;
  protected LayoutInflater mLayoutInflater;
  protected List<T> mData;
  private OnItemClickListener onItemClickListener;
  private OnItemChildClickListener onItemChildClickListener;
  private RequestLoadMoreListener loadMoreListener;
  private boolean loadMoreEnabled;
  private boolean loading;
  private View emptyView;
  private android.widget.LinearLayout headerLayout;
  private android.widget.LinearLayout footerLayout;

  public BaseQuickAdapter(int layoutResId, List<T> data) {
    this.mData = data == null ? new ArrayList<>() : data;
    this.mLayoutResId = layoutResId;
  }

  public BaseQuickAdapter(List<T> data) {
    this(0, data);
  }

  public BaseQuickAdapter(int layoutResId) {
    this(layoutResId, null);
  }

  protected abstract void convert(K helper, T item);

  public List<T> getData() {
    return mData;
  }

  public T getItem(int position) {
    return position >= 0 && position < mData.size() ? mData.get(position) : null;
  }

  public void setNewData(List<T> data) {
    this.mData = data == null ? new ArrayList<>() : data;
    loading = false;
    notifyDataSetChanged();
  }

  public int getHeaderLayoutCount() {
    return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
  }

  public int getFooterLayoutCount() {
    return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
  }

  public int addHeaderView(View header) {
    if (headerLayout == null) {
      headerLayout = newContainer(header.getContext());
    }
    headerLayout.addView(header);
    notifyDataSetChanged();
    return headerLayout.getChildCount() - 1;
  }

  public void removeHeaderView(View header) {
    if (headerLayout != null) {
      headerLayout.removeView(header);
      notifyDataSetChanged();
    }
  }

  public int addFooterView(View footer) {
    if (footerLayout == null) {
      footerLayout = newContainer(footer.getContext());
    }
    footerLayout.addView(footer);
    notifyDataSetChanged();
    return footerLayout.getChildCount() - 1;
  }

  public void removeFooterView(View footer) {
    if (footerLayout != null) {
      footerLayout.removeView(footer);
      notifyDataSetChanged();
    }
  }

  private static android.widget.LinearLayout newContainer(Context context) {
    android.widget.LinearLayout layout = new android.widget.LinearLayout(context);
    layout.setOrientation(android.widget.LinearLayout.VERTICAL);
    layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return layout;
  }

  public void setEmptyView(View emptyView) {
    this.emptyView = emptyView;
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.onItemClickListener = listener;
  }

  public void setOnItemChildClickListener(OnItemChildClickListener listener) {
    this.onItemChildClickListener = listener;
  }

  public OnItemChildClickListener getOnItemChildClickListener() {
    return onItemChildClickListener;
  }

  public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
    this.loadMoreListener = listener;
    this.loadMoreEnabled = true;
    if (recyclerView.getAdapter() != this) {
      recyclerView.setAdapter(this);
    }
  }

  public void loadMoreComplete() {
    loading = false;
  }

  /**
   * This only stops further requests. The library also switches its load-more row to the end view.
   */
  public void loadMoreEnd() {
    loading = false;
    loadMoreEnabled = false;
  }

  private boolean showingEmpty() {
    return emptyView != null && mData.isEmpty();
  }

  @Override
  public int getItemCount() {
    // While the empty view is showing, the header and footer layouts are dropped. The library
    // hides them by default too, but it can be set to keep them beside the empty view.
    return showingEmpty() ? 1 : getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
  }

  @Override
  public int getItemViewType(int position) {
    if (showingEmpty()) {
      return EMPTY_VIEW;
    }
    if (position < getHeaderLayoutCount()) {
      return HEADER_VIEW;
    }
    return position - getHeaderLayoutCount() < mData.size() ? 0 : FOOTER_VIEW;
  }

  @Override
  public K onCreateViewHolder(ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    mLayoutInflater = LayoutInflater.from(mContext);
    View view;
    if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
      view = viewType == HEADER_VIEW ? headerLayout : footerLayout;
      if (view.getParent() instanceof ViewGroup) {
        ((ViewGroup) view.getParent()).removeView(view);
      }
    } else if (viewType == EMPTY_VIEW) {
      view = emptyView;
      if (view.getParent() instanceof ViewGroup) {
        ((ViewGroup) view.getParent()).removeView(view);
      }
    } else {
      view = mLayoutInflater.inflate(mLayoutResId, parent, false);
    }
    K holder = createBaseViewHolder(view);
    holder.setAdapter(this);
    if (viewType == 0) {
      view.setOnClickListener(v -> {
        int position = holder.getBindingAdapterPosition();
        if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
          onItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
        }
      });
    }
    return holder;
  }

  @SuppressWarnings("unchecked")
  protected K createBaseViewHolder(View view) {
    return (K) new BaseViewHolder(view);
  }

  @Override
  public void onBindViewHolder(K holder, int position) {
    if (getItemViewType(position) != 0) {
      return;
    }
    int dataPosition = position - getHeaderLayoutCount();
    convert(holder, getItem(dataPosition));
    // Load-more fires here when the last data row is bound, and no row is added for it. The
    // library instead appends a load-more footer row, which it uses to show the loading, failed
    // and end states.
    if (loadMoreEnabled && !loading && loadMoreListener != null && dataPosition == mData.size() - 1) {
      loading = true;
      holder.itemView.post(() -> loadMoreListener.onLoadMoreRequested());
    }
  }
}
