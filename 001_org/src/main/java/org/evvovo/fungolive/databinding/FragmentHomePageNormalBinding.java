/*
 * Wraps the fragment_home_page_normal layout, whose root must be a ConstraintLayout. No child
 * views are exposed, so bind only checks and casts the root, and both inflate overloads end in
 * bind.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.evvovo.fungolive.R;

public final class FragmentHomePageNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentHomePageNormalBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_page_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageNormalBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time. A null root therefore fails here with
    // the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new FragmentHomePageNormalBinding((ConstraintLayout) rootView);
  }
}
