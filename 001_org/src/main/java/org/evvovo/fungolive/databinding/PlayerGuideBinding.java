/*
 * Binds the player_guide layout. Its FrameLayout root also serves as the guide bar and contains
 * one required image, guide_1. bind finds the image first, then reuses the root for the bar field.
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

public final class PlayerGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView guide1;

  /**
   * Same object as rootView, so changing this view's visibility or layout changes the whole guide
   * layout.
   */
  @NonNull
  public final FrameLayout playerGuideBar;

  private PlayerGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView guide1,
      @NonNull FrameLayout playerGuideBar) {
    this.rootView = rootView;
    this.guide1 = guide1;
    this.playerGuideBar = playerGuideBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.player_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerGuideBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guide_1;
      ImageView guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      // No lookup happens here, so the bar can never be the reported missing view. Only guide_1
      // can lead to the exception below.
      FrameLayout playerGuideBar = (FrameLayout) rootView;

      return new PlayerGuideBinding((FrameLayout) rootView, guide1, playerGuideBar);
    }
    // With a single lookup in the block, any path reaching this line reports guide_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
