/*
 * Binds OrderActivity's view fields to views found under a root view, and routes clicks on the
 * back button and the action text through one debounced listener each to the activity's onClick.
 * The constructor must run after the layout is inflated, since every lookup is required and fails
 * if the id is absent. unbind reverses all of it and may be called only once.
 */
package org.melvetor.danmaku.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that is how a second unbind call is detected.
   */
  private OrderActivity target;

  /**
   * Keeps the clickable back button so unbind can detach its listener after the target's fields
   * are cleared.
   */
  private View view7f0900c3;

  private View view7f090a58;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the exception raised when the id is missing or the
    // view has the wrong type.
    target.orderListView = Utils.findRequiredViewAsType(source, R.id.favlist, "field 'orderListView'", ListView.class);
    target.titleNameView = Utils.findRequiredViewAsType(source, R.id.appname, "field 'titleNameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageButton.class);
    view7f0900c3 = view;
    // The debouncing wrapper suppresses rapid repeat taps before forwarding them to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
    target.ivLogin = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'ivLogin'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    view7f090a58 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderListView = null;
    target.titleNameView = null;
    target.backButton = null;
    target.loginLayout = null;
    target.ivLogin = null;
    target.tvTip = null;
    target.tvAction = null;

    // Removing the listeners means the views no longer hold references to the target.
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f090a58.setOnClickListener(null);
    view7f090a58 = null;
  }
}
