/*
 * Inflates or wraps the activity_certfication_photo layout and exposes its LinearLayout root and
 * the single ImageView with ID iv_cert_photo_show. Both inflate overloads end in bind, and bind
 * can also be called on a view inflated elsewhere. bind looks up the child and throws when it is
 * absent, so a returned binding never holds a null view.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ActivityCertficationPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCertPhotoShow;

  private ActivityCertficationPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCertPhotoShow) {
    this.rootView = rootView;
    this.ivCertPhotoShow = ivCertPhotoShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertficationPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertficationPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false stops the inflater
    // from attaching the view itself. Attaching happens only on the next line, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_certfication_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertficationPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivCertPhotoShow = ViewBindings.findChildViewById(rootView, R.id.iv_cert_photo_show);
      if (ivCertPhotoShow == null) {
        id = R.id.iv_cert_photo_show;
        break missingId;
      }
      return new ActivityCertficationPhotoBinding((LinearLayout) rootView, ivCertPhotoShow);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message ends in
    // id/iv_cert_photo_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
