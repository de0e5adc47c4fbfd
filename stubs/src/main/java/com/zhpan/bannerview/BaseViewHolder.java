package com.zhpan.bannerview;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for BannerViewPager (zhpan, not served): one banner page's views. */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
  public BaseViewHolder(View itemView) {
    super(itemView);
  }

  public <V extends View> V findViewById(int id) {
    return itemView.findViewById(id);
  }
}
