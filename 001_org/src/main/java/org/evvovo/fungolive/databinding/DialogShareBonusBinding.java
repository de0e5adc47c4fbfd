/*
 * Binds the dialog_share_bonus layout, whose ConstraintLayout root holds two image views that are
 * found by ID. The inflate overloads create the tree and hand it to bind. bind looks up imgOpen
 * first and iv_close second, then builds the binding. If a view is absent, bind stops at once and
 * throws a NullPointerException naming that view's resource.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class DialogShareBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgOpen;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * This is the same object as the root view: bind casts rootView itself instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  private DialogShareBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgOpen, @NonNull AppCompatImageView ivClose,
      @NonNull ConstraintLayout layoutMain) {
    this.rootView = rootView;
    this.imgOpen = imgOpen;
    this.ivClose = ivClose;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params. Attaching is left to the addView call,
    // which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBonusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgOpen;
      AppCompatImageView imgOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgOpen == null) {
        break missingId;
      }

      // This line is reached only when imgOpen was found. If both views are missing, the message
      // names imgOpen, because the lookups stop at the first failure.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      return new DialogShareBonusBinding((ConstraintLayout) rootView, imgOpen, ivClose,
          layoutMain);
    }
    // getResourceName turns the numeric ID held in id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
