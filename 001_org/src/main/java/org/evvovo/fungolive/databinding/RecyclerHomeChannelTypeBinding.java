/*
 * Wraps the recycler_home_channel_type layout, a ConstraintLayout root containing iv_dot, iv_icon
 * and tv_name. The inflate overloads build the views and call bind. bind fetches the three ids in
 * that order, fails fast on the first missing one with a NullPointerException, and returns an
 * instance holding the found views.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class RecyclerHomeChannelTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDot;

  /**
   * Typed as AppCompatImageView, so the layout must declare iv_icon as that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private RecyclerHomeChannelTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDot, @NonNull AppCompatImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHomeChannelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHomeChannelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of parent. Attaching happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_home_channel_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHomeChannelTypeBinding bind(@NonNull View rootView) {
    ImageView ivDot = ViewBindings.findChildViewById(rootView, R.id.iv_dot);
    if (ivDot == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_dot);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The view type is taken from this variable, so an iv_icon of another class ends in
    // ClassCastException rather than a failed null check.
    AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
    if (ivIcon == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    if (tvName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting rootView happens last and throws ClassCastException unless it is a ConstraintLayout.
    return new RecyclerHomeChannelTypeBinding((ConstraintLayout) rootView, ivDot, ivIcon, tvName);
  }
}
