/*
 * Binds the activity_favourite_new layout: a LinearLayout root holding an ImageButton back_button,
 * a TabLayout, a TextView tv_edit and a ViewPager. The inflate overloads end in bind, which finds
 * the four children in that order and throws naming the first missing one. All fields of a
 * returned binding are therefore non-null.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.evvovo.fungolive.R;

public final class ActivityFavouriteNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final ViewPager viewpager;

  private ActivityFavouriteNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull TabLayout tablayout, @NonNull TextView tvEdit,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tablayout = tablayout;
    this.tvEdit = tvEdit;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavouriteNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavouriteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root from that parent. Passing
    // false keeps it from attaching, which is left to the check below; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_favourite_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavouriteNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null records its ID and breaks to the throw after this block. For
    // example, if tablayout and viewpager are both missing, id becomes R.id.tablayout and the
    // viewpager lookup never runs.
    missingId: {
      ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
      if (backButton == null) {
        id = R.id.back_button;
        break missingId;
      }
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, R.id.tablayout);
      if (tablayout == null) {
        id = R.id.tablayout;
        break missingId;
      }
      TextView tvEdit = ViewBindings.findChildViewById(rootView, R.id.tv_edit);
      if (tvEdit == null) {
        id = R.id.tv_edit;
        break missingId;
      }
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, R.id.viewpager);
      if (viewpager == null) {
        id = R.id.viewpager;
        break missingId;
      }
      // The cast expects the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new ActivityFavouriteNewBinding((LinearLayout) rootView, backButton, tablayout, tvEdit,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, ending for instance in
    // id/tv_edit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
