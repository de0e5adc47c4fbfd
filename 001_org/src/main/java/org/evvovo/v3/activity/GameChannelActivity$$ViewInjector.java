/*
 * Binds the title text, back button, pager and tab indicator of the game channel screen into its
 * fields, casting each found view to the field's type. Each lookup is required, so a layout
 * missing one of the ids fails with a message naming that field.
 */
package org.evvovo.v3.activity;

import android.view.View;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class GameChannelActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.evvovo.v3.activity.GameChannelActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appname, "field 'titleName'");
    target.titleName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton'");
    target.backButton = (android.widget.ImageButton) view;
    view = finder.findRequiredView(source, R.id.find_eventlist_viewPager, "field 'viewPager'");
    target.viewPager = (com.shizhefei.view.viewpager.ViewPager) view;
    view = finder.findRequiredView(source, R.id.find_eventlist_indicator, "field 'indicator'");
    target.indicator = (com.shizhefei.view.indicator.FixedIndicatorView) view;
  }

  /**
   * Clears the four view references so they are not held after the screen's views go away.
   */
  public static void reset(org.evvovo.v3.activity.GameChannelActivity target) {
    target.titleName = null;
    target.backButton = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
