/*
 * Wraps the dialog_withdrawal_success layout, a FrameLayout root holding an ImageView (ivClose),
 * two ShapeViews (spvCancel, spvCheck) and two TextViews (tvMoney, tvTip). The two inflate
 * overloads build the view tree and pass it to bind. bind resolves all five ids before calling the
 * private constructor, so the public fields never hold null. A missing id ends binding with a
 * NullPointerException naming it.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

public final class DialogWithdrawalSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeView spvCancel;

  @NonNull
  public final ShapeView spvCheck;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTip;

  private DialogWithdrawalSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull ShapeView spvCancel, @NonNull ShapeView spvCheck,
      @NonNull TextView tvMoney, @NonNull TextView tvTip) {
    // Every argument here has already been null-checked by bind, the sole caller.
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.spvCancel = spvCancel;
    this.spvCheck = spvCheck;
    this.tvMoney = tvMoney;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching by hand below means bind still gets the
    // layout's own root and not parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_withdrawal_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawalSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, in field order from iv_close to tv_tip. The
    // first failure skips the remaining searches and jumps past the return with id unchanged.
    missingId: {
      id = R.id.iv_close;
      // The search covers only views below rootView; rootView's own id is not matched.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.spv_cancel;
      ShapeView spvCancel = ViewBindings.findChildViewById(rootView, id);
      if (spvCancel == null) {
        break missingId;
      }

      id = R.id.spv_check;
      ShapeView spvCheck = ViewBindings.findChildViewById(rootView, id);
      if (spvCheck == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All five views are present at this point; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new DialogWithdrawalSuccessBinding((FrameLayout) rootView, ivClose, spvCancel, spvCheck,
          tvMoney, tvTip);
    }
    // For instance, with iv_close, spv_cancel and spv_check present but tv_money absent, the
    // message names tv_money, and tv_tip is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
