/*
 * Wraps the layout_slidebar_short layout, whose only bound view is its LinearLayout root. Both
 * inflate overloads end in bind, which checks the view for null and casts it.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.evvovo.fungolive.R;

public final class LayoutSlidebarShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSlidebarShortBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlidebarShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlidebarShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView returns the inflated root itself while still letting
    // the parent supply its layout params.
    View root = inflater.inflate(R.layout.layout_slidebar_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlidebarShortBinding bind(@NonNull View rootView) {
    // Needed because a cast accepts null, so without this check a null view would be stored as the
    // non-null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new LayoutSlidebarShortBinding((LinearLayout) rootView);
  }
}
