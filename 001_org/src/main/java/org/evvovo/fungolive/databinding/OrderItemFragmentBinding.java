/*
 * Binds the order_item_fragment layout: an ImageButton, a divider View, four TextViews and a
 * LinearLayout under a RelativeLayout root. inflate parses the layout and hands its root to bind.
 * bind looks up seven children in a fixed order and fails on the first one that is absent. Callers
 * then reach each child through public final fields, which do not change after construction.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class OrderItemFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton cancelBtn;

  @NonNull
  public final View dividerView;

  /**
   * Points at the root RelativeLayout itself, the same object getRoot returns; bind takes it from
   * rootView rather than searching for it.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView showName;

  @NonNull
  public final LinearLayout timeArea;

  @NonNull
  public final TextView tvName;

  private OrderItemFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton cancelBtn, @NonNull View dividerView, @NonNull RelativeLayout itemView,
      @NonNull TextView orderDate, @NonNull TextView orderTime, @NonNull TextView showName,
      @NonNull LinearLayout timeArea, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dividerView = dividerView;
    this.itemView = itemView;
    this.orderDate = orderDate;
    this.orderTime = orderTime;
    this.showName = showName;
    this.timeArea = timeArea;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root while still using parent for its
    // layout params. Adding the root manually means bind always receives that root rather than the
    // parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.order_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // A break leaves this block with id still set to the lookup that failed, so the code after the
    // block can name it. Example: if divider_view is absent, cancel_btn is found first, id is then
    // divider_view, and the exception names divider_view even if order_date is missing too.
    missingId: {
      id = R.id.cancel_btn;
      ImageButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root of the wrong type throws ClassCastException
      // only after cancel_btn and divider_view were found.
      RelativeLayout itemView = (RelativeLayout) rootView;

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.show_name;
      TextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.time_area;
      LinearLayout timeArea = ViewBindings.findChildViewById(rootView, id);
      if (timeArea == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new OrderItemFragmentBinding((RelativeLayout) rootView, cancelBtn, dividerView,
          itemView, orderDate, orderTime, showName, timeArea, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
