/*
 * Binds dialog_lottery_result, a ConstraintLayout root with thirteen required children: two
 * Guidelines, three image views, a LinearLayoutCompat, two ShapeTextViews and five
 * AppCompatTextViews. inflate builds the tree and calls bind. bind resolves each id in a fixed
 * sequence, passes the results positionally to the private constructor and throws a
 * NullPointerException naming the first id it cannot find. Nothing is found lazily, so after a
 * successful bind every field is set and stays fixed.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class DialogLotteryResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are stored as fields and are required like any other view, so a layout without
   * either guideline fails in bind even though the guidelines draw nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatImageView imgAssist;

  @NonNull
  public final AppCompatImageView imgNowLuckyBg;

  @NonNull
  public final AppCompatImageView imgTitle;

  @NonNull
  public final LinearLayoutCompat llLuckyValue;

  @NonNull
  public final AppCompatTextView tvAddLuckyValue;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvCurrentLuckyValue;

  @NonNull
  public final AppCompatTextView tvGiftDesc;

  @NonNull
  public final AppCompatTextView tvLuckyValue;

  @NonNull
  public final AppCompatTextView tvLuckyValueTips;

  /**
   * Thirteen views plus the root are passed in the same order as bind lists them. Several share a
   * type, so a reordering would compile but bind the wrong views.
   */
  private DialogLotteryResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull AppCompatImageView imgAssist, @NonNull AppCompatImageView imgNowLuckyBg,
      @NonNull AppCompatImageView imgTitle, @NonNull LinearLayoutCompat llLuckyValue,
      @NonNull AppCompatTextView tvAddLuckyValue, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvConfirm, @NonNull AppCompatTextView tvCurrentLuckyValue,
      @NonNull AppCompatTextView tvGiftDesc, @NonNull AppCompatTextView tvLuckyValue,
      @NonNull AppCompatTextView tvLuckyValueTips) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.imgAssist = imgAssist;
    this.imgNowLuckyBg = imgNowLuckyBg;
    this.imgTitle = imgTitle;
    this.llLuckyValue = llLuckyValue;
    this.tvAddLuckyValue = tvAddLuckyValue;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCurrentLuckyValue = tvCurrentLuckyValue;
    this.tvGiftDesc = tvGiftDesc;
    this.tvLuckyValue = tvLuckyValue;
    this.tvLuckyValueTips = tvLuckyValueTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent set, the inflater derives layout params for the root. Attaching is handled by
    // hand just below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_lottery_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom, and each break leaves id set to the one just tried, so the
      // error names exactly that view. For example, if imgTitle is absent, guideline through
      // imgNowLuckyBg have already been found and the message names imgTitle.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.imgAssist;
      AppCompatImageView imgAssist = ViewBindings.findChildViewById(rootView, id);
      if (imgAssist == null) {
        break missingId;
      }

      id = R.id.imgNowLuckyBg;
      AppCompatImageView imgNowLuckyBg = ViewBindings.findChildViewById(rootView, id);
      if (imgNowLuckyBg == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      AppCompatImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.llLuckyValue;
      LinearLayoutCompat llLuckyValue = ViewBindings.findChildViewById(rootView, id);
      if (llLuckyValue == null) {
        break missingId;
      }

      id = R.id.tvAddLuckyValue;
      AppCompatTextView tvAddLuckyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLuckyValue == null) {
        break missingId;
      }

      // Both buttons are ShapeTextView here. If the layout puts another view class under tvCancel
      // or tvConfirm, the assignment throws ClassCastException rather than breaking to the
      // missing-id path.
      id = R.id.tvCancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCurrentLuckyValue;
      AppCompatTextView tvCurrentLuckyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLuckyValue == null) {
        break missingId;
      }

      id = R.id.tvGiftDesc;
      AppCompatTextView tvGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDesc == null) {
        break missingId;
      }

      id = R.id.tvLuckyValue;
      AppCompatTextView tvLuckyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyValue == null) {
        break missingId;
      }

      id = R.id.tvLuckyValueTips;
      AppCompatTextView tvLuckyValueTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyValueTips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogLotteryResultBinding((ConstraintLayout) rootView, guideline, guideline1,
          imgAssist, imgNowLuckyBg, imgTitle, llLuckyValue, tvAddLuckyValue, tvCancel, tvConfirm,
          tvCurrentLuckyValue, tvGiftDesc, tvLuckyValue, tvLuckyValueTips);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
