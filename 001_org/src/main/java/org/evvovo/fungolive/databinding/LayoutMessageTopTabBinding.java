/*
 * Binds the five child views of the layout_message_top_tab layout, under a RelativeLayout root,
 * into typed fields. inflate inflates the layout, using the given parent for layout params, and
 * hands the root to bind. bind looks the children up one at a time in a fixed order and returns a
 * binding only if all five are found; otherwise it throws a NullPointerException naming the first
 * missing id in that order.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class LayoutMessageTopTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReadPoint;

  @NonNull
  public final LinearLayout llLeftContent;

  @NonNull
  public final TextView tabItemTextview;

  @NonNull
  public final TextView tabLine;

  @NonNull
  public final TextView tvReadCount;

  private LayoutMessageTopTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivReadPoint, @NonNull LinearLayout llLeftContent,
      @NonNull TextView tabItemTextview, @NonNull TextView tabLine, @NonNull TextView tvReadCount) {
    this.rootView = rootView;
    this.ivReadPoint = ivReadPoint;
    this.llLeftContent = llLeftContent;
    this.tabItemTextview = tabItemTextview;
    this.tabLine = tabLine;
    this.tvReadCount = tvReadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageTopTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; the parent is only used to build its
    // layout params, and the root is attached by addView below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_message_top_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageTopTabBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Lookup order is iv_read_point, ll_left_content, tab_item_textview, tab_line, tv_read_count;
    // if both tab_line and tv_read_count are missing, only tab_line is reported, because the block
    // exits at the first null.
    missingId: {
      id = R.id.iv_read_point;
      ImageView ivReadPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivReadPoint == null) {
        break missingId;
      }

      id = R.id.ll_left_content;
      LinearLayout llLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (llLeftContent == null) {
        break missingId;
      }

      id = R.id.tab_item_textview;
      TextView tabItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (tabItemTextview == null) {
        break missingId;
      }

      id = R.id.tab_line;
      TextView tabLine = ViewBindings.findChildViewById(rootView, id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      // Every child was found by this point; the cast still requires the root to be a
      // RelativeLayout, or a ClassCastException is thrown.
      return new LayoutMessageTopTabBinding((RelativeLayout) rootView, ivReadPoint, llLeftContent,
          tabItemTextview, tabLine, tvReadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
