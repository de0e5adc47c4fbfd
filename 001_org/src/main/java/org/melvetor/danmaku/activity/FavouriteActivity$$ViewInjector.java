/*
 * Binds the favourites screen's grid and delete button to their fields: inject finds each view by
 * id through the finder and casts it, and reset sets both fields back to null.
 */
package org.melvetor.danmaku.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class FavouriteActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.melvetor.danmaku.activity.FavouriteActivity target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing from the source.
    view = finder.findRequiredView(source, R.id.favlist, "field 'favView'");
    target.favView = (GridView) view;
    view = finder.findRequiredView(source, R.id.recent_watch_delete, "field 'deleteButton'");
    target.deleteButton = (ImageButton) view;
  }

  public static void reset(org.melvetor.danmaku.activity.FavouriteActivity target) {
    target.favView = null;
    target.deleteButton = null;
  }
}
