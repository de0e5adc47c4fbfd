/*
 * Binds the layout_ad_player_gromore_5s_picture layout, a FrameLayout root with an image view and
 * a RelativeLayout logo container. The inflate methods create the tree and pass its root to bind.
 * bind finds both children by id and throws naming the first missing one, so a returned binding
 * has both fields set.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class LayoutAdPlayerGromore5sPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivListitemImage;

  @NonNull
  public final RelativeLayout ttAdLogo;

  private LayoutAdPlayerGromore5sPictureBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivListitemImage, @NonNull RelativeLayout ttAdLogo) {
    this.rootView = rootView;
    this.ivListitemImage = ivListitemImage;
    this.ttAdLogo = ttAdLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdPlayerGromore5sPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPlayerGromore5sPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_player_gromore_5s_picture, parent, false);
    // parent must be non-null here; addView places the root after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdPlayerGromore5sPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // iv_listitem_image is checked before tt_ad_logo, so a layout missing both reports
    // iv_listitem_image.
    missingId: {
      id = R.id.iv_listitem_image;
      AppCompatImageView ivListitemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivListitemImage == null) {
        break missingId;
      }

      id = R.id.tt_ad_logo;
      RelativeLayout ttAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ttAdLogo == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a FrameLayout, even when both children were
      // found.
      return new LayoutAdPlayerGromore5sPictureBinding((FrameLayout) rootView, ivListitemImage,
          ttAdLogo);
    }
    // Uses the resources of the root's context to turn the id into a package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
