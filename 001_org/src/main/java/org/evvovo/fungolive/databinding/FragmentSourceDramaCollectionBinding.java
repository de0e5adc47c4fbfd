/*
 * Gives typed access to the fragment_source_drama_collection layout: a ConstraintLayout root with
 * a SmartRefreshLayout, an empty-state text view and a ViewPager2. inflate builds the tree and
 * passes its root to bind. bind resolves the three children in order and returns a binding when
 * all exist. Otherwise it throws with the resource name of the first id it could not find.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.evvovo.fungolive.R;

public final class FragmentSourceDramaCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout srlContent;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private, so a binding exists only after bind has found all three children.
   */
  private FragmentSourceDramaCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout srlContent, @NonNull AppCompatTextView tvEmpty,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.srlContent = srlContent;
    this.tvEmpty = tvEmpty;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourceDramaCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourceDramaCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; passing parent lets it supply layout params, and the add below runs
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_source_drama_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourceDramaCollectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the failing id can be reported.
    int id;
    missingId: {
      // The order is srlContent, tvEmpty, vpContent; a lookup that returns null stops the rest, so
      // with tvEmpty and vpContent both missing only tvEmpty is reported.
      id = R.id.srlContent;
      SmartRefreshLayout srlContent = ViewBindings.findChildViewById(rootView, id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new FragmentSourceDramaCollectionBinding((ConstraintLayout) rootView, srlContent,
          tvEmpty, vpContent);
    }
    // Reached only through a break, so id is the id that failed, and the message gives its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
