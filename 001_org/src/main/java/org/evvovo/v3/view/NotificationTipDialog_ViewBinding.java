/*
 * Finds the views NotificationTipDialog needs in its decor view, assigns them to its fields, and
 * routes taps on the open button and close icon to OnClick. unbind reverses this and can run only
 * once.
 */
package org.evvovo.v3.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class NotificationTipDialog_ViewBinding implements Unbinder {
  private NotificationTipDialog target;

  /**
   * These are kept only so unbind can remove the listeners.
   */
  private View tvOpendClickView;

  private View closeView;

  public NotificationTipDialog_ViewBinding(NotificationTipDialog target) {
    // This depends on setContentView having run first.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationTipDialog_ViewBinding(final NotificationTipDialog target, View source) {
    this.target = target;

    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpend' and method 'OnClick'");
    target.tvOpend = Utils.castView(view, R.id.tv_open, "field 'tvOpend'", TextView.class);
    tvOpendClickView = view;
    // The debouncing listener drops a repeat click that arrives before its posted re-enable runs,
    // so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'OnClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotificationTipDialog target = this.target;
    // A second call throws here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLl = null;
    target.tvOpend = null;

    // Removing the listeners releases the anonymous classes that capture the dialog.
    tvOpendClickView.setOnClickListener(null);
    tvOpendClickView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
