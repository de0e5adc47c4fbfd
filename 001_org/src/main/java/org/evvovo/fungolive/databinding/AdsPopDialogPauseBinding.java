/*
 * Binds R.layout.ads_pop_dialog_pause, whose root is an EvvovoAdNativeAdContainer holding an icon,
 * title, description, close button and action button. The inflate overloads create the tree and
 * delegate to bind. bind looks up each required child by ID and builds the object through the
 * private constructor, or throws naming the first child it could not find. The root does double
 * duty as rootView and layoutContent.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.ad.gdt.widget.EvvovoAdNativeAdContainer;
import org.evvovo.fungolive.R;
import org.evvovo.v3.view.CircleImageView;

public final class AdsPopDialogPauseBinding implements ViewBinding {
  /**
   * Shares its instance with layoutContent, since bind passes the root for both.
   */
  @NonNull
  private final EvvovoAdNativeAdContainer rootView;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final CircleImageView adIcon;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnGoAd;

  @NonNull
  public final FrameLayout layoutAd;

  /**
   * Assigned from the root cast in bind, not from a child lookup, so it equals getRoot().
   */
  @NonNull
  public final EvvovoAdNativeAdContainer layoutContent;

  @NonNull
  public final LinearLayout layoutTitle;

  private AdsPopDialogPauseBinding(@NonNull EvvovoAdNativeAdContainer rootView,
      @NonNull TextView adDesc, @NonNull CircleImageView adIcon, @NonNull TextView adTitle,
      @NonNull ImageView btnClose, @NonNull TextView btnGoAd, @NonNull FrameLayout layoutAd,
      @NonNull EvvovoAdNativeAdContainer layoutContent, @NonNull LinearLayout layoutTitle) {
    this.rootView = rootView;
    this.adDesc = adDesc;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
    this.btnClose = btnClose;
    this.btnGoAd = btnGoAd;
    this.layoutAd = layoutAd;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public EvvovoAdNativeAdContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsPopDialogPauseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsPopDialogPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attaching left to the addView below. That
    // call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ads_pop_dialog_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsPopDialogPauseBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is exited at the first null lookup, with id left on that view's ID. For
    // example, if btn_go_ad is absent, id equals R.id.btn_go_ad and layout_ad is never searched.
    missingId: {
      id = R.id.ad_desc;
      TextView adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      CircleImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_go_ad;
      TextView btnGoAd = ViewBindings.findChildViewById(rootView, id);
      if (btnGoAd == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      // Takes the container from the root itself by cast. A root of another type throws
      // ClassCastException here, before layout_title is checked.
      EvvovoAdNativeAdContainer layoutContent = (EvvovoAdNativeAdContainer) rootView;

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so the constructor receives the same
      // object twice.
      return new AdsPopDialogPauseBinding((EvvovoAdNativeAdContainer) rootView, adDesc, adIcon,
          adTitle, btnClose, btnGoAd, layoutAd, layoutContent, layoutTitle);
    }
    // Resolves the int ID to a package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
