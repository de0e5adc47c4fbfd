package com.yuyh.easyadapter.recyclerview;

import android.util.SparseArray;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for EasyAdapter (smuyyh, not served): a row's views by id. */
public class EasyRVHolder extends RecyclerView.ViewHolder {
  private final SparseArray<View> views = new SparseArray<>();

  public EasyRVHolder(View itemView) {
    super(itemView);
  }

  @SuppressWarnings("unchecked")
  public <V extends View> V getView(int viewId) {
    View v = views.get(viewId);
    if (v == null) {
      v = itemView.findViewById(viewId);
      views.put(viewId, v);
    }
    return (V) v;
  }
}
