/*
 * Binds the recharge_type_dialog layout, a LinearLayout root with a desc text, two icons and three
 * RelativeLayout rows named payAlipay, payWechat and payTypeCancel. Callers get the binding
 * through inflate or bind. bind finds all six views by id, in declaration order, and builds the
 * binding only when none is missing; otherwise it throws NullPointerException naming the first
 * absent id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class RechargeTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView iconAlipay;

  @NonNull
  public final ImageView iconWechat;

  @NonNull
  public final RelativeLayout payAlipay;

  @NonNull
  public final RelativeLayout payTypeCancel;

  @NonNull
  public final RelativeLayout payWechat;

  /**
   * The constructor is private so every instance passes through bind's null checks; it stores the
   * references as given.
   */
  private RechargeTypeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull ImageView iconAlipay, @NonNull ImageView iconWechat,
      @NonNull RelativeLayout payAlipay, @NonNull RelativeLayout payTypeCancel,
      @NonNull RelativeLayout payWechat) {
    this.rootView = rootView;
    this.desc = desc;
    this.iconAlipay = iconAlipay;
    this.iconWechat = iconWechat;
    this.payAlipay = payAlipay;
    this.payTypeCancel = payTypeCancel;
    this.payWechat = payWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, with attaching always off. When
    // attachToParent is true the root is added by addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.recharge_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before calling findChildViewById, so after a break the error code below
    // reports the view whose lookup returned null. A view found with the right id but a different
    // type throws ClassCastException at the assignment instead.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon_alipay;
      ImageView iconAlipay = ViewBindings.findChildViewById(rootView, id);
      if (iconAlipay == null) {
        break missingId;
      }

      id = R.id.icon_wechat;
      ImageView iconWechat = ViewBindings.findChildViewById(rootView, id);
      if (iconWechat == null) {
        break missingId;
      }

      id = R.id.pay_alipay;
      RelativeLayout payAlipay = ViewBindings.findChildViewById(rootView, id);
      if (payAlipay == null) {
        break missingId;
      }

      id = R.id.pay_type_cancel;
      RelativeLayout payTypeCancel = ViewBindings.findChildViewById(rootView, id);
      if (payTypeCancel == null) {
        break missingId;
      }

      id = R.id.pay_wechat;
      RelativeLayout payWechat = ViewBindings.findChildViewById(rootView, id);
      if (payWechat == null) {
        break missingId;
      }

      return new RechargeTypeDialogBinding((LinearLayout) rootView, desc, iconAlipay, iconWechat,
          payAlipay, payTypeCancel, payWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
