package com.umeng.comm.ui.a;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.ui.a.a.c;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng Community SDK (discontinued, not served): the feed list's adapter, under the SDK's
 * obfuscated names. It keeps the feeds; its rows are plain empty views.
 */
public class f extends BaseAdapter {
  /** Fills one row. */
  public interface a {
    void initItem(View view, c.a holder, int position);
  }

  private final List<FeedItem> mFeeds = new ArrayList<>();

  /** Puts a new feed at the head of the list. */
  public void a(FeedItem feed) {
    mFeeds.add(0, feed);
    notifyDataSetChanged();
  }

  /** The feeds themselves (changes show after notifyDataSetChanged). */
  public List<FeedItem> c() {
    return mFeeds;
  }

  @Override
  public int getCount() {
    return mFeeds.size();
  }

  @Override
  public FeedItem getItem(int position) {
    return mFeeds.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return convertView != null ? convertView : new View(parent.getContext());
  }
}
