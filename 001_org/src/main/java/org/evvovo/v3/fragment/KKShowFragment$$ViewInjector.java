/*
 * Binds the grid view of a KKShowFragment layout to kkShowGridview in inject, failing if the id is
 * missing, and clears that field in reset.
 */
package org.evvovo.v3.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class KKShowFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.evvovo.v3.fragment.KKShowFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview_kkshow, "field 'kkShowGridview'");
    target.kkShowGridview = (GridView) view;
  }

  public static void reset(org.evvovo.v3.fragment.KKShowFragment target) {
    target.kkShowGridview = null;
  }
}
