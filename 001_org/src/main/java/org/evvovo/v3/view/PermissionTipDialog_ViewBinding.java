/*
 * Finds the views PermissionTipDialog needs in its decor view and assigns its four view fields.
 * Only the open button gets a click listener, which routes to OnClick. unbind clears the fields
 * and the listener and may run only once.
 */
package org.evvovo.v3.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class PermissionTipDialog_ViewBinding implements Unbinder {
  private PermissionTipDialog target;

  private View tvOpendClickView;

  public PermissionTipDialog_ViewBinding(PermissionTipDialog target) {
    // This uses the decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PermissionTipDialog_ViewBinding(final PermissionTipDialog target, View source) {
    this.target = target;

    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpend' and method 'OnClick'");
    target.tvOpend = Utils.castView(view, R.id.tv_open, "field 'tvOpend'", TextView.class);
    tvOpendClickView = view;
    // The debouncing listener ignores a repeat click that arrives before its posted re-enable
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The two permission rows are looked up after the button. Lookup order does not matter,
    // because each lookup is independent.
    target.imieRequestLayout = Utils.findRequiredViewAsType(source, R.id.imie_request_layout, "field 'imieRequestLayout'", LinearLayout.class);
    target.externalRequestLayout = Utils.findRequiredViewAsType(source, R.id.external_request_layout, "field 'externalRequestLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PermissionTipDialog target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLl = null;
    target.tvOpend = null;
    target.imieRequestLayout = null;
    target.externalRequestLayout = null;

    // Removing the listener drops the anonymous class that holds the dialog.
    tvOpendClickView.setOnClickListener(null);
    tvOpendClickView = null;
  }
}
