package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for BannerViewPager (zhpan, not served): builds each page from a layout and binds its item. */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
  final List<T> data = new ArrayList<>();
  View.OnClickListener clickRelay;

  public abstract int getLayoutId(int viewType);

  protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

  @Override
  public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
    // a banner page fills the banner (the pager takes no other page size)
    v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return new BaseViewHolder<>(v);
  }

  @Override
  public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
    bindData(holder, data.get(position), position, data.size());
    holder.itemView.setTag(position);
    holder.itemView.setOnClickListener(clickRelay);
  }

  @Override
  public int getItemCount() {
    return data.size();
  }
}
