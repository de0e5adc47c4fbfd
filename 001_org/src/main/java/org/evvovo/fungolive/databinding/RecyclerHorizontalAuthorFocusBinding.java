/*
 * Gives typed access to the recycler_horizontal_author_focus layout: a ConstraintLayout root with
 * a NiceImageView at iv_author_head, an ImageView at iv_icon and a TextView at tv_author_name.
 * Both inflate overloads finish in bind. bind resolves the three ids in that order and stops with
 * a NullPointerException naming the first one absent; otherwise it builds the instance.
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

import org.evvovo.common.widget.NiceImageView;
import org.evvovo.fungolive.R;

public final class RecyclerHorizontalAuthorFocusBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView ivAuthorHead;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAuthorName;

  private RecyclerHorizontalAuthorFocusBinding(@NonNull ConstraintLayout rootView,
      @NonNull NiceImageView ivAuthorHead, @NonNull ImageView ivIcon,
      @NonNull TextView tvAuthorName) {
    this.rootView = rootView;
    this.ivAuthorHead = ivAuthorHead;
    this.ivIcon = ivIcon;
    this.tvAuthorName = tvAuthorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHorizontalAuthorFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no parent-derived layout params are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHorizontalAuthorFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root that bind needs. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.recycler_horizontal_author_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHorizontalAuthorFocusBinding bind(@NonNull View rootView) {
    NiceImageView ivAuthorHead = ViewBindings.findChildViewById(rootView, R.id.iv_author_head);
    if (ivAuthorHead == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_author_head);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
    if (ivIcon == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // If both iv_icon and tv_author_name are missing, the message names only iv_icon, because the
    // checks run in field order.
    TextView tvAuthorName = ViewBindings.findChildViewById(rootView, R.id.tv_author_name);
    if (tvAuthorName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_author_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes last and throws ClassCastException unless rootView is a
    // ConstraintLayout.
    return new RecyclerHorizontalAuthorFocusBinding((ConstraintLayout) rootView, ivAuthorHead,
        ivIcon, tvAuthorName);
  }
}
