/*
 * Binds the seven view fields of YunbiNoteActivity to views looked up by id, and clears them
 * again. inject throws through findRequiredView if an id is missing from the layout, then casts to
 * the field's type. reset nulls the same fields.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class YunbiNoteActivity$$ViewInjector {
  /**
   * Must run after the content view and custom title are set, since back_button and appname belong
   * to the title bar layout.
   */
  public static void inject(ButterKnife.Finder finder, YunbiNoteActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton'");
    target.backButton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.appname, "field 'titleNameView'");
    target.titleNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.start_name, "field 'vStartName'");
    target.vStartName = (TextView) view;
    view = finder.findRequiredView(source, R.id.end_name, "field 'vEndtName'");
    target.vEndtName = (TextView) view;
    view = finder.findRequiredView(source, R.id.percent, "field 'vPercent'");
    target.vPercent = (TextView) view;
    view = finder.findRequiredView(source, R.id.desc, "field 'vDesc'");
    target.vDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.progress, "field 'vProgress'");
    target.vProgress = (ProgressBar) view;
  }

  /**
   * Sets back to null each field that inject assigned.
   */
  public static void reset(YunbiNoteActivity target) {
    target.backButton = null;
    target.titleNameView = null;
    target.vStartName = null;
    target.vEndtName = null;
    target.vPercent = null;
    target.vDesc = null;
    target.vProgress = null;
  }
}
