/*
 * Binds the activity_drama layout, whose root is itself the FrameLayout exposed as flContent, so
 * getRoot and flContent return the same object. Unlike a lookup-based bind, this one searches for
 * no children and throws only on a null or wrongly typed root.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.evvovo.fungolive.R;

public final class ActivityDramaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private ActivityDramaBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaBinding bind(@NonNull View rootView) {
    // Fails with the message rootView on null input, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content frame is the root view itself. A root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout flContent = (FrameLayout) rootView;

    return new ActivityDramaBinding((FrameLayout) rootView, flContent);
  }
}
