/*
 * Wraps the views of R.layout.ads_pop_dialog in a typed holder, so callers reach the ad slot,
 * content container, header row and two text views through fields instead of repeated lookups.
 * Both inflate overloads build the view tree and pass it to bind. bind resolves each required
 * child by ID and builds the object through the private constructor. bind can also be called
 * directly on a tree that is already inflated. A missing child makes bind throw, so a binding that
 * is returned has every field set.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.ad.gdt.widget.EvvovoAdNativeAdContainer;
import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

public final class AdsPopDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final EvvovoAdNativeAdContainer layoutContent;

  @NonNull
  public final ConstraintLayout rlAdTop;

  @NonNull
  public final ShapeView tvAdLeftContent;

  @NonNull
  public final ShapeView tvAdRightContent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private AdsPopDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutAd,
      @NonNull EvvovoAdNativeAdContainer layoutContent, @NonNull ConstraintLayout rlAdTop,
      @NonNull ShapeView tvAdLeftContent, @NonNull ShapeView tvAdRightContent,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutAd = layoutAd;
    this.layoutContent = layoutContent;
    this.rlAdTop = rlAdTop;
    this.tvAdLeftContent = tvAdLeftContent;
    this.tvAdRightContent = tvAdRightContent;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that bind received, cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static AdsPopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsPopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the parent only
    // supplies layout params. The addView below does the attaching, which means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ads_pop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsPopDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labelled block leaves id naming
    // the first missing view in lookup order. For example, if both tv_ad_left_content and tv_title
    // are absent, only tv_ad_left_content is reported.
    missingId: {
      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_content;
      EvvovoAdNativeAdContainer layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rl_ad_top;
      ConstraintLayout rlAdTop = ViewBindings.findChildViewById(rootView, id);
      if (rlAdTop == null) {
        break missingId;
      }

      id = R.id.tv_ad_left_content;
      ShapeView tvAdLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLeftContent == null) {
        break missingId;
      }

      id = R.id.tv_ad_right_content;
      ShapeView tvAdRightContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdRightContent == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast runs only after all seven children were found, so a root that is not a
      // FrameLayout fails here with ClassCastException rather than with the missing-view error.
      return new AdsPopDialogBinding((FrameLayout) rootView, layoutAd, layoutContent, rlAdTop,
          tvAdLeftContent, tvAdRightContent, tvMessage, tvTitle);
    }
    // getResourceName turns the int ID into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
