/*
 * Binds the player_live_control_more layout, whose root is a RelativeLayout, to four typed child
 * views. inflate creates the layout and passes its root to bind. bind finds each child by id in a
 * fixed order and either returns a holder with every field set or throws a NullPointerException
 * that names the first id not found.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerLiveControlMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnFloat;

  @NonNull
  public final ImageView btnScale;

  @NonNull
  public final TextView btnSwtichDecode;

  @NonNull
  public final ImageView btnTime;

  private PlayerLiveControlMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnFloat, @NonNull ImageView btnScale, @NonNull TextView btnSwtichDecode,
      @NonNull ImageView btnTime) {
    this.rootView = rootView;
    this.btnFloat = btnFloat;
    this.btnScale = btnScale;
    this.btnSwtichDecode = btnSwtichDecode;
    this.btnTime = btnTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLiveControlMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLiveControlMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root; the parent only
    // shapes its layout params. Attaching happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.player_live_control_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLiveControlMoreBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block to the throw, leaving id set to that view's
    // id. For example, if btn_scale is absent, btn_swtich_decode and btn_time are never searched.
    missingId: {
      id = R.id.btn_float;
      ImageView btnFloat = ViewBindings.findChildViewById(rootView, id);
      if (btnFloat == null) {
        break missingId;
      }

      id = R.id.btn_scale;
      ImageView btnScale = ViewBindings.findChildViewById(rootView, id);
      if (btnScale == null) {
        break missingId;
      }

      id = R.id.btn_swtich_decode;
      TextView btnSwtichDecode = ViewBindings.findChildViewById(rootView, id);
      if (btnSwtichDecode == null) {
        break missingId;
      }

      id = R.id.btn_time;
      ImageView btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout fails with
      // ClassCastException, but only after all four children were found.
      return new PlayerLiveControlMoreBinding((RelativeLayout) rootView, btnFloat, btnScale,
          btnSwtichDecode, btnTime);
    }
    // getResourceName reports the failed id by its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
