/*
 * Binds the recycler_history_watch layout: a ConstraintLayout root with iv_head, iv_icon_diy,
 * tv_message and tv_name. Each inflate overload inflates and then calls bind, and bind can also be
 * called directly on an already inflated view. bind resolves the four ids in order and throws a
 * NullPointerException naming the first absent one. Otherwise it returns an instance whose fields
 * point at the found views.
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

public final class RecyclerHistoryWatchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivIconDiy;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  private RecyclerHistoryWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull ImageView ivIconDiy, @NonNull TextView tvMessage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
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
  public static RecyclerHistoryWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): no parent layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHistoryWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the root itself, which bind requires.
    // Attaching is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_history_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHistoryWatchBinding bind(@NonNull View rootView) {
    ImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.iv_head);
    if (ivHead == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_head);
      // The message is "Missing required view with ID: " followed by the package-qualified name
      // ending in id/iv_head. A layout lacking both iv_head and tv_name reports only iv_head.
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

    return new RecyclerHistoryWatchBinding((ConstraintLayout) rootView, ivHead, ivIconDiy,
        tvMessage, tvName);
  }
}
