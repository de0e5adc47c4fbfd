/*
 * Wraps the search_devider layout, whose only bound view is its RelativeLayout root. The inflate
 * overloads build it and call bind. bind needs no lookups, so it cannot fail on a missing id. It
 * can only fail on a null or non-RelativeLayout view.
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

public final class SearchDeviderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This refers to the same object as rootView. Both come from the one cast in bind.
   */
  @NonNull
  public final RelativeLayout content;

  private SearchDeviderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDeviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDeviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout params. addView attaches
    // it only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.search_devider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDeviderBinding bind(@NonNull View rootView) {
    // The explicit null check gives a clear exception naming rootView, instead of failing later in
    // the cast or constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the content view. A root that is not a RelativeLayout throws
    // ClassCastException here.
    RelativeLayout content = (RelativeLayout) rootView;

    return new SearchDeviderBinding((RelativeLayout) rootView, content);
  }
}
