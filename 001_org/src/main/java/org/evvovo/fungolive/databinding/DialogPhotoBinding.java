/*
 * Holds the views of the dialog_photo layout in one object. Either inflate overload builds the
 * view tree from that layout and passes its root to bind. bind looks up three RelativeLayout
 * children by ID and stores them in public final fields next to the root. Callers read those
 * fields to attach behaviour and hand getRoot to whatever hosts the dialog. bind either returns an
 * instance with every field filled or throws, so a returned binding never holds a null view.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class DialogPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCertCamera;

  @NonNull
  public final RelativeLayout rlCertCancel;

  @NonNull
  public final RelativeLayout rlCertPhoto;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private DialogPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCertCamera, @NonNull RelativeLayout rlCertCancel,
      @NonNull RelativeLayout rlCertPhoto) {
    this.rootView = rootView;
    this.rlCertCamera = rlCertCamera;
    this.rlCertCancel = rlCertCancel;
    this.rlCertPhoto = rlCertPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching
    // happens separately below. With attachToParent true the parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup. When a lookup returns null and breaks out,
    // id still names the absent view for the message below. For example, if rl_cert_cancel is
    // absent, the break comes after id was set to it, and that name is reported.
    missingId: {
      id = R.id.rl_cert_camera;
      RelativeLayout rlCertCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlCertCamera == null) {
        break missingId;
      }

      id = R.id.rl_cert_cancel;
      RelativeLayout rlCertCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCertCancel == null) {
        break missingId;
      }

      id = R.id.rl_cert_photo;
      RelativeLayout rlCertPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlCertPhoto == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; any other root type fails here with
      // ClassCastException rather than the missing-view exception.
      return new DialogPhotoBinding((RelativeLayout) rootView, rlCertCamera, rlCertCancel,
          rlCertPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
