/*
 * Binds the short-video row layout: a RelativeLayout root with a title row (a dot, a left icon and
 * two text views) and a RecyclerView slider. Both inflate methods route through bind, which needs
 * all six children. bind looks them up in a fixed order and throws, naming the first absent child,
 * before any instance is built. Callers therefore only ever receive an instance with every field
 * set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ChannelnewListItemXiaoaiShortVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final ImageView ivIconLeft;

  @NonNull
  public final RecyclerView slider;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView tvKg;

  @NonNull
  public final TextView tvLive;

  private ChannelnewListItemXiaoaiShortVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dot, @NonNull ImageView ivIconLeft, @NonNull RecyclerView slider,
      @NonNull LinearLayout titleLl, @NonNull TextView tvKg, @NonNull TextView tvLive) {
    this.rootView = rootView;
    this.dot = dot;
    this.ivIconLeft = ivIconLeft;
    this.slider = slider;
    this.titleLl = titleLl;
    this.tvKg = tvKg;
    this.tvLive = tvLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelnewListItemXiaoaiShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelnewListItemXiaoaiShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the addView below does. With attachToParent true, a
    // null parent makes that step fail, and when a parent is given it still provides the root's
    // layout params.
    View root = inflater.inflate(R.layout.channelnew_list_item_xiaoai_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelnewListItemXiaoaiShortVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go dot, iv_icon_left, slider, title_ll, tv_kg, tv_live, setting id just before each.
    // For example, if the first four are found and tv_kg is not, id is left at tv_kg and tv_live
    // is not searched. Reordering these steps changes which id a layout with several missing views
    // reports.
    missingId: {
      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.iv_icon_left;
      ImageView ivIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLeft == null) {
        break missingId;
      }

      id = R.id.slider;
      RecyclerView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.tv_kg;
      TextView tvKg = ViewBindings.findChildViewById(rootView, id);
      if (tvKg == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      // The cast is only reached after all six lookups succeed, and it requires a RelativeLayout
      // root; any other root throws ClassCastException.
      return new ChannelnewListItemXiaoaiShortVideoBinding((RelativeLayout) rootView, dot, ivIconLeft,
          slider, titleLl, tvKg, tvLive);
    }
    // Converts the failing id into its full resource name, of the form package:id/entry, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
