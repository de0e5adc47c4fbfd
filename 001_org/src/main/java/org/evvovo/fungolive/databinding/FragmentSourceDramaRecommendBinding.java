/*
 * Gives typed access to the fragment_source_drama_recommend layout: a SmartRefreshLayout, an
 * empty-state text view and a ViewPager2 under a ConstraintLayout root. inflate creates the layout
 * and passes its root to bind, which looks up the three views by ID and either builds the binding
 * or throws a NullPointerException naming the first missing ID.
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

public final class FragmentSourceDramaRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout srlContent;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentSourceDramaRecommendBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSourceDramaRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static FragmentSourceDramaRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_source_drama_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourceDramaRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups run srlContent, then tvEmpty, then vpContent; id is set before each one so a break
      // leaves the failing ID in place for the message.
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

      // The root itself is cast, so a layout whose root is not a ConstraintLayout fails here with
      // a ClassCastException even when all three children exist.
      return new FragmentSourceDramaRecommendBinding((ConstraintLayout) rootView, srlContent,
          tvEmpty, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
