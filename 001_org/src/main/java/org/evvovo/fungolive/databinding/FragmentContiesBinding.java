/*
 * Gives typed access to the fragment_conties layout. Its LinearLayoutCompat root holds a
 * RecyclerView, a ShapeView from the common widget package and a SwipeRefreshLayout. An instance
 * is made by inflate, which creates the views, or by bind on an existing root. In both cases all
 * three children must be found before the private constructor runs. The binding stores final
 * references only and does no setup of the list or the refresh behaviour.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

public final class FragmentContiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShapeView spvCheck;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentContiesBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView rv,
      @NonNull ShapeView spvCheck, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.rv = rv;
    this.spvCheck = spvCheck;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContiesBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. Attaching, if
    // requested, is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_conties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContiesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is rv, spv_check, swipe, and the first one not found ends the search.
    // Example: if only swipe is absent, id is R.id.swipe when the break happens.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.spv_check;
      ShapeView spvCheck = ViewBindings.findChildViewById(rootView, id);
      if (spvCheck == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // Reaching this line means all three children were found. The only remaining requirement is
      // that the root be a LinearLayoutCompat.
      return new FragmentContiesBinding((LinearLayoutCompat) rootView, rv, spvCheck, swipe);
    }
    // id still names the child whose lookup failed, and it is turned into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
