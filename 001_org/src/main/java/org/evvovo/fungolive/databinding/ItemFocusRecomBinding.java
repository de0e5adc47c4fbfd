/*
 * Gives typed access to the item_focus_recom layout: its RelativeLayout root, reused as itemView,
 * and ten children made up of a bordered avatar, a ShortVideoHeadView, two container layouts and
 * six TextViews. inflate produces the tree and calls bind. bind casts the root first, then
 * resolves the children in a fixed order and throws on the first one it cannot find, so a returned
 * binding always has every field set.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.CircleImageView_Border;
import org.evvovo.fungolive.R;
import org.evvovo.v3.view.ShortVideoHeadView;

public final class ItemFocusRecomBinding implements ViewBinding {
  /**
   * This is the same object as itemView, since bind derives both from the one root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final CircleImageView_Border ivHead;

  @NonNull
  public final ShortVideoHeadView ivPhoto;

  @NonNull
  public final RelativeLayout llPhoto;

  @NonNull
  public final LinearLayout llTitleArea;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvRefreshTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once all ten lookups have succeeded, and no checks happen here.
   */
  private ItemFocusRecomBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemView,
      @NonNull CircleImageView_Border ivHead, @NonNull ShortVideoHeadView ivPhoto,
      @NonNull RelativeLayout llPhoto, @NonNull LinearLayout llTitleArea,
      @NonNull TextView tvFocus, @NonNull TextView tvNickname, @NonNull TextView tvPlayCount,
      @NonNull TextView tvRefreshTime, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivHead = ivHead;
    this.ivPhoto = ivPhoto;
    this.llPhoto = llPhoto;
    this.llTitleArea = llTitleArea;
    this.tvFocus = tvFocus;
    this.tvNickname = tvNickname;
    this.tvPlayCount = tvPlayCount;
    this.tvRefreshTime = tvRefreshTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFocusRecomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The root is attached by hand when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_focus_recom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The itemView cast before the lookups makes a root that is not a RelativeLayout fail with
   * ClassCastException ahead of any missing-view check.
   */
  @NonNull
  public static ItemFocusRecomBinding bind(@NonNull View rootView) {
    // The root view itself serves as itemView.
    RelativeLayout itemView = (RelativeLayout) rootView;

    // id holds the last looked-up view id and is reported when that view is missing.
    int id;
    // Example: if tv_refresh_time is missing, seven lookups succeed, id is R.id.tv_refresh_time at
    // the break, tv_time and tv_title are skipped, and the message names tv_refresh_time.
    missingId: {
      id = R.id.iv_head;
      CircleImageView_Border ivHead = (CircleImageView_Border) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // Cast to ShortVideoHeadView. A view of another class under iv_photo throws
      // ClassCastException rather than counting as missing.
      ShortVideoHeadView ivPhoto = (ShortVideoHeadView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      RelativeLayout llPhoto = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_title_area;
      LinearLayout llTitleArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitleArea == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_refresh_time;
      TextView tvRefreshTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast for itemView already
      // succeeded.
      return new ItemFocusRecomBinding((RelativeLayout) rootView, itemView, ivHead, ivPhoto,
          llPhoto, llTitleArea, tvFocus, tvNickname, tvPlayCount, tvRefreshTime, tvTime, tvTitle);
    }
    // The name comes from the id left by the failed lookup, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
