/*
 * Binds the item_half_screen_ancho_list layout, whose ConstraintLayout root also serves as
 * itemView, to the imported CircleImageView avatar and a tip ImageView. inflate builds the tree
 * and defers to bind, which casts the root, finds both children in order and throws naming the
 * first absent id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.CircleImageView;

public final class ItemHalfScreenAnchoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final CircleImageView ivAnchoHead;

  @NonNull
  public final ImageView ivTip;

  private ItemHalfScreenAnchoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemView, @NonNull CircleImageView ivAnchoHead,
      @NonNull ImageView ivTip) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivAnchoHead = ivAnchoHead;
    this.ivTip = ivTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHalfScreenAnchoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHalfScreenAnchoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens below and needs
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_half_screen_ancho_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout throws ClassCastException at the itemView cast, before
   * either lookup.
   */
  @NonNull
  public static ItemHalfScreenAnchoListBinding bind(@NonNull View rootView) {
    // The root view itself serves as itemView.
    ConstraintLayout itemView = (ConstraintLayout) rootView;

    // id holds the last looked-up view id and is reported when that view is missing.
    int id;
    // If iv_ancho_head is missing, iv_tip is never looked up and the message names iv_ancho_head.
    // If only iv_tip is missing, id has moved on to R.id.iv_tip and that id is reported.
    missingId: {
      id = R.id.iv_ancho_head;
      CircleImageView ivAnchoHead = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAnchoHead == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // This repeats a cast that already succeeded for itemView, so it cannot fail here.
      return new ItemHalfScreenAnchoListBinding((ConstraintLayout) rootView, itemView, ivAnchoHead,
          ivTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
