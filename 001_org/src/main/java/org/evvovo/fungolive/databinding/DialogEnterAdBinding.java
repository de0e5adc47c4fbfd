/*
 * Binds the dialog_enter_ad layout into typed fields. The inflate overloads feed the root to bind,
 * which looks up five children by id and casts the root for the remaining field. The first child
 * absent makes bind throw with that view's resource name.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.ad.gdt.widget.EvvovoAdNativeAdContainer;
import org.evvovo.fungolive.R;

/**
 * The layout root is a EvvovoAdNativeAdContainer, so getRoot() returns that type, and layoutContent
 * is the same object.
 */
public final class DialogEnterAdBinding implements ViewBinding {
  @NonNull
  private final EvvovoAdNativeAdContainer rootView;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final FrameLayout layoutAd;

  /**
   * Filled by a cast of the root, not by a lookup, so it can never be the view named as missing.
   */
  @NonNull
  public final EvvovoAdNativeAdContainer layoutContent;

  @NonNull
  public final RelativeLayout rlAdTop;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvSure;

  private DialogEnterAdBinding(@NonNull EvvovoAdNativeAdContainer rootView,
      @NonNull ImageView ivAdClose, @NonNull FrameLayout layoutAd,
      @NonNull EvvovoAdNativeAdContainer layoutContent, @NonNull RelativeLayout rlAdTop,
      @NonNull TextView tvAdTitle, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivAdClose = ivAdClose;
    this.layoutAd = layoutAd;
    this.layoutContent = layoutContent;
    this.rlAdTop = rlAdTop;
    this.tvAdTitle = tvAdTitle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public EvvovoAdNativeAdContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; the step below attaches if asked.
    View root = inflater.inflate(R.layout.dialog_enter_ad, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids in this layout use underscores, such as R.id.iv_ad_close, so the reported names differ
    // from the field names.
    missingId: {
      id = R.id.iv_ad_close;
      ImageView ivAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      // Cast directly rather than searched for, because findChildViewById looks only below the
      // root. A root of another type throws ClassCastException here, after the first two lookups
      // but before the last three.
      EvvovoAdNativeAdContainer layoutContent = (EvvovoAdNativeAdContainer) rootView;

      id = R.id.rl_ad_top;
      RelativeLayout rlAdTop = ViewBindings.findChildViewById(rootView, id);
      if (rlAdTop == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the same root object is passed twice, as
      // rootView and as layoutContent.
      return new DialogEnterAdBinding((EvvovoAdNativeAdContainer) rootView, ivAdClose, layoutAd,
          layoutContent, rlAdTop, tvAdTitle, tvSure);
    }
    // The message carries the resource name of the last id stored before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
