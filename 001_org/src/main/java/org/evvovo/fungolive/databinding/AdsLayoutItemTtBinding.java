/*
 * Binds the ads_layout_item_tt layout, whose root is a FrameLayout holding a custom container, a
 * RoundImageView, a logo ImageView and a video FrameLayout. Both inflate overloads end in bind.
 * bind resolves the four children by id and exposes the root both through getRoot and through the
 * nativeAdContainer field. If any of the four children is absent, bind throws with the first
 * missing id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.RoundImageView;

public final class AdsLayoutItemTtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout customContainer;

  @NonNull
  public final RoundImageView gdtImageView;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final FrameLayout layoutVideo;

  /**
   * Refers to the root view itself, so this field and getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout nativeAdContainer;

  private AdsLayoutItemTtBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout customContainer, @NonNull RoundImageView gdtImageView,
      @NonNull ImageView ivAdLogo, @NonNull FrameLayout layoutVideo,
      @NonNull FrameLayout nativeAdContainer) {
    this.rootView = rootView;
    this.customContainer = customContainer;
    this.gdtImageView = gdtImageView;
    this.ivAdLogo = ivAdLogo;
    this.layoutVideo = layoutVideo;
    this.nativeAdContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsLayoutItemTtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsLayoutItemTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the explicit addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ads_layout_item_tt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsLayoutItemTtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Four child lookups in field order; with both iv_ad_logo and layout_video missing, only
    // iv_ad_logo is reported.
    missingId: {
      id = R.id.custom_container;
      FrameLayout customContainer = ViewBindings.findChildViewById(rootView, id);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.gdt_image_view;
      RoundImageView gdtImageView = ViewBindings.findChildViewById(rootView, id);
      if (gdtImageView == null) {
        break missingId;
      }

      id = R.id.iv_ad_logo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = R.id.layout_video;
      FrameLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only at views
      // beneath rootView.
      FrameLayout nativeAdContainer = (FrameLayout) rootView;

      // Requires a FrameLayout root; the cast throws ClassCastException for any other class.
      return new AdsLayoutItemTtBinding((FrameLayout) rootView, customContainer, gdtImageView,
          ivAdLogo, layoutVideo, nativeAdContainer);
    }
    // Turns the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
