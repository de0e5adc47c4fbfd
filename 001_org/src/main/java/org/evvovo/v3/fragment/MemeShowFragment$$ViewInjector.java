/*
 * Binds MemeShowFragment's memeShowGridview to the layout view with id gridview_kkshow. inject
 * finds it as a required view in the source and casts it to GridView, and reset sets the field
 * back to null.
 */
package org.evvovo.v3.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class MemeShowFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.evvovo.v3.fragment.MemeShowFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview_kkshow, "field 'memeShowGridview'");
    target.memeShowGridview = (GridView) view;
  }

  public static void reset(org.evvovo.v3.fragment.MemeShowFragment target) {
    target.memeShowGridview = null;
  }
}
