/*
 * Wraps the player_video_mini layout so callers get its root FrameLayout and its two SurfaceView
 * children as typed fields. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by id and either returns a complete holder or throws.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerVideoMiniBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView playerSurfaceDef;

  @NonNull
  public final SurfaceView playerSurfaceVlc;

  private PlayerVideoMiniBinding(@NonNull FrameLayout rootView,
      @NonNull SurfaceView playerSurfaceDef, @NonNull SurfaceView playerSurfaceVlc) {
    this.rootView = rootView;
    this.playerSurfaceDef = playerSurfaceDef;
    this.playerSurfaceVlc = playerSurfaceVlc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerVideoMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVideoMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false lets the inflater build layout params from it. Attaching
    // happens by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.player_video_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVideoMiniBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still holding the id just tried. If player_surface_def
    // is found but player_surface_vlc is not, the message names player_surface_vlc.
    missingId: {
      id = R.id.player_surface_def;
      SurfaceView playerSurfaceDef = ViewBindings.findChildViewById(rootView, id);
      if (playerSurfaceDef == null) {
        break missingId;
      }

      id = R.id.player_surface_vlc;
      SurfaceView playerSurfaceVlc = ViewBindings.findChildViewById(rootView, id);
      if (playerSurfaceVlc == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new PlayerVideoMiniBinding((FrameLayout) rootView, playerSurfaceDef, playerSurfaceVlc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
