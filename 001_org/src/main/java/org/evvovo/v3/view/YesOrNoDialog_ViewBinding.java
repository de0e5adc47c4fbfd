/*
 * Wires a YesOrNoDialog's view fields to views found by id in its layout, and sends clicks on the
 * cancel and confirm views to the dialog's Onclick method. The constructor fills the fields and
 * keeps both clickable views so that unbind can detach their listeners. Unbind works only once.
 */
package org.evvovo.v3.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class YesOrNoDialog_ViewBinding implements Unbinder {
  private YesOrNoDialog target;

  private View cancelView;
  private View sureView;

  public YesOrNoDialog_ViewBinding(YesOrNoDialog target) {
    // The search root is the dialog window's decor view, so the dialog's content must already be
    // set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public YesOrNoDialog_ViewBinding(final YesOrNoDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'Onclick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener ignores a repeat click that comes before it re-enables on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'Onclick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    YesOrNoDialog target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.itemLl = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.viewLine = null;

    // Clearing the listeners stops the views from keeping references to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
