/*
 * Binds the pick_avatar_dialog layout to typed fields: three RelativeLayouts, a LinearLayout, two
 * ImageViews and a TextView under a RelativeLayout root. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and passes the root to bind. bind resolves seven
 * children in order. It builds the holder only when all of them are present; otherwise it throws,
 * naming the first absent id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PickAvatarDialogBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; unlike the child fields it is private and reached through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout albumToAvatar;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final RelativeLayout cameraToAvatar;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final TextView title;

  private PickAvatarDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout albumToAvatar, @NonNull LinearLayout buttons,
      @NonNull RelativeLayout cameraToAvatar, @NonNull RelativeLayout cancel,
      @NonNull ImageView imgAlbum, @NonNull ImageView imgCamera, @NonNull TextView title) {
    this.rootView = rootView;
    this.albumToAvatar = albumToAvatar;
    this.buttons = buttons;
    this.cameraToAvatar = cameraToAvatar;
    this.cancel = cancel;
    this.imgAlbum = imgAlbum;
    this.imgCamera = imgCamera;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickAvatarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickAvatarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false, so it returns the inflated root, not parent, and bind can
    // wrap it. Attachment is done here instead, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.pick_avatar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickAvatarDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.album_to_avatar;
      // findChildViewById is generic, so its result is cast to RelativeLayout at this assignment.
      // A view with this id but another type throws ClassCastException here instead of taking the
      // missing-view path.
      RelativeLayout albumToAvatar = ViewBindings.findChildViewById(rootView, id);
      if (albumToAvatar == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.camera_to_avatar;
      RelativeLayout cameraToAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cameraToAvatar == null) {
        break missingId;
      }

      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.img_album;
      ImageView imgAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbum == null) {
        break missingId;
      }

      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, after all seven lookups succeed; a root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new PickAvatarDialogBinding((RelativeLayout) rootView, albumToAvatar, buttons,
          cameraToAvatar, cancel, imgAlbum, imgCamera, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
