/*
 * Wraps the inflated diy_item_new layout, binding an image view, a RoundImageView, a ShapeView and
 * three text views under a LinearLayout root. Either inflate overload creates the tree and passes
 * it to bind, which looks the six children up in a fixed order and fails on the first absent one.
 * After that, callers use the public fields and getRoot instead of repeating view lookups.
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

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;
import org.evvovo.v3.view.RoundImageView;

public final class DiyItemNewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivDiy;

  public final RoundImageView ivScreenshot;

  public final ShapeView ivShare;

  public final TextView tvAddNum;

  public final TextView tvChannelName;

  public final TextView tvShortName;

  private DiyItemNewBinding(LinearLayout rootView, ImageView ivDiy, RoundImageView ivScreenshot,
      ShapeView ivShare, TextView tvAddNum, TextView tvChannelName, TextView tvShortName) {
    this.rootView = rootView;
    this.ivDiy = ivDiy;
    this.ivScreenshot = ivScreenshot;
    this.ivShare = ivShare;
    this.tvAddNum = tvAddNum;
    this.tvChannelName = tvChannelName;
    this.tvShortName = tvShortName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no parent-derived layout params
    // and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned view equal to the
    // layout root in both cases, which bind needs for its cast.
    View root = inflater.inflate(R.layout.diy_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyItemNewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to the shared error below.
    int id;
    // Lookups run in declaration order. If iv_diy exists but iv_screenshot does not, id still
    // holds R.id.iv_screenshot when the block is left, and the message names that resource.
    missingId: {
      id = R.id.iv_diy;
      ImageView ivDiy = ViewBindings.findChildViewById(rootView, id);
      if (ivDiy == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      RoundImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ShapeView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_addNum;
      TextView tvAddNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNum == null) {
        break missingId;
      }

      id = R.id.tv_channelName;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_shortName;
      TextView tvShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new DiyItemNewBinding((LinearLayout) rootView, ivDiy, ivScreenshot, ivShare, tvAddNum,
          tvChannelName, tvShortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
