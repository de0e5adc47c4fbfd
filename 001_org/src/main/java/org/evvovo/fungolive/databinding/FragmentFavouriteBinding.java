/*
 * Gives typed access to the fragment_favourite layout, a LinearLayout root with a RecyclerView and
 * a SwipeRefreshLayout. inflate creates the views and passes the root to bind. bind resolves both
 * ids in order and builds the binding only if both are present. The class holds the references and
 * sets no adapter or refresh listener.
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

public final class FragmentFavouriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentFavouriteBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout swipe) {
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
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout params. When attaching is requested,
    // addView does it below.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rv is checked before swipe. If rv is missing, the break happens before swipe is searched,
    // and rv is the id reported.
    missingId: {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentFavouriteBinding((LinearLayout) rootView, rv, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first child that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
