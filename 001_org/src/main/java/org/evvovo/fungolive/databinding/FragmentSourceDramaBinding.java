/*
 * Gives typed access to the fragment_source_drama layout, a FrameLayout root holding a
 * DslTabLayout and a ViewPager2. inflate builds the tree and passes its root to bind. bind returns
 * a binding only when both children are found, and otherwise throws naming the missing id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

import org.evvovo.fungolive.R;

public final class FragmentSourceDramaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private; bind is the only caller, and it has already confirmed that tabLayout and vpContent
   * are non-null.
   */
  private FragmentSourceDramaBinding(@NonNull FrameLayout rootView,
      @NonNull DslTabLayout tabLayout, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourceDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourceDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching is left to the branch below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_source_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourceDramaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the failing id can be reported.
    int id;
    missingId: {
      // tabLayout is looked up before vpContent, so when both are missing the error names
      // tabLayout.
      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentSourceDramaBinding((FrameLayout) rootView, tabLayout, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
