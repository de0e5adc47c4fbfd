/*
 * Binds the redpacket_dialog_new layout to typed fields. The layout is a ConstraintLayout root
 * with a nested ConstraintLayout, two AppCompatImageViews and five AppCompatTextViews. The inflate
 * overloads build the tree and pass it to bind. bind resolves all eight children in a fixed order,
 * so either every field is set or the call throws with the first id that was not found. The root
 * and clContent are separate views: clContent is found by id among the root's descendants, not
 * taken from the root.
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

import org.evvovo.fungolive.R;

public final class RedpacketDialogNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child found by the id clContent, distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCheck;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPointEvaluationAmount;

  @NonNull
  public final AppCompatTextView tvTip;

  private RedpacketDialogNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvCheck,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPointEvaluationAmount, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvCheck = tvCheck;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvPointEvaluationAmount = tvPointEvaluationAmount;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedpacketDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedpacketDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and a given parent only supplies layout params. addView
    // attaches it afterwards, only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.redpacket_dialog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedpacketDialogNewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Unlike the other ids, this one is camel case, so the layout must declare exactly
      // clContent.
      id = R.id.clContent;
      // findChildViewById looks through the root's children and their descendants. It returns null
      // when no view carries the id, which triggers the break below.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Each step assigns id first, so a failed lookup leaves id pointing at that view when the
      // block is left. Later lookups are skipped.
      id = R.id.tv_check;
      AppCompatTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point_evaluation_amount;
      // The lookup is generic and casts to the declared type. A view with this id of another class
      // throws ClassCastException rather than giving null.
      AppCompatTextView tvPointEvaluationAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointEvaluationAmount == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout. Any other root throws
      // ClassCastException only after all eight lookups have passed.
      return new RedpacketDialogNewBinding((ConstraintLayout) rootView, clContent, ivBg, ivClose,
          tvCheck, tvMessage, tvName, tvPointEvaluationAmount, tvTip);
    }
    // Example: with iv_close and tv_tip both missing, the block exits at iv_close, the third
    // lookup. Only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
