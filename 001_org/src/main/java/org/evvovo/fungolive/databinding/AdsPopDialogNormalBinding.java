/*
 * Gives typed access to the close control, ad slot, header row, title and divider views of
 * R.layout.ads_pop_dialog_normal. The inflate overloads build the tree and hand it to bind. bind
 * checks every required child by ID in a fixed order and stops with a NullPointerException that
 * names the first one missing. The root fills two fields, rootView and layoutContent, so getRoot()
 * and layoutContent return the same object.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.ad.gdt.widget.EvvovoAdNativeAdContainer;
import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

/**
 * Binds R.layout.ads_pop_dialog_normal, whose root is itself the EvvovoAdNativeAdContainer.
 */
public final class AdsPopDialogNormalBinding implements ViewBinding {
  /**
   * Holds the same instance as layoutContent, and getRoot exposes it.
   */
  @NonNull
  private final EvvovoAdNativeAdContainer rootView;

  @NonNull
  public final ConstraintLayout clClose;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final FrameLayout layoutAd;

  /**
   * Not found by an ID lookup, because bind assigns the root itself here.
   */
  @NonNull
  public final EvvovoAdNativeAdContainer layoutContent;

  @NonNull
  public final LinearLayoutCompat llAdTop;

  @NonNull
  public final ShapeView tvAdLeftContent;

  @NonNull
  public final ShapeView tvAdRightContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewLine;

  private AdsPopDialogNormalBinding(@NonNull EvvovoAdNativeAdContainer rootView,
      @NonNull ConstraintLayout clClose, @NonNull AppCompatImageView imgClose,
      @NonNull FrameLayout layoutAd, @NonNull EvvovoAdNativeAdContainer layoutContent,
      @NonNull LinearLayoutCompat llAdTop, @NonNull ShapeView tvAdLeftContent,
      @NonNull ShapeView tvAdRightContent, @NonNull TextView tvTitle, @NonNull View viewClose,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clClose = clClose;
    this.imgClose = imgClose;
    this.layoutAd = layoutAd;
    this.layoutContent = layoutContent;
    this.llAdTop = llAdTop;
    this.tvAdLeftContent = tvAdLeftContent;
    this.tvAdRightContent = tvAdRightContent;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public EvvovoAdNativeAdContainer getRoot() {
    // Returns the root view, so callers can add it to a dialog or a container.
    return rootView;
  }

  @NonNull
  public static AdsPopDialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsPopDialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches manually, so the parent only shapes the layout params.
    // A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ads_pop_dialog_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsPopDialogNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on break it still holds the ID of the view that was not
    // found. Views after that one in the order are never checked.
    missingId: {
      id = R.id.clClose;
      ConstraintLayout clClose = ViewBindings.findChildViewById(rootView, id);
      if (clClose == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      // The content container is the root view, so it is taken by casting rootView rather than by
      // a child lookup. Because this cast runs before the llAdTop and later lookups, a root of the
      // wrong type throws ClassCastException here, even if some of those views are also missing.
      EvvovoAdNativeAdContainer layoutContent = (EvvovoAdNativeAdContainer) rootView;

      id = R.id.llAdTop;
      LinearLayoutCompat llAdTop = ViewBindings.findChildViewById(rootView, id);
      if (llAdTop == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a EvvovoAdNativeAdContainer fails the cast here with ClassCastException.
      return new AdsPopDialogNormalBinding((EvvovoAdNativeAdContainer) rootView, clClose, imgClose,
          layoutAd, layoutContent, llAdTop, tvAdLeftContent, tvAdRightContent, tvTitle, viewClose,
          viewLine);
    }
    // Converts the failed int ID into its resource name, for example package:id/viewLine, so the
    // exception names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
