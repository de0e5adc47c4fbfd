/*
 * Binds eleven view fields of GameChestActivity. Each field is found by its layout id in the
 * source through findRequiredView and then cast to its declared type, including a SliderLayout, a
 * ListView and a TextSwitcher. The string passed with each lookup names the field, so the error
 * raised for an absent required view can identify it. reset sets the same eleven fields back to
 * null.
 */
package org.evvovo.v3.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import org.evvovo.fungolive.R;

public class GameChestActivity$$ViewInjector {
  public static void inject(Finder finder, final org.evvovo.v3.activity.GameChestActivity target, Object source) {
    View view;
    // If a layout id refers to a different widget type, the cast throws ClassCastException.
    view = finder.findRequiredView(source, R.id.appname, "field 'titleNameView'");
    target.titleNameView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.chest1, "field 'vChest1'");
    target.vChest1 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.chest2, "field 'vChest2'");
    target.vChest2 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.chest3, "field 'vChest3'");
    target.vChest3 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.chest1_text, "field 'tChest1'");
    target.tChest1 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.chest2_text, "field 'tChest2'");
    target.tChest2 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.chest3_text, "field 'tChest3'");
    target.tChest3 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.default_bg, "field 'defaultImageView'");
    target.defaultImageView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.slider, "field 'mDemoSlider'");
    target.mDemoSlider = (com.daimajia.slider.library.SliderLayout) view;
    view = finder.findRequiredView(source, R.id.applist, "field 'appListView'");
    target.appListView = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.notice, "field 'notice'");
    target.notice = (android.widget.TextSwitcher) view;
  }

  /**
   * Clears exactly the fields that inject assigns, dropping the activity's references into its
   * view hierarchy.
   */
  public static void reset(org.evvovo.v3.activity.GameChestActivity target) {
    target.titleNameView = null;
    target.vChest1 = null;
    target.vChest2 = null;
    target.vChest3 = null;
    target.tChest1 = null;
    target.tChest2 = null;
    target.tChest3 = null;
    target.defaultImageView = null;
    target.mDemoSlider = null;
    target.appListView = null;
    target.notice = null;
  }
}
