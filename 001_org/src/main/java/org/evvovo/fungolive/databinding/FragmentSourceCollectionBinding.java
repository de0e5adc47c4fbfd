/*
 * Gives typed access to the fragment_source_collection layout: a ConstraintLayout root containing
 * a title bar, a RecyclerView, a ShapeLinearLayout and an edit text view. inflate builds the view
 * tree and passes the root to bind. bind resolves the four children in a fixed order. It returns a
 * binding only when all four exist, and otherwise throws with the missing id's resource name.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;

import org.evvovo.fungolive.R;

public final class FragmentSourceCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ShapeLinearLayout slSearch;

  @NonNull
  public final AppCompatTextView tvEdit;

  /**
   * Private, so a binding always comes from bind with all four children already checked against
   * null.
   */
  private FragmentSourceCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull RecyclerView rvContent,
      @NonNull ShapeLinearLayout slSearch, @NonNull AppCompatTextView tvEdit) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.rvContent = rvContent;
    this.slSearch = slSearch;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourceCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourceCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; the manual add below is the only attach,
    // so it cannot happen twice.
    View root = inflater.inflate(R.layout.fragment_source_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourceCollectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the failing id can be reported.
    int id;
    missingId: {
      // Order is clTitle, rvContent, slSearch, tvEdit; the first one missing ends the search, so
      // only that id appears in the error.
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.slSearch;
      ShapeLinearLayout slSearch = ViewBindings.findChildViewById(rootView, id);
      if (slSearch == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout's root is another
      // type.
      return new FragmentSourceCollectionBinding((ConstraintLayout) rootView, clTitle, rvContent,
          slSearch, tvEdit);
    }
    // getResourceName gives the full package:type/entry form, so a missing slSearch yields the
    // fixed prefix followed by that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
