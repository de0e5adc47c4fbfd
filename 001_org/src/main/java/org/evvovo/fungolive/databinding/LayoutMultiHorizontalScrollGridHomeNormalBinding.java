/*
 * Wraps the layout_multi_horizontal_scroll_grid_home_normal layout, whose root is the only bound
 * view, a RecyclerViewAtViewPager2. inflate inflates it and passes the root to bind, which does no
 * child lookups and so never reports a missing id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.evvovo.fungolive.R;
import org.evvovo.v4.widget.RecyclerViewAtViewPager2;

public final class LayoutMultiHorizontalScrollGridHomeNormalBinding implements ViewBinding {
  @NonNull
  private final RecyclerViewAtViewPager2 rootView;

  /**
   * Same object as rootView, because the layout's root view is the list itself.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 rv;

  private LayoutMultiHorizontalScrollGridHomeNormalBinding(
      @NonNull RecyclerViewAtViewPager2 rootView, @NonNull RecyclerViewAtViewPager2 rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerViewAtViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiHorizontalScrollGridHomeNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiHorizontalScrollGridHomeNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; it is attached below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_horizontal_scroll_grid_home_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiHorizontalScrollGridHomeNormalBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is rejected up front; a root of another type
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerViewAtViewPager2 rv = (RecyclerViewAtViewPager2) rootView;

    return new LayoutMultiHorizontalScrollGridHomeNormalBinding((RecyclerViewAtViewPager2) rootView,
        rv);
  }
}
