/*
 * Binds the title text, back button, pager and tab indicator fields of a ShopActivity to views
 * found by id in the source. reset nulls the same four fields.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.ViewPager;

import org.evvovo.fungolive.R;

public class ShopActivity$$ViewInjector {
  /**
   * The title and back button ids come from the custom title bar, so these lookups need that bar
   * installed before this runs.
   */
  public static void inject(ButterKnife.Finder finder, ShopActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appname, "field 'titleName'");
    target.titleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton'");
    target.backButton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.find_eventlist_viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.find_eventlist_indicator, "field 'indicator'");
    target.indicator = (FixedIndicatorView) view;
  }

  public static void reset(ShopActivity target) {
    target.titleName = null;
    target.backButton = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
