/*
 * Inflates player_vod_controlbar_vbs, whose root is a FrameLayout, and binds five child views to
 * final fields: a ProgressBar, an ImageView, a LinearLayout and two TextViews. Every path ends in
 * bind. bind finds the ids in declaration order and throws a NullPointerException naming the first
 * one absent. Only a complete set of views reaches the private constructor.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerVodControlbarVbsBinding implements ViewBinding {
  /**
   * getRoot() returns this root with its FrameLayout type. No public field refers to the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar gestureProgress;

  @NonNull
  public final ImageView gestureProgressIcon;

  @NonNull
  public final LinearLayout gestureProgressIndicator;

  @NonNull
  public final TextView scrollInfoCurrent;

  @NonNull
  public final TextView scrollInfoTotal;

  private PlayerVodControlbarVbsBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar gestureProgress, @NonNull ImageView gestureProgressIcon,
      @NonNull LinearLayout gestureProgressIndicator, @NonNull TextView scrollInfoCurrent,
      @NonNull TextView scrollInfoTotal) {
    this.rootView = rootView;
    this.gestureProgress = gestureProgress;
    this.gestureProgressIcon = gestureProgressIcon;
    this.gestureProgressIndicator = gestureProgressIndicator;
    this.scrollInfoCurrent = scrollInfoCurrent;
    this.scrollInfoTotal = scrollInfoTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerVodControlbarVbsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVodControlbarVbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes in as false so that bind gets this layout's FrameLayout rather than the
    // parent. Attaching, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.player_vod_controlbar_vbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVodControlbarVbsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the throw below can name the failing one.
    int id;
    missingId: {
      // For example, if gesture_progress is present but gesture_progress_icon is absent, the block
      // breaks with id equal to R.id.gesture_progress_icon, and the remaining three ids are not
      // searched.
      id = R.id.gesture_progress;
      ProgressBar gestureProgress = ViewBindings.findChildViewById(rootView, id);
      if (gestureProgress == null) {
        break missingId;
      }

      id = R.id.gesture_progress_icon;
      ImageView gestureProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (gestureProgressIcon == null) {
        break missingId;
      }

      id = R.id.gesture_progress_indicator;
      LinearLayout gestureProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (gestureProgressIndicator == null) {
        break missingId;
      }

      id = R.id.scroll_info_current;
      TextView scrollInfoCurrent = ViewBindings.findChildViewById(rootView, id);
      if (scrollInfoCurrent == null) {
        break missingId;
      }

      id = R.id.scroll_info_total;
      TextView scrollInfoTotal = ViewBindings.findChildViewById(rootView, id);
      if (scrollInfoTotal == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The root is cast to FrameLayout here,
      // which throws ClassCastException for any other root type.
      return new PlayerVodControlbarVbsBinding((FrameLayout) rootView, gestureProgress,
          gestureProgressIcon, gestureProgressIndicator, scrollInfoCurrent, scrollInfoTotal);
    }
    // The message is Missing required view with ID: followed by the resource name, of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
