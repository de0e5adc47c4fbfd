/*
 * Binds ChuShouTvGameActivity's grid: inject finds the required view with id grid in source and
 * stores it in target.gridView, and reset sets that field back to null.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class ChuShouTvGameActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.evvovo.v3.activity.ChuShouTvGameActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid, "field 'gridView'");
    target.gridView = (GridView) view;
  }

  public static void reset(org.evvovo.v3.activity.ChuShouTvGameActivity target) {
    target.gridView = null;
  }
}
