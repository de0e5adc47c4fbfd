/*
 * Binds the player_float_ijk layout, whose FrameLayout root is the only view exposed. No child is
 * looked up, so bind only checks for null and casts the root.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.evvovo.fungolive.R;

public final class PlayerFloatIjkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PlayerFloatIjkBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerFloatIjkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerFloatIjkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root when the caller
    // asks for it.
    View root = inflater.inflate(R.layout.player_float_ijk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerFloatIjkBinding bind(@NonNull View rootView) {
    // Nothing else in bind dereferences rootView, so this check is where a null root is caught,
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a FrameLayout.
    return new PlayerFloatIjkBinding((FrameLayout) rootView);
  }
}
