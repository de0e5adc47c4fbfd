/*
 * Binds the eight view fields of TyrantActivity to views looked up by id in the given source, and
 * clears them again. inject calls findRequiredView for each id, which throws if the view is
 * missing, then casts the result to the field's widget type. reset sets every field back to null,
 * so inject must run after the layout exists and reset once the views are dropped.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class TyrantActivity$$ViewInjector {
  /**
   * Each cast must match the widget type in the layout for that id, or a ClassCastException is
   * thrown here.
   */
  public static void inject(ButterKnife.Finder finder, TyrantActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tyrant_list, "field 'tyrantList'");
    target.tyrantList = (ListView) view;
    view = finder.findRequiredView(source, R.id.appname, "field 'titleNameView'");
    target.titleNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.record_button, "field 'yunbiRecordButton'");
    target.yunbiRecordButton = (Button) view;
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton'");
    target.backButton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.icon, "field 'vAvatorIcon'");
    target.vAvatorIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tyrant_point, "field 'vTyprantPoint'");
    target.vTyprantPoint = (TextView) view;
    view = finder.findRequiredView(source, R.id.desc, "field 'vDesc'");
    target.vDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.tyrant_exchange, "field 'exchangeView'");
    target.exchangeView = (TextView) view;
  }

  /**
   * Nulls the same eight fields that inject filled.
   */
  public static void reset(TyrantActivity target) {
    target.tyrantList = null;
    target.titleNameView = null;
    target.yunbiRecordButton = null;
    target.backButton = null;
    target.vAvatorIcon = null;
    target.vTyprantPoint = null;
    target.vDesc = null;
    target.exchangeView = null;
  }
}
