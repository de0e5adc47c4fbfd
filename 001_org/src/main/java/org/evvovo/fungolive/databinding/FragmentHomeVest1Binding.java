/*
 * Gives typed access to eleven views of the fragment_home_vest1 layout, whose root must be a
 * LinearLayoutCompat. The three-argument inflate builds the tree detached, adds it to the parent
 * only when asked, and then calls bind. bind looks up each view in a fixed order and either
 * returns a binding holding all of them or throws a NullPointerException naming the first absent
 * id. The fields are final and are set only by the private constructor.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

public final class FragmentHomeVest1Binding implements ViewBinding {
  /**
   * Private; getRoot returns it as a LinearLayoutCompat, so callers keep the concrete type without
   * casting.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView imgCategoryList;

  @NonNull
  public final AppCompatImageView imgHomeHistory;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMessageDot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ShapeView spvSearch;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentHomeVest1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatImageView imgCategoryList, @NonNull AppCompatImageView imgHomeHistory,
      @NonNull ImageView ivMessage, @NonNull ImageView ivMessageDot, @NonNull LinearLayout llSearch,
      @NonNull ShapeView spvSearch, @NonNull TabLayout tab, @NonNull TextView tvAppName,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.coordinator = coordinator;
    this.imgCategoryList = imgCategoryList;
    this.imgHomeHistory = imgHomeHistory;
    this.ivMessage = ivMessage;
    this.ivMessageDot = ivMessageDot;
    this.llSearch = llSearch;
    this.spvSearch = spvSearch;
    this.tab = tab;
    this.tvAppName = tvAppName;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentHomeVest1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVest1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attaching is done by the explicit addView
    // below. With attachToParent true, a null parent throws at that call.
    View root = inflater.inflate(R.layout.fragment_home_vest1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search starts from rootView, so the iv_message_dot id, which FragmentMyContent1Binding
   * also looks up, resolves to whichever view is inside this binding's own tree.
   */
  @NonNull
  public static FragmentHomeVest1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming that view. Reaching the return means all
    // eleven lookups succeeded.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.imgCategoryList;
      AppCompatImageView imgCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (imgCategoryList == null) {
        break missingId;
      }

      id = R.id.imgHomeHistory;
      AppCompatImageView imgHomeHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeHistory == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_message_dot;
      ImageView ivMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageDot == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.spv_search;
      ShapeView spvSearch = ViewBindings.findChildViewById(rootView, id);
      if (spvSearch == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // Last in the order, so a missing viewpager is reported only if the ten lookups before it
      // all succeeded.
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root of the wrong type fails
      // here with ClassCastException, not with the missing-view message.
      return new FragmentHomeVest1Binding((LinearLayoutCompat) rootView, appbarLayout, coordinator,
          imgCategoryList, imgHomeHistory, ivMessage, ivMessageDot, llSearch, spvSearch, tab,
          tvAppName, viewpager);
    }
    // Control gets here only via break, and each break follows an assignment to id, so id is
    // always the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
