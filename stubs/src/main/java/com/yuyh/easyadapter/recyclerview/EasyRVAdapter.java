package com.yuyh.easyadapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

/** Stand-in for EasyAdapter (smuyyh, not served): a RecyclerView adapter over a list, rows from the first layout. */
public abstract class EasyRVAdapter<T> extends RecyclerView.Adapter<EasyRVHolder> {
  protected final Context mContext;
  protected final List<T> mList;
  protected final int[] layoutIds;

  public EasyRVAdapter(Context context, List<T> list, int... layoutIds) {
    this.mContext = context;
    this.mList = list;
    this.layoutIds = layoutIds;
  }

  protected abstract void onBindData(EasyRVHolder holder, int position, T item);

  @Override
  public EasyRVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new EasyRVHolder(LayoutInflater.from(mContext).inflate(layoutIds[viewType], parent, false));
  }

  @Override
  public void onBindViewHolder(EasyRVHolder holder, int position) {
    onBindData(holder, position, mList.get(position));
  }

  public T getData(int position) {
    return mList.get(position);
  }

  @Override
  public int getItemCount() {
    return mList == null ? 0 : mList.size();
  }
}
