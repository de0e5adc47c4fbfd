/*
 * Binds the player_watermark layout, whose root RelativeLayout holds one ImageView looked up by
 * id. inflate builds the view tree and hands it to bind, which throws NullPointerException naming
 * the id if the image is absent.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerWatermarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView watermark;

  @NonNull
  public final RelativeLayout watermarkArea;

  private PlayerWatermarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView watermark,
      @NonNull RelativeLayout watermarkArea) {
    this.rootView = rootView;
    this.watermark = watermark;
    this.watermarkArea = watermarkArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerWatermarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.watermark;
      ImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // watermarkArea is the root itself, cast rather than looked up, so it is the same object
      // getRoot() returns. A root of another type throws ClassCastException here.
      RelativeLayout watermarkArea = (RelativeLayout) rootView;

      return new PlayerWatermarkBinding((RelativeLayout) rootView, watermark, watermarkArea);
    }
    // This line is reached only when the watermark lookup broke out, so id still holds
    // R.id.watermark and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
