/*
 * Binds the four view fields of HotVideoActivity from a view source by resource id, and clears
 * them again. inject asks the finder for each id; findRequiredView reports the quoted field text
 * when a view is missing. Each result is then cast to the field's widget type, and reset sets the
 * same four fields back to null.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class HotVideoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.evvovo.v3.activity.HotVideoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appname, "field 'titleName'");
    target.titleName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton'");
    target.backButton = (android.widget.ImageButton) view;
    view = finder.findRequiredView(source, R.id.bottom_more_view, "field 'mBottomMoreView'");
    target.mBottomMoreView = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bottom_more_text, "field 'mBottomMoreTextView'");
    target.mBottomMoreTextView = (android.widget.TextView) view;
  }

  /**
   * Drops the view references so the activity no longer holds its views.
   */
  public static void reset(HotVideoActivity target) {
    target.titleName = null;
    target.backButton = null;
    target.mBottomMoreView = null;
    target.mBottomMoreTextView = null;
  }
}
