/*
 * Gives typed access to the views of the fragment_recent_watch_new layout. Either inflate overload
 * builds the view tree and hands its root to bind. bind finds six required children by id and
 * returns a binding holding them all, or throws naming the first id it could not find. Once built,
 * a binding only hands out the views it captured.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class FragmentRecentWatchNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and kept private; the child views below are
   * public so callers reach them directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clClose;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final FrameLayout rlAdLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final View viewClose;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling it.
   */
  private FragmentRecentWatchNewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clClose, @NonNull AppCompatImageView imgClose,
      @NonNull FrameLayout rlAdLayout, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout swipe, @NonNull View viewClose) {
    this.rootView = rootView;
    this.clClose = clClose;
    this.imgClose = imgClose;
    this.rlAdLayout = rlAdLayout;
    this.rv = rv;
    this.swipe = swipe;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentWatchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentWatchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent shape the root's layout params,
    // while the actual add happens only below and only on request.
    View root = inflater.inflate(R.layout.fragment_recent_watch_new, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    // The one-argument overload passes null and false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentWatchNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the failing id can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if both imgClose and rv were
      // absent, the exception would name imgClose.
      id = R.id.clClose;
      ConstraintLayout clClose = ViewBindings.findChildViewById(rootView, id);
      if (clClose == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_ad_layout;
      FrameLayout rlAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAdLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // even after every child was found.
      return new FragmentRecentWatchNewBinding((LinearLayout) rootView, clClose, imgClose,
          rlAdLayout, rv, swipe, viewClose);
    }
    // Reached only through a break, so id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
