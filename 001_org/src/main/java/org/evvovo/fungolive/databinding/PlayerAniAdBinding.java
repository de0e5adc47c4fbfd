/*
 * Binds the player_ani_ad layout, exposing an ImageView child, a TextView child and the root
 * RelativeLayout. inflate produces the tree, and bind resolves the two children before wrapping
 * them.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerAniAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aniAdImg;

  @NonNull
  public final TextView aniAdText;

  /**
   * Same object as the root, so aniAdsWrapper and getRoot() refer to one view.
   */
  @NonNull
  public final RelativeLayout aniAdsWrapper;

  private PlayerAniAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aniAdImg,
      @NonNull TextView aniAdText, @NonNull RelativeLayout aniAdsWrapper) {
    this.rootView = rootView;
    this.aniAdImg = aniAdImg;
    this.aniAdText = aniAdText;
    this.aniAdsWrapper = aniAdsWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerAniAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerAniAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the new root and bind gets that root.
    // attachToParent then adds it to parent by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.player_ani_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerAniAdBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // If ani_ad_img is absent, id still holds ani_ad_img when the block is left. The message names
    // that id even though ani_ad_text was never checked.
    missingId: {
      id = R.id.ani_ad_img;
      ImageView aniAdImg = ViewBindings.findChildViewById(rootView, id);
      if (aniAdImg == null) {
        break missingId;
      }

      id = R.id.ani_ad_text;
      TextView aniAdText = ViewBindings.findChildViewById(rootView, id);
      if (aniAdText == null) {
        break missingId;
      }

      RelativeLayout aniAdsWrapper = (RelativeLayout) rootView;

      return new PlayerAniAdBinding((RelativeLayout) rootView, aniAdImg, aniAdText, aniAdsWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
