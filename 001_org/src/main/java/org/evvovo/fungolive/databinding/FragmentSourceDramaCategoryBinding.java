/*
 * Gives typed access to the fragment_source_drama_category layout, whose root is a
 * CoordinatorLayout. Under it sit an app bar, a banner pager, two RecyclerViewAtViewPager2 lists
 * and a title text view. inflate builds the tree and hands its root to bind. bind finds five
 * children by id and takes the coordinator from the root itself. It returns a binding when all are
 * present, and otherwise throws naming the first missing id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zhpan.bannerview.BannerViewPager;

import org.evvovo.fungolive.R;
import org.evvovo.v4.widget.RecyclerViewAtViewPager2;

/**
 * coordinator and rootView refer to the same object, so getRoot and the coordinator field are
 * interchangeable.
 */
public final class FragmentSourceDramaCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerViewAtViewPager2 rvCategory;

  @NonNull
  public final RecyclerViewAtViewPager2 rvContent;

  @NonNull
  public final AppCompatTextView tvContentTitle;

  private FragmentSourceDramaCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull BannerViewPager banner,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerViewAtViewPager2 rvCategory,
      @NonNull RecyclerViewAtViewPager2 rvContent, @NonNull AppCompatTextView tvContentTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.banner = banner;
    this.coordinator = coordinator;
    this.rvCategory = rvCategory;
    this.rvContent = rvContent;
    this.tvContentTitle = tvContentTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourceDramaCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourceDramaCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_source_drama_category, parent, false);
    // Requires a non-null parent when true; the inflater itself never attaches, so this is the
    // only add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourceDramaCategoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the failing id can be reported.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, so the coordinator is
      // taken by casting the root rather than by lookup; a non-CoordinatorLayout root throws
      // ClassCastException here, after appbar_layout and banner were found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // rvCategory and rvContent share a type and differ only by id, so exchanging the two ids
      // would bind each list to the other's field without any error.
      id = R.id.rvCategory;
      RecyclerViewAtViewPager2 rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerViewAtViewPager2 rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      AppCompatTextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; this is the same object as coordinator.
      return new FragmentSourceDramaCategoryBinding((CoordinatorLayout) rootView, appbarLayout,
          banner, coordinator, rvCategory, rvContent, tvContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
