/*
 * Binds the seven view fields of CustomListActivity to views in its layout and later clears them.
 * inject looks up each resource id through the supplied Finder, passing a description that names
 * the target field, and casts the result to that field's widget type. reset sets the same seven
 * fields back to null. inject has to run after the activity's content view is set, which is why
 * CustomListActivity.onCreate calls ButterKnife.inject right after setContentView and before
 * touching these fields.
 */
package org.melvetor.danmaku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class CustomListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CustomListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_custom, "field 'addCustomButton'");
    target.addCustomButton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton'");
    target.backButton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.custom_delete, "field 'deleteCustomButton'");
    target.deleteCustomButton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.customlist, "field 'customList'");
    target.customList = (ListView) view;
    view = finder.findRequiredView(source, R.id.count_custom, "field 'customCountView'");
    target.customCountView = (TextView) view;
    view = finder.findRequiredView(source, R.id.custom_delete_all, "field 'deleteAllView'");
    target.deleteAllView = (Button) view;
    view = finder.findRequiredView(source, R.id.custom_delete_cancel, "field 'deleteCancelView'");
    target.deleteCancelView = (Button) view;
  }

  public static void reset(CustomListActivity target) {
    target.addCustomButton = null;
    target.backButton = null;
    target.deleteCustomButton = null;
    target.customList = null;
    target.customCountView = null;
    target.deleteAllView = null;
    target.deleteCancelView = null;
  }
}
