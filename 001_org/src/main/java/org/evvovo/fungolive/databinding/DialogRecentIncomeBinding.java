/*
 * Binds dialog_recent_income: a ConstraintLayout root and eight children, namely two image views,
 * a LinearLayoutCompat, four AppCompatTextViews and a ShapeTextView. Both inflate overloads end in
 * bind, which resolves each child by ID and builds the binding only when all eight are found.
 * Otherwise bind throws a NullPointerException carrying the resource name of the first absent ID.
 * Callers fill the text views, wire imgClose and tvToEarn, and show getRoot. Holding the views in
 * final fields avoids repeated lookups on every update.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class DialogRecentIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgTitle;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView tvEarnTotal;

  @NonNull
  public final AppCompatTextView tvNotRemind;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final ShapeTextView tvToEarn;

  /**
   * Private; only bind constructs this, after confirming all eight children exist.
   */
  private DialogRecentIncomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgTitle,
      @NonNull LinearLayoutCompat llContent, @NonNull AppCompatTextView tvEarnTotal,
      @NonNull AppCompatTextView tvNotRemind, @NonNull AppCompatTextView tvTitle1,
      @NonNull AppCompatTextView tvTitle2, @NonNull ShapeTextView tvToEarn) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgTitle = imgTitle;
    this.llContent = llContent;
    this.tvEarnTotal = tvEarnTotal;
    this.tvNotRemind = tvNotRemind;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvToEarn = tvToEarn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecentIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecentIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the returned root equal to the
    // layout's own root, not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recent_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecentIncomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order imgClose, imgTitle, llContent, tvEarnTotal, tvNotRemind, tvTitle1,
    // tvTitle2, tvToEarn. If imgTitle and tvToEarn are both absent, only imgTitle is reported,
    // because the block exits on the first null and id still holds that ID.
    missingId: {
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      AppCompatImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvEarnTotal;
      AppCompatTextView tvEarnTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnTotal == null) {
        break missingId;
      }

      id = R.id.tvNotRemind;
      AppCompatTextView tvNotRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRemind == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvToEarn;
      // tvToEarn is looked up by ID like the others, so a view with this ID but a class that is
      // not ShapeTextView fails on assignment rather than being reported as missing.
      ShapeTextView tvToEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvToEarn == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogRecentIncomeBinding((ConstraintLayout) rootView, imgClose, imgTitle,
          llContent, tvEarnTotal, tvNotRemind, tvTitle1, tvTitle2, tvToEarn);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
