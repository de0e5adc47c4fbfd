/*
 * Binds KKGameActivity's gridView to the R.id.grid view, failing with the field name if that view
 * is missing; reset clears it.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class KKGameActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.evvovo.v3.activity.KKGameActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid, "field 'gridView'");
    target.gridView = (android.widget.GridView) view;
  }

  public static void reset(KKGameActivity target) {
    target.gridView = null;
  }
}
