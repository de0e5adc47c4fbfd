/*
 * Binds the player_float_bottom layout, whose only bound view is its LinearLayout root, exposed
 * both through getRoot and as playerFloatBottom.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.evvovo.fungolive.R;

public final class PlayerFloatBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout playerFloatBottom;

  private PlayerFloatBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout playerFloatBottom) {
    this.rootView = rootView;
    this.playerFloatBottom = playerFloatBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerFloatBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerFloatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root, not parent, comes back for bind. It is attached manually
    // only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.player_float_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerFloatBottomBinding bind(@NonNull View rootView) {
    // With no child ids to look up, bind checks only rootView itself and throws with the message
    // rootView when it is null. Otherwise it fails only with ClassCastException if the root is not
    // a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout playerFloatBottom = (LinearLayout) rootView;

    return new PlayerFloatBottomBinding((LinearLayout) rootView, playerFloatBottom);
  }
}
