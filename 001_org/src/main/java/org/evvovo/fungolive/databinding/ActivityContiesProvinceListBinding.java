/*
 * Binds the activity_conties_province_list layout, exposing its LinearLayout root, a RecyclerView
 * with ID rv and a SwipeRefreshLayout with ID swipe. The inflate overloads route through bind,
 * which finds rv first and swipe second and throws naming the first one absent. Both fields are
 * therefore non-null in any returned binding.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ActivityContiesProvinceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private ActivityContiesProvinceListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.rv = rv;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContiesProvinceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContiesProvinceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent makes it create layout params for the root from that parent.
    // Passing false keeps it from attaching, so a caller passing attachToParent true must also
    // pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_conties_province_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContiesProvinceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        id = R.id.rv;
        break missingId;
      }
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, R.id.swipe);
      if (swipe == null) {
        id = R.id.swipe;
        break missingId;
      }
      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityContiesProvinceListBinding((LinearLayout) rootView, rv, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
