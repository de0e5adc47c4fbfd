/*
 * Binds item_short_video_focus_recom, a LinearLayout with an ImageView, a nested LinearLayout, a
 * RecyclerView and two TextViews, each exposed as a final field. inflate and bind follow one path:
 * build the tree, look up the five ids in order, then construct the binding or throw for the first
 * id that is missing. The private constructor assigns the fields once and they never change, so a
 * binding stays tied to the view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ItemShortVideoFocusRecomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatusTip;

  /**
   * A LinearLayout found by id under the root, a separate view from the root LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llLoginTip;

  @NonNull
  public final RecyclerView rvRecom;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvStatusTip;

  private ItemShortVideoFocusRecomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatusTip, @NonNull LinearLayout llLoginTip,
      @NonNull RecyclerView rvRecom, @NonNull TextView tvLogin, @NonNull TextView tvStatusTip) {
    this.rootView = rootView;
    this.ivStatusTip = ivStatusTip;
    this.llLoginTip = llLoginTip;
    this.rvRecom = rvRecom;
    this.tvLogin = tvLogin;
    this.tvStatusTip = tvStatusTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortVideoFocusRecomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortVideoFocusRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_short_video_focus_recom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortVideoFocusRecomBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in the order iv_status_tip, ll_login_tip, rv_recom, tv_login, tv_status_tip.
      // If both rv_recom and tv_login are missing, the error names rv_recom, because the break
      // happens before tv_login is tried.
      id = R.id.iv_status_tip;
      ImageView ivStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusTip == null) {
        break missingId;
      }

      id = R.id.ll_login_tip;
      LinearLayout llLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTip == null) {
        break missingId;
      }

      id = R.id.rv_recom;
      RecyclerView rvRecom = ViewBindings.findChildViewById(rootView, id);
      if (rvRecom == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_status_tip;
      TextView tvStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTip == null) {
        break missingId;
      }

      // All five lookups returned non-null here, so every view the constructor receives meets its
      // NonNull annotation.
      return new ItemShortVideoFocusRecomBinding((LinearLayout) rootView, ivStatusTip, llLoginTip,
          rvRecom, tvLogin, tvStatusTip);
    }
    // The name comes from the root's own Resources, so the id must belong to the resources that
    // inflated this tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
