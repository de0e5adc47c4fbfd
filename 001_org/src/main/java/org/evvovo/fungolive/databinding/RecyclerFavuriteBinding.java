/*
 * Turns the recycler_favurite layout, rooted at a ConstraintLayout, into an object with one public
 * final field per required child: iv_delete, iv_head, iv_icon_diy, tv_message and tv_name.
 * Inflation and binding are split, so an existing view can be bound without inflating. Both paths
 * converge on bind, which checks the five ids one by one and aborts at the first absent one with a
 * NullPointerException.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class RecyclerFavuriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivIconDiy;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  private RecyclerFavuriteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivHead, @NonNull ImageView ivIconDiy, @NonNull TextView tvMessage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivHead = ivHead;
    this.ivIconDiy = ivIconDiy;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFavuriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, so whatever container
    // later holds the view applies its defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFavuriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means inflate returns the root rather than parent, which bind
    // needs. parent may be null unless attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_favurite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFavuriteBinding bind(@NonNull View rootView) {
    // The lookup searches rootView's descendants, and the static type of ivDelete decides the
    // expected class, so a non-ImageView with this id throws ClassCastException.
    ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
    if (ivDelete == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_delete);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.iv_head);
    if (ivHead == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_head);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivIconDiy = ViewBindings.findChildViewById(rootView, R.id.iv_icon_diy);
    if (ivIconDiy == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_icon_diy);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tv_message);
    if (tvMessage == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    if (tvName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to ConstraintLayout runs only after every child is found, and it throws
    // ClassCastException for any other root type.
    return new RecyclerFavuriteBinding((ConstraintLayout) rootView, ivDelete, ivHead, ivIconDiy,
        tvMessage, tvName);
  }
}
