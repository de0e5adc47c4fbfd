/*
 * Wraps the dialog_enjoy_card_pay layout in typed final fields: a close image, two
 * ShapeConstraintLayout containers, two ShapeCheckBox views, a discount label, a ShapeTextView and
 * a title. Both inflate overloads build the tree and pass its root to bind. bind resolves the
 * eight children in order and throws, naming the first one absent. Otherwise it hands them with
 * the root to the private constructor.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class DialogEnjoyCardPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * The two check boxes are independent views; this class keeps no link between their checked
   * states.
   */
  @NonNull
  public final ShapeCheckBox scbAliChecked;

  @NonNull
  public final ShapeCheckBox scbWechatChecked;

  @NonNull
  public final ShapeConstraintLayout sclAli;

  @NonNull
  public final ShapeConstraintLayout sclWechat;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final ShapeTextView tvPayNow;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, with every argument already found, so each field is non-null after
   * construction.
   */
  private DialogEnjoyCardPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull ShapeCheckBox scbAliChecked,
      @NonNull ShapeCheckBox scbWechatChecked, @NonNull ShapeConstraintLayout sclAli,
      @NonNull ShapeConstraintLayout sclWechat, @NonNull AppCompatTextView tvDiscount,
      @NonNull ShapeTextView tvPayNow, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.scbAliChecked = scbAliChecked;
    this.scbWechatChecked = scbWechatChecked;
    this.sclAli = sclAli;
    this.sclWechat = sclWechat;
    this.tvDiscount = tvDiscount;
    this.tvPayNow = tvPayNow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnjoyCardPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnjoyCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so a given parent only supplies layout params; attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.dialog_enjoy_card_pay, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnjoyCardPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the field order, so with both sclWechat and tvTitle missing the thrown
    // message names sclWechat only.
    missingId: {
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.scbAliChecked;
      ShapeCheckBox scbAliChecked = ViewBindings.findChildViewById(rootView, id);
      if (scbAliChecked == null) {
        break missingId;
      }

      id = R.id.scbWechatChecked;
      ShapeCheckBox scbWechatChecked = ViewBindings.findChildViewById(rootView, id);
      if (scbWechatChecked == null) {
        break missingId;
      }

      id = R.id.sclAli;
      ShapeConstraintLayout sclAli = ViewBindings.findChildViewById(rootView, id);
      if (sclAli == null) {
        break missingId;
      }

      id = R.id.sclWechat;
      ShapeConstraintLayout sclWechat = ViewBindings.findChildViewById(rootView, id);
      if (sclWechat == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvPayNow;
      ShapeTextView tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens after all eight lookups, so a missing child is reported before a
      // wrong root type.
      return new DialogEnjoyCardPayBinding((ConstraintLayout) rootView, imgClose, scbAliChecked,
          scbWechatChecked, sclAli, sclWechat, tvDiscount, tvPayNow, tvTitle);
    }
    // Converts the stored id into its resource name so the exception text shows an id name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
