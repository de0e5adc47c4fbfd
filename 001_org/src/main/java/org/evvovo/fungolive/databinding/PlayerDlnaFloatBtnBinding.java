/*
 * Binds the player_dlna_float_btn layout, a LinearLayout root holding the dlna_status ImageView.
 * The root is also exposed as smallWindowLayout. inflate creates the views, and bind resolves the
 * one child.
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

public final class PlayerDlnaFloatBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dlnaStatus;

  /**
   * Same object as rootView; no id lookup backs it, so it cannot be reported missing.
   */
  @NonNull
  public final LinearLayout smallWindowLayout;

  private PlayerDlnaFloatBtnBinding(@NonNull LinearLayout rootView, @NonNull ImageView dlnaStatus,
      @NonNull LinearLayout smallWindowLayout) {
    this.rootView = rootView;
    this.dlnaStatus = dlnaStatus;
    this.smallWindowLayout = smallWindowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDlnaFloatBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDlnaFloatBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater hands back the new root instead of parent, so bind wraps the
    // right view. The optional addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.player_dlna_float_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerDlnaFloatBtnBinding bind(@NonNull View rootView) {
    // Only dlna_status can fail the lookup, so it is the sole id the exception can name. For
    // example, a layout without dlna_status yields a message ending in that id's resource name.
    int id;
    missingId: {
      id = R.id.dlna_status;
      ImageView dlnaStatus = ViewBindings.findChildViewById(rootView, id);
      if (dlnaStatus == null) {
        break missingId;
      }

      LinearLayout smallWindowLayout = (LinearLayout) rootView;

      return new PlayerDlnaFloatBtnBinding((LinearLayout) rootView, dlnaStatus, smallWindowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
