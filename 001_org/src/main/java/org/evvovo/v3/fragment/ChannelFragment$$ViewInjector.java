/*
 * ButterKnife binder for ChannelFragment. inject looks up six required views by id inside source
 * and stores each in a field of the target, casting it to the field's type; reset sets all six
 * back to null. A missing id makes findRequiredView fail with an error naming the field in the
 * quoted description, and a view of the wrong class fails at the cast.
 */
package org.evvovo.v3.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.EvvovoGridView;

public class ChannelFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChannelFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.signin, "field 'signinView'");
    // signinView is typed as a plain View, so it needs no cast.
    target.signinView = view;
    view = finder.findRequiredView(source, R.id.anim_yunbi, "field 'yunbiAnimView'");
    target.yunbiAnimView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.search, "field 'searchButton'");
    target.searchButton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.slider, "field 'mDemoSlider'");
    target.mDemoSlider = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.channel_grid, "field 'gridView'");
    target.gridView = (EvvovoGridView) view;
    view = finder.findRequiredView(source, R.id.default_bg, "field 'defaultImageView'");
    target.defaultImageView = (ImageView) view;
  }

  /**
   * Clears every field that inject set, so the fragment no longer holds views after its layout
   * goes away.
   */
  public static void reset(ChannelFragment target) {
    target.signinView = null;
    target.yunbiAnimView = null;
    target.searchButton = null;
    target.mDemoSlider = null;
    target.gridView = null;
    target.defaultImageView = null;
  }
}
