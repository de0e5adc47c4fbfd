/*
 * Wraps the player_vod_control_more layout, exposing its RelativeLayout root, three ImageViews and
 * one TextView as fields. The inflate overloads build the tree and pass its root to bind. bind
 * looks up each child by id in order and either returns a filled holder or throws, naming the
 * first child it could not find.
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

public final class PlayerVodControlMoreBinding implements ViewBinding {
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

  private PlayerVodControlMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnFloat, @NonNull ImageView btnScale,
      @NonNull TextView btnSwtichDecode, @NonNull ImageView btnTime) {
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
  public static PlayerVodControlMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVodControlMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching is done below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.player_vod_control_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVodControlMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btn_float, btn_scale, btn_swtich_decode, btn_time, and id changes before each. If
    // only btn_scale is absent, the break happens after one success and the message names
    // btn_scale.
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

      // Reached only when all four lookups returned non-null; the root still has to be a
      // RelativeLayout for the cast.
      return new PlayerVodControlMoreBinding((RelativeLayout) rootView, btnFloat, btnScale,
          btnSwtichDecode, btnTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
