/*
 * Binds the views of the activity_source_main layout to typed final fields under a
 * ConstraintLayout root. The inflate methods build the view tree and pass its root to bind, which
 * can also be called on a root inflated elsewhere. bind resolves a content container, two image
 * views, a CommonTabLayout, a ViewPager2, a VDHLayout and a plain View, and throws with the first
 * absent ID.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;

import org.evvovo.common.widget.VDHLayout;
import org.evvovo.fungolive.R;

public final class ActivitySourceMainBinding implements ViewBinding {
  /**
   * Outermost view of the layout; it is private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgFloatView;

  @NonNull
  public final CommonTabLayout tabmainIndicator;

  @NonNull
  public final ViewPager2 tabmainViewPager;

  @NonNull
  public final VDHLayout vdhLayout;

  /**
   * Declared as a plain View, so the view under this ID may be of any class; its lookup fails only
   * when the ID is absent.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so only bind creates instances, and only once every child has been found.
   */
  private ActivitySourceMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgFloatView, @NonNull CommonTabLayout tabmainIndicator,
      @NonNull ViewPager2 tabmainViewPager, @NonNull VDHLayout vdhLayout, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imgClose = imgClose;
    this.imgFloatView = imgFloatView;
    this.tabmainIndicator = tabmainIndicator;
    this.tabmainViewPager = tabmainViewPager;
    this.vdhLayout = vdhLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens through addView below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_source_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so breaking out of this block leaves id holding the
    // first missing view's ID.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgFloatView;
      AppCompatImageView imgFloatView = ViewBindings.findChildViewById(rootView, id);
      if (imgFloatView == null) {
        break missingId;
      }

      // IDs with underscores, such as tabmain_indicator, map to camel-case field names like
      // tabmainIndicator.
      id = R.id.tabmain_indicator;
      CommonTabLayout tabmainIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabmainIndicator == null) {
        break missingId;
      }

      id = R.id.tabmain_viewPager;
      ViewPager2 tabmainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabmainViewPager == null) {
        break missingId;
      }

      id = R.id.vdhLayout;
      VDHLayout vdhLayout = ViewBindings.findChildViewById(rootView, id);
      if (vdhLayout == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is of another type throws
      // ClassCastException here.
      return new ActivitySourceMainBinding((ConstraintLayout) rootView, clContent, imgClose,
          imgFloatView, tabmainIndicator, tabmainViewPager, vdhLayout, viewLine);
    }
    // getResourceName turns the numeric id into a readable resource name, so the exception names
    // the missing view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
