/*
 * Binds the player_banner_ad layout: a close ImageView, a LabelImageView, and the root
 * RelativeLayout, which is also exposed as floatAdsWrapper. inflate creates the views, and bind
 * checks the two children in order before building the holder.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.LabelImageView;

public final class PlayerBannerAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RelativeLayout floatAdsWrapper;

  /**
   * Typed as LabelImageView, so the view with id player_float_ads_img must be that class or a
   * subclass; any other type throws ClassCastException in bind.
   */
  @NonNull
  public final LabelImageView playerFloatAdsImg;

  private PlayerBannerAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull RelativeLayout floatAdsWrapper, @NonNull LabelImageView playerFloatAdsImg) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.floatAdsWrapper = floatAdsWrapper;
    this.playerFloatAdsImg = playerFloatAdsImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout's root; when attachToParent is true,
    // parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.player_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBannerAdBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The root cast sits between the two lookups. A root that is not a RelativeLayout throws
      // ClassCastException after close_btn is found but before player_float_ads_img is checked.
      RelativeLayout floatAdsWrapper = (RelativeLayout) rootView;

      id = R.id.player_float_ads_img;
      LabelImageView playerFloatAdsImg = ViewBindings.findChildViewById(rootView, id);
      if (playerFloatAdsImg == null) {
        break missingId;
      }

      return new PlayerBannerAdBinding((RelativeLayout) rootView, closeBtn, floatAdsWrapper,
          playerFloatAdsImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
