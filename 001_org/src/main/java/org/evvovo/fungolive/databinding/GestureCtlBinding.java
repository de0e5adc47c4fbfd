/*
 * Binds the gesture_ctl layout, a RelativeLayout root holding three ImageViews, a TextView and a
 * FrameLayout under operation_* ids, to typed fields. inflate creates the tree, and bind resolves
 * the five children in order. bind builds the holder only when all five exist; otherwise it throws
 * with the first missing id's resource name.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

/**
 * Each public field is final and non-null, assigned once from the views bind found, so callers can
 * read the fields without null checks.
 */
public final class GestureCtlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView operationBg;

  @NonNull
  public final ImageView operationFull;

  @NonNull
  public final TextView operationInfo;

  @NonNull
  public final ImageView operationPercent;

  @NonNull
  public final FrameLayout operationVolumeBrightness;

  /**
   * operationBg, operationFull and operationPercent share the ImageView type. Their argument order
   * must match the parameter order, or the fields would point at the wrong images with no compile
   * error.
   */
  private GestureCtlBinding(@NonNull RelativeLayout rootView, @NonNull ImageView operationBg,
      @NonNull ImageView operationFull, @NonNull TextView operationInfo,
      @NonNull ImageView operationPercent, @NonNull FrameLayout operationVolumeBrightness) {
    this.rootView = rootView;
    this.operationBg = operationBg;
    this.operationFull = operationFull;
    this.operationInfo = operationInfo;
    this.operationPercent = operationPercent;
    this.operationVolumeBrightness = operationVolumeBrightness;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GestureCtlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GestureCtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching after inflation means bind receives
    // the same root whether or not it is added.
    View root = inflater.inflate(R.layout.gesture_ctl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GestureCtlBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search. When operation_percent is absent, the exception names
    // operation_percent even if operation_volume_brightness is also missing.
    missingId: {
      id = R.id.operation_bg;
      ImageView operationBg = ViewBindings.findChildViewById(rootView, id);
      if (operationBg == null) {
        break missingId;
      }

      id = R.id.operation_full;
      ImageView operationFull = ViewBindings.findChildViewById(rootView, id);
      if (operationFull == null) {
        break missingId;
      }

      id = R.id.operation_info;
      TextView operationInfo = ViewBindings.findChildViewById(rootView, id);
      if (operationInfo == null) {
        break missingId;
      }

      id = R.id.operation_percent;
      ImageView operationPercent = ViewBindings.findChildViewById(rootView, id);
      if (operationPercent == null) {
        break missingId;
      }

      id = R.id.operation_volume_brightness;
      FrameLayout operationVolumeBrightness = ViewBindings.findChildViewById(rootView, id);
      if (operationVolumeBrightness == null) {
        break missingId;
      }

      return new GestureCtlBinding((RelativeLayout) rootView, operationBg, operationFull,
          operationInfo, operationPercent, operationVolumeBrightness);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
