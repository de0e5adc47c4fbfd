/*
 * Binds the seven child views of the layout_multi_focus_empty_recommend layout into typed fields.
 * The root is a ConstraintLayout holding image, header, shape and text views. Instances come only
 * from inflate or bind; inflate inflates the layout and delegates to bind. bind resolves each
 * child by id in field order and builds the binding only when every one is present; otherwise it
 * throws with the resource name of the first missing id. The custom view types from other packages
 * are only looked up and cast here, never configured.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.NiceImageView;
import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;
import org.evvovo.v3.view.ShortVideoHeadView;

public final class LayoutMultiFocusEmptyRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView ivAuthorHead;

  @NonNull
  public final ShortVideoHeadView ivHead;

  @NonNull
  public final ShapeView spvFocus;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private LayoutMultiFocusEmptyRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull NiceImageView ivAuthorHead, @NonNull ShortVideoHeadView ivHead,
      @NonNull ShapeView spvFocus, @NonNull TextView tvAuthorName, @NonNull TextView tvMessage,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAuthorHead = ivAuthorHead;
    this.ivHead = ivHead;
    this.spvFocus = spvFocus;
    this.tvAuthorName = tvAuthorName;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiFocusEmptyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiFocusEmptyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, but attaching is left to the
    // addView below; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_multi_focus_empty_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiFocusEmptyRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the failed view: with
    // iv_author_head and iv_head found but spv_focus missing, the error names spv_focus and the
    // text views are never searched.
    missingId: {
      id = R.id.iv_author_head;
      NiceImageView ivAuthorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorHead == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The generic lookup casts its result to the declared type at this assignment, so a view of
      // another class under iv_head throws ClassCastException here rather than the missing-view
      // error.
      ShortVideoHeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.spv_focus;
      ShapeView spvFocus = ViewBindings.findChildViewById(rootView, id);
      if (spvFocus == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; the constructor stores the seven children
      // without checking them again.
      return new LayoutMultiFocusEmptyRecommendBinding((ConstraintLayout) rootView, ivAuthorHead,
          ivHead, spvFocus, tvAuthorName, tvMessage, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
