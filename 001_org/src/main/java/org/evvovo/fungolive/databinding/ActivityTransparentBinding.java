/*
 * Binds a layout whose only bound view is its RelativeLayout root, which it exposes both as the
 * root and as body. bind does no id lookups, so it fails only on a null root or one that is not a
 * RelativeLayout.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.evvovo.fungolive.R;

public final class ActivityTransparentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  private ActivityTransparentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout body) {
    this.rootView = rootView;
    this.body = body;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransparentBinding bind(@NonNull View rootView) {
    // Explicit null check, since no lookup here would fail on a null root first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // body is the same object as the root, not a child found by id.
    RelativeLayout body = (RelativeLayout) rootView;

    return new ActivityTransparentBinding((RelativeLayout) rootView, body);
  }
}
