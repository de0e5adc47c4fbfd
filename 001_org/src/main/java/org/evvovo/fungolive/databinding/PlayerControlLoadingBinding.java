/*
 * Binds the player_control_loading layout: a TextView and a ProgressBar inside a RelativeLayout
 * root, which is also exposed as bufferingIndicator. inflate builds the tree and passes the root
 * to bind. bind finds both children in order and throws, naming the first one that is absent.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerControlLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bufferNormalTips;

  /**
   * Refers to the root view rather than a child; bind takes it from rootView, so
   * bufferingIndicator and getRoot() are one object.
   */
  @NonNull
  public final RelativeLayout bufferingIndicator;

  @NonNull
  public final ProgressBar playerPrepairing;

  private PlayerControlLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bufferNormalTips, @NonNull RelativeLayout bufferingIndicator,
      @NonNull ProgressBar playerPrepairing) {
    this.rootView = rootView;
    this.bufferNormalTips = bufferNormalTips;
    this.bufferingIndicator = bufferingIndicator;
    this.playerPrepairing = playerPrepairing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attach is false; that root is what bind
    // needs. Manual attachment follows only when asked, and it fails on a null parent.
    View root = inflater.inflate(R.layout.player_control_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.buffer_normal_tips;
      TextView bufferNormalTips = ViewBindings.findChildViewById(rootView, id);
      if (bufferNormalTips == null) {
        break missingId;
      }

      // The cast happens after buffer_normal_tips is found and before player_prepairing is
      // searched. A wrong root type therefore surfaces as ClassCastException, not as a
      // missing-view message.
      RelativeLayout bufferingIndicator = (RelativeLayout) rootView;

      id = R.id.player_prepairing;
      ProgressBar playerPrepairing = ViewBindings.findChildViewById(rootView, id);
      if (playerPrepairing == null) {
        break missingId;
      }

      return new PlayerControlLoadingBinding((RelativeLayout) rootView, bufferNormalTips,
          bufferingIndicator, playerPrepairing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
