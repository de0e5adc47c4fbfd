/*
 * Binds the dialog_out_station_exit layout, whose root is an EvvovoAdNativeAdContainer, to typed
 * final fields. The fields cover a MediaView, two image views, a FrameLayout, a RelativeLayout,
 * two ShapeViews and a TextView. Either inflate overload passes the inflated root to bind, which
 * looks up eight children by ID and also exposes the root itself as layoutContent. The private
 * constructor runs only after every lookup succeeds; a missing child raises NullPointerException
 * naming its ID.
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

import com.qq.e.ads.nativ.MediaView;

import org.evvovo.ad.gdt.widget.EvvovoAdNativeAdContainer;
import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;
import org.evvovo.v3.view.RoundImageView;

public final class DialogOutStationExitBinding implements ViewBinding {
  @NonNull
  private final EvvovoAdNativeAdContainer rootView;

  @NonNull
  public final MediaView gdtMediaView;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final RoundImageView ivAdPicture;

  @NonNull
  public final FrameLayout layoutAd;

  /**
   * Refers to the same object as the root; both fields hold the EvvovoAdNativeAdContainer that
   * bind receives.
   */
  @NonNull
  public final EvvovoAdNativeAdContainer layoutContent;

  @NonNull
  public final RelativeLayout rlAdTop;

  @NonNull
  public final ShapeView tvAdLeftContent;

  @NonNull
  public final ShapeView tvAdRightContent;

  @NonNull
  public final TextView tvTitle;

  private DialogOutStationExitBinding(@NonNull EvvovoAdNativeAdContainer rootView,
      @NonNull MediaView gdtMediaView, @NonNull ImageView ivAdLogo,
      @NonNull RoundImageView ivAdPicture, @NonNull FrameLayout layoutAd,
      @NonNull EvvovoAdNativeAdContainer layoutContent, @NonNull RelativeLayout rlAdTop,
      @NonNull ShapeView tvAdLeftContent, @NonNull ShapeView tvAdRightContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gdtMediaView = gdtMediaView;
    this.ivAdLogo = ivAdLogo;
    this.ivAdPicture = ivAdPicture;
    this.layoutAd = layoutAd;
    this.layoutContent = layoutContent;
    this.rlAdTop = rlAdTop;
    this.tvAdLeftContent = tvAdLeftContent;
    this.tvAdRightContent = tvAdRightContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public EvvovoAdNativeAdContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutStationExitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutStationExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below so that the binding wraps
    // the root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_out_station_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutStationExitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break carries the first missing ID out of the
    // block. Lookups run in field order, from gdt_media_view to tv_title.
    missingId: {
      id = R.id.gdt_media_view;
      MediaView gdtMediaView = ViewBindings.findChildViewById(rootView, id);
      if (gdtMediaView == null) {
        break missingId;
      }

      id = R.id.iv_ad_logo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = R.id.iv_ad_picture;
      RoundImageView ivAdPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivAdPicture == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      // layoutContent is the root, obtained by cast with no search. Because this cast comes after
      // four lookups, a wrong root type reports a missing child first if one of gdt_media_view,
      // iv_ad_logo, iv_ad_picture or layout_ad is absent, and throws ClassCastException otherwise.
      EvvovoAdNativeAdContainer layoutContent = (EvvovoAdNativeAdContainer) rootView;

      id = R.id.rl_ad_top;
      RelativeLayout rlAdTop = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This second cast of the same root fills the private root field, so getRoot and
      // layoutContent return one object.
      return new DialogOutStationExitBinding((EvvovoAdNativeAdContainer) rootView, gdtMediaView,
          ivAdLogo, ivAdPicture, layoutAd, layoutContent, rlAdTop, tvAdLeftContent,
          tvAdRightContent, tvTitle);
    }
    // Reports the failing view by resource name; for example, iv_ad_logo if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
