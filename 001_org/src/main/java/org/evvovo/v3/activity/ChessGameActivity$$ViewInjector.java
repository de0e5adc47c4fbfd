/*
 * Binds the four view fields of ChessGameActivity to views found by id in source, and clears them
 * again. Each lookup is required, so inject can only run once the layout holding all four ids is
 * in place.
 */
package org.evvovo.v3.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class ChessGameActivity$$ViewInjector {
  /**
   * Each found view is cast to the field's type, so a layout view of another class with the same
   * id fails here.
   */
  public static void inject(ButterKnife.Finder finder, org.evvovo.v3.activity.ChessGameActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.default_bg, "field 'defaultImageView'");
    target.defaultImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.slider, "field 'mDemoSlider'");
    target.mDemoSlider = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.channellist, "field 'videoList'");
    target.videoList = (ListView) view;
    view = finder.findRequiredView(source, R.id.applist, "field 'appListView'");
    target.appListView = (ListView) view;
  }

  /**
   * Nulls the same four fields that inject set, dropping the activity's references to those views.
   */
  public static void reset(org.evvovo.v3.activity.ChessGameActivity target) {
    target.defaultImageView = null;
    target.mDemoSlider = null;
    target.videoList = null;
    target.appListView = null;
  }
}
