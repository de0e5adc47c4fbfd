/*
 * Binds views from an inflated layout to fields of a fragment and clears them again, using
 * ButterKnife's Finder. inject looks up thirteen view ids in source and stores each result, cast
 * to the field's widget type where the field needs one. reset sets the same thirteen fields back
 * to null. Call inject once the layout exists and reset when those views are released, so the
 * fragment keeps no views from a destroyed layout.
 */
package org.evvovo.v3.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.BorderScrollView;

public class SportVideoFragment$$ViewInjector {
  /**
   * Each findRequiredView call fails with an error naming the quoted field if the id is absent
   * from source, so every id must exist in the layout. The casts to TextView, ViewPager,
   * BorderScrollView, GridView and LinearLayout throw ClassCastException if the layout declares
   * another widget type for that id. The five dot views, viewPagerTitle and mBottomLoadView are
   * kept as plain View.
   */
  public static void inject(ButterKnife.Finder finder, final org.evvovo.v3.fragment.SportVideoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_dot0, "field 'dotView1'");
    target.dotView1 = view;
    view = finder.findRequiredView(source, R.id.v_dot1, "field 'dotView2'");
    target.dotView2 = view;
    view = finder.findRequiredView(source, R.id.v_dot2, "field 'dotView3'");
    target.dotView3 = view;
    view = finder.findRequiredView(source, R.id.v_dot3, "field 'dotView4'");
    target.dotView4 = view;
    view = finder.findRequiredView(source, R.id.v_dot4, "field 'dotView5'");
    target.dotView5 = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.viewpager_title_area, "field 'viewPagerTitle'");
    target.viewPagerTitle = view;
    view = finder.findRequiredView(source, R.id.vp, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = (BorderScrollView) view;
    view = finder.findRequiredView(source, R.id.video_list, "field 'mVideoListView'");
    target.mVideoListView = (GridView) view;
    view = finder.findRequiredView(source, R.id.bottom_load_view, "field 'mBottomLoadView'");
    target.mBottomLoadView = view;
    view = finder.findRequiredView(source, R.id.bottom_more_view, "field 'mBottomMoreView'");
    target.mBottomMoreView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bottom_more_text, "field 'mBottomMoreTextView'");
    target.mBottomMoreTextView = (TextView) view;
  }

  /**
   * Nulls exactly the fields inject assigned, so the target no longer references views of a layout
   * that has been torn down. Until inject runs again, reading any of them gives null.
   */
  public static void reset(org.evvovo.v3.fragment.SportVideoFragment target) {
    target.dotView1 = null;
    target.dotView2 = null;
    target.dotView3 = null;
    target.dotView4 = null;
    target.dotView5 = null;
    target.tv_title = null;
    target.viewPagerTitle = null;
    target.viewPager = null;
    target.mScrollView = null;
    target.mVideoListView = null;
    target.mBottomLoadView = null;
    target.mBottomMoreView = null;
    target.mBottomMoreTextView = null;
  }
}
