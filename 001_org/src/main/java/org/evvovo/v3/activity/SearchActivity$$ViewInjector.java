/*
 * Binds the seven view fields of a SearchActivity to views looked up by id in the given source,
 * and clears them again. Each lookup goes through findRequiredView, and its quoted field name is
 * the label used in the error raised when that id is absent. The cast that follows assumes the
 * layout holds the matching widget type. Call inject before the fields are used; reset nulls the
 * same fields afterwards.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.ResizeLayout;

public class SearchActivity$$ViewInjector {
  /**
   * Runs the lookups in field order, so the first missing id stops the binding and leaves the
   * later fields unset.
   */
  public static void inject(ButterKnife.Finder finder, SearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext_search, "field 'searchText'");
    target.searchText = (EditText) view;
    view = finder.findRequiredView(source, R.id.searchlist, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.earse_search, "field 'earseButton'");
    target.earseButton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.cancel_search, "field 'cancelButton'");
    target.cancelButton = (TextView) view;
    view = finder.findRequiredView(source, R.id.empty_search, "field 'emptyView'");
    target.emptyView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.search_history, "field 'historyListView'");
    target.historyListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = (ResizeLayout) view;
  }

  /**
   * Clears exactly the fields inject set, so the activity stops holding the views.
   */
  public static void reset(SearchActivity target) {
    target.searchText = null;
    target.listView = null;
    target.earseButton = null;
    target.cancelButton = null;
    target.emptyView = null;
    target.historyListView = null;
    target.rootLayout = null;
  }
}
