/*
 * Gives typed access to the fragment_shop layout, whose root is a RelativeLayout holding a
 * ProgressBar and a ProgressWebView. inflate builds the tree and passes its root to bind. bind
 * returns a binding only when both children are found, and otherwise throws naming the missing id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.ProgressWebView;

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar emptyview;

  @NonNull
  public final ProgressWebView wv;

  private FragmentShopBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar emptyview,
      @NonNull ProgressWebView wv) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.wv = wv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; the add to parent happens below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the failing id can be reported.
    int id;
    missingId: {
      // emptyview is checked before wv, so when both are missing the message names emptyview.
      id = R.id.emptyview;
      ProgressBar emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }

      id = R.id.wv;
      ProgressWebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is a
      // different type.
      return new FragmentShopBinding((RelativeLayout) rootView, emptyview, wv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
