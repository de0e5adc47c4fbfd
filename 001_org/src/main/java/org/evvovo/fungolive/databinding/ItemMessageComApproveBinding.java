/*
 * Binds the item_message_com_approve layout: a RelativeLayout root plus nine children. The
 * children are two plain Views, two RelativeLayouts, a CircleImageView, an ImageView and three
 * TextViews. Each inflate overload inflates the layout without attaching, optionally adds it to a
 * parent, and hands the root to bind. bind resolves the nine ids one after another. It either
 * builds a binding with every field non-null or throws naming the first id that was not found.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.CircleImageView;

public final class ItemMessageComApproveBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the inflated root to RelativeLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View fillView;

  @NonNull
  public final RelativeLayout iconView;

  /**
   * This view is found by id among the root's descendants, so it is a child distinct from rootView
   * even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout itemView;

  /**
   * The layout must declare the org.melvetor.danmaku.view CircleImageView under iv_photo. A
   * different view class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView readDot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMessageComApproveBinding(@NonNull RelativeLayout rootView, @NonNull View fillView,
      @NonNull RelativeLayout iconView, @NonNull RelativeLayout itemView,
      @NonNull CircleImageView ivPhoto, @NonNull View lineView, @NonNull ImageView readDot,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fillView = fillView;
    this.iconView = iconView;
    this.itemView = itemView;
    this.ivPhoto = ivPhoto;
    this.lineView = lineView;
    this.readDot = readDot;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ItemMessageComApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageComApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row rather than the parent. Attaching is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_com_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageComApproveBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // This labelled block acts as a jump target: any null lookup skips past the return to the
    // throw, with id naming the missing view.
    missingId: {
      id = R.id.fill_view;
      // Lookups run in this fixed order, so when several views are missing only the first one is
      // reported. For example, fill_view is reported before icon_view.
      View fillView = ViewBindings.findChildViewById(rootView, id);
      if (fillView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      RelativeLayout iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.item_view;
      RelativeLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.read_dot;
      ImageView readDot = ViewBindings.findChildViewById(rootView, id);
      if (readDot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMessageComApproveBinding((RelativeLayout) rootView, fillView, iconView,
          itemView, ivPhoto, lineView, readDot, tvName, tvTime, tvTitle);
    }
    // Example: a layout lacking read_dot passes the first five lookups and leaves id at
    // R.id.read_dot. bind then throws with that resource's full name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
