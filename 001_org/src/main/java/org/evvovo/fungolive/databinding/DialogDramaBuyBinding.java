/*
 * Wraps the views of the dialog_drama_buy layout in typed final fields, so callers can reach them
 * without their own id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each of the fourteen required children, and throws at the first one absent.
 * Otherwise it passes them with the root to the private constructor. A binding only holds
 * references and sets no text, listeners or state on any view.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class DialogDramaBuyBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its static type matches the cast in bind, so a layout whose top
   * element is not a ConstraintLayout makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgContent;

  /**
   * The two check boxes are separate views and nothing here links their checked states, so any
   * rule that choosing one clears the other lives with the caller.
   */
  @NonNull
  public final ShapeCheckBox scbAliChecked;

  @NonNull
  public final ShapeCheckBox scbWechatChecked;

  @NonNull
  public final ShapeConstraintLayout sclAli;

  @NonNull
  public final ShapeConstraintLayout sclDramaContent;

  @NonNull
  public final ShapeConstraintLayout sclWechat;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final ShapeTextView tvPayNow;

  @NonNull
  public final AppCompatTextView tvProductDuration;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvProductPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so it just stores references; adding a
   * view means a parameter here and a matching lookup in bind.
   */
  private DialogDramaBuyBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvContent,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgContent,
      @NonNull ShapeCheckBox scbAliChecked, @NonNull ShapeCheckBox scbWechatChecked,
      @NonNull ShapeConstraintLayout sclAli, @NonNull ShapeConstraintLayout sclDramaContent,
      @NonNull ShapeConstraintLayout sclWechat, @NonNull AppCompatTextView tvDiscount,
      @NonNull ShapeTextView tvPayNow, @NonNull AppCompatTextView tvProductDuration,
      @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvProductPrice,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.imgClose = imgClose;
    this.imgContent = imgContent;
    this.scbAliChecked = scbAliChecked;
    this.scbWechatChecked = scbWechatChecked;
    this.sclAli = sclAli;
    this.sclDramaContent = sclDramaContent;
    this.sclWechat = sclWechat;
    this.tvDiscount = tvDiscount;
    this.tvPayNow = tvPayNow;
    this.tvProductDuration = tvProductDuration;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDramaBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDramaBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // params for the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_drama_buy, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDramaBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and each breaks out at the first null, so only one missing view
    // is ever reported. If both sclAli and tvTitle were absent, id would still hold R.id.sclAli
    // when control leaves the block.
    missingId: {
      id = R.id.cvContent;
      // findChildViewById searches below the root and not the root itself, so an id placed on the
      // root element would not be found here.
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgContent;
      AppCompatImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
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

      id = R.id.sclDramaContent;
      ShapeConstraintLayout sclDramaContent = ViewBindings.findChildViewById(rootView, id);
      if (sclDramaContent == null) {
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

      id = R.id.tvProductDuration;
      AppCompatTextView tvProductDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDuration == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      AppCompatTextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast comes last, so a missing child is
      // reported before a wrong root type.
      return new DialogDramaBuyBinding((ConstraintLayout) rootView, cvContent, imgClose, imgContent,
          scbAliChecked, scbWechatChecked, sclAli, sclDramaContent, sclWechat, tvDiscount, tvPayNow,
          tvProductDuration, tvProductName, tvProductPrice, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in a readable form such as id/cvContent rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
