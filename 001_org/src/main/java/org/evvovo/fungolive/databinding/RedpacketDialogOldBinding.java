/*
 * Binds the redpacket_dialog_old layout, a ConstraintLayout root with two ImageViews and four
 * TextViews, to typed fields. The inflate overloads create the tree and call bind. bind resolves
 * the six children in order and returns a filled binding, or throws with the name of the first
 * missing id. All fields are final and set once.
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

public final class RedpacketDialogOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the plain id close, unlike the iv_ and tv_ prefixed ids of the other views.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvGain;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private RedpacketDialogOldBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView ivBg, @NonNull TextView tvGain, @NonNull TextView tvMessage,
      @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.ivBg = ivBg;
    this.tvGain = tvGain;
    this.tvMessage = tvMessage;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedpacketDialogOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedpacketDialogOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and the parent, if given, only lends layout params.
    // Attaching is done by addView when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.redpacket_dialog_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedpacketDialogOldBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Writing id before each lookup keeps the failing view's id available after the break.
      // Lookups after a failure never run.
      id = R.id.close;
      // The search covers the root's descendants but not the root. A missing id yields null.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_gain;
      TextView tvGain = ViewBindings.findChildViewById(rootView, id);
      if (tvGain == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Any other root
      // throws ClassCastException after all lookups pass.
      return new RedpacketDialogOldBinding((ConstraintLayout) rootView, close, ivBg, tvGain,
          tvMessage, tvMore, tvTitle);
    }
    // Example: if tv_gain is missing, id is R.id.tv_gain here, and the message shows its full
    // resource name even if tv_more is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
