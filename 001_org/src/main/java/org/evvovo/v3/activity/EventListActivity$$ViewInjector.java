/*
 * Binds the views of EventListActivity: inject looks up the title text, back button, pager and tab
 * indicator by id in source and casts each into the matching field of target. findRequiredView
 * fails when an id is absent, so every one of the four views must exist in the layout. reset sets
 * all four fields back to null.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.ViewPager;

import org.evvovo.fungolive.R;

public class EventListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.evvovo.v3.activity.EventListActivity target, Object source) {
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

  /**
   * Clears exactly the four fields that inject assigns, which drops the activity's references to
   * those views.
   */
  public static void reset(org.evvovo.v3.activity.EventListActivity target) {
    target.titleName = null;
    target.backButton = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
