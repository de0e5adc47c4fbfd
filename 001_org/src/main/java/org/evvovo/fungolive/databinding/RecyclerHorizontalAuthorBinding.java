/*
 * Binds the recycler_horizontal_author layout, a ConstraintLayout root with iv_head, iv_icon and
 * tv_name. inflate produces the view tree and delegates to bind. bind fetches the three ids in
 * order and throws a NullPointerException with the first missing id's resource name. Otherwise it
 * returns an instance whose public final fields hold the views.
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
import org.evvovo.v4.widget.RecCircleView;

public final class RecyclerHorizontalAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as org.evvovo.v4.widget.RecCircleView, so iv_head in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final RecCircleView ivHead;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvName;

  private RecyclerHorizontalAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecCircleView ivHead, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHorizontalAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHorizontalAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate makes the call return the layout root, not parent. Attaching is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_horizontal_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHorizontalAuthorBinding bind(@NonNull View rootView) {
    // The lookup covers rootView's descendants. A match of the wrong class fails with
    // ClassCastException rather than at the null check below.
    RecCircleView ivHead = ViewBindings.findChildViewById(rootView, R.id.iv_head);
    if (ivHead == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_head);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
    if (ivIcon == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    if (tvName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This throws ClassCastException unless rootView is a ConstraintLayout, and it is reached only
    // after all three children are found.
    return new RecyclerHorizontalAuthorBinding((ConstraintLayout) rootView, ivHead, ivIcon,
        tvName);
  }
}
