/*
 * Wraps the fragment_plalyer_event layout in a binding object: inflate builds the view tree and
 * passes its root to bind, which checks it for null, casts it and stores it, so callers reach that
 * one view through getRoot or frameAdLayout.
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

public final class FragmentPlalyerEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameAdLayout;

  private FragmentPlalyerEventBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameAdLayout) {
    this.rootView = rootView;
    this.frameAdLayout = frameAdLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlalyerEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlalyerEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent's layout parameters for
    // the root without adding it, and when attachToParent is true parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_plalyer_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlalyerEventBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens, so frameAdLayout and rootView hold the same FrameLayout instance,
    // and a root of any other class fails this cast.
    FrameLayout frameAdLayout = (FrameLayout) rootView;
    return new FragmentPlalyerEventBinding((FrameLayout) rootView, frameAdLayout);
  }
}
