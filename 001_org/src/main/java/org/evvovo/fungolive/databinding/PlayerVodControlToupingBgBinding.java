/*
 * Wraps the player_vod_control_touping_bg layout, exposing its RelativeLayout root, two
 * ImageViews, two TextViews and the root again as dlnaControlArea. The inflate overloads build the
 * tree and pass its root to bind, which looks up four children by id in order and throws naming
 * the first one it cannot find.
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

public final class PlayerVodControlToupingBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dlnaBg;

  /**
   * Same object as rootView; bind takes it from the root rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout dlnaControlArea;

  @NonNull
  public final TextView dlnaDeviceSwitch;

  @NonNull
  public final ImageView dlnaExit;

  @NonNull
  public final TextView dlnaStatus;

  private PlayerVodControlToupingBgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dlnaBg, @NonNull RelativeLayout dlnaControlArea,
      @NonNull TextView dlnaDeviceSwitch, @NonNull ImageView dlnaExit,
      @NonNull TextView dlnaStatus) {
    this.rootView = rootView;
    this.dlnaBg = dlnaBg;
    this.dlnaControlArea = dlnaControlArea;
    this.dlnaDeviceSwitch = dlnaDeviceSwitch;
    this.dlnaExit = dlnaExit;
    this.dlnaStatus = dlnaStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerVodControlToupingBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVodControlToupingBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.player_vod_control_touping_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVodControlToupingBgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run dlna_bg, dlna_device_switch, dlna_exit, dlna_status, and after a break id holds
    // the one that failed. A tree missing only dlna_exit yields a message naming dlna_exit.
    missingId: {
      id = R.id.dlna_bg;
      ImageView dlnaBg = ViewBindings.findChildViewById(rootView, id);
      if (dlnaBg == null) {
        break missingId;
      }

      // The root itself is cast and reused for this field, so it is never searched for or
      // null-checked. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout dlnaControlArea = (RelativeLayout) rootView;

      id = R.id.dlna_device_switch;
      TextView dlnaDeviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dlnaDeviceSwitch == null) {
        break missingId;
      }

      id = R.id.dlna_exit;
      ImageView dlnaExit = ViewBindings.findChildViewById(rootView, id);
      if (dlnaExit == null) {
        break missingId;
      }

      id = R.id.dlna_status;
      TextView dlnaStatus = ViewBindings.findChildViewById(rootView, id);
      if (dlnaStatus == null) {
        break missingId;
      }

      return new PlayerVodControlToupingBgBinding((RelativeLayout) rootView, dlnaBg,
          dlnaControlArea, dlnaDeviceSwitch, dlnaExit, dlnaStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
