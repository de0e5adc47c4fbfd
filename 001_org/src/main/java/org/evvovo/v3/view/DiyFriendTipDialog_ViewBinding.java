/*
 * Binds DiyFriendTipDialog by hand in the ButterKnife pattern. The constructor finds the required
 * views in a source view, assigns the dialog's fields, and routes tv_know clicks to OnClick
 * through a debouncing listener. unbind clears those fields and the listener, and throws if called
 * a second time.
 */
package org.evvovo.v3.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class DiyFriendTipDialog_ViewBinding implements Unbinder {
  private DiyFriendTipDialog target;

  /**
   * Holds the tv_know view so unbind can detach its listener.
   */
  private View view2131298987;

  @UiThread
  public DiyFriendTipDialog_ViewBinding(DiyFriendTipDialog target) {
    // Uses the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiyFriendTipDialog_ViewBinding(final DiyFriendTipDialog target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when a view is missing or has the wrong type, so a
    // layout without these ids fails here.
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'OnClick'");
    view2131298987 = view;
    // The debouncing listener filters rapid repeat clicks before calling OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiyFriendTipDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLl = null;
    target.tvContent = null;

    view2131298987.setOnClickListener(null);
    view2131298987 = null;
  }
}
