/*
 * Wraps the notification_layout_audio_tv layout. inflate builds the view tree and passes its top
 * view to bind. bind finds the iv_play ImageView and stores it with the root in final fields.
 * llNotificationView is the same object as the root, not a child found by lookup.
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

public final class NotificationLayoutAudioTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Holds the root LinearLayout itself, assigned from rootView without any search, so this field
   * can never be the one reported missing.
   */
  @NonNull
  public final LinearLayout llNotificationView;

  private NotificationLayoutAudioTvBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llNotificationView) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.llNotificationView = llNotificationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutAudioTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutAudioTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params for the root, and the
    // call returns the inflated root, which bind needs. Attaching by hand afterwards keeps that
    // root in hand. If attachToParent is true and parent is null, the addView call throws.
    View root = inflater.inflate(R.layout.notification_layout_audio_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutAudioTvBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // This cast runs only after iv_play was found; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout llNotificationView = (LinearLayout) rootView;

      return new NotificationLayoutAudioTvBinding((LinearLayout) rootView, ivPlay,
          llNotificationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
