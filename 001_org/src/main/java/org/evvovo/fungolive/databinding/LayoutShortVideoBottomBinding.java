/*
 * Holds typed references to the views of the layout_short_video_bottom layout, so callers need no
 * findViewById calls. Both inflate overloads end in bind, which resolves each child by id. If a
 * child is missing, bind throws a NullPointerException naming the first id it could not find;
 * otherwise it passes every view to the private constructor. The LinearLayout root is also exposed
 * as bottomLl.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class LayoutShortVideoBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, because bind casts rootView itself rather than searching its
   * children.
   */
  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final ImageView ivCom;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final TextView tvComCount;

  @NonNull
  public final TextView tvEtTip;

  @NonNull
  public final TextView tvZanCount;

  /**
   * Private, so every instance comes through bind, after each argument has been checked for null.
   */
  private LayoutShortVideoBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull ImageView ivCom, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivShare, @NonNull ImageView ivZan, @NonNull TextView tvComCount,
      @NonNull TextView tvEtTip, @NonNull TextView tvZanCount) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.ivCom = ivCom;
    this.ivFavorite = ivFavorite;
    this.ivShare = ivShare;
    this.ivZan = ivZan;
    this.tvComCount = tvComCount;
    this.tvEtTip = tvEtTip;
    this.tvZanCount = tvZanCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortVideoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortVideoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the inflated root rather than the parent, while
    // the parent still supplies layout params; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_short_video_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortVideoBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout bottomLl = (LinearLayout) rootView;

      // findChildViewById searches only the root's descendants, and assigning to ImageView casts
      // the result, so a view with this id but another type throws ClassCastException.
      id = R.id.iv_com;
      ImageView ivCom = ViewBindings.findChildViewById(rootView, id);
      if (ivCom == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.tv_com_count;
      TextView tvComCount = ViewBindings.findChildViewById(rootView, id);
      if (tvComCount == null) {
        break missingId;
      }

      id = R.id.tv_et_tip;
      TextView tvEtTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEtTip == null) {
        break missingId;
      }

      id = R.id.tv_zan_count;
      TextView tvZanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZanCount == null) {
        break missingId;
      }

      return new LayoutShortVideoBottomBinding((LinearLayout) rootView, bottomLl, ivCom,
          ivFavorite, ivShare, ivZan, tvComCount, tvEtTip, tvZanCount);
    }
    // Reached only by a break, when id still holds the lookup that returned null. Example: if
    // iv_com is found but iv_favorite is not, id is R.id.iv_favorite and the message ends with
    // package:id/iv_favorite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
