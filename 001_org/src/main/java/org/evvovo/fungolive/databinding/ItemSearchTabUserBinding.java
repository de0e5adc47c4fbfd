/*
 * Binds the item_search_tab_user layout, a ConstraintLayout row, and exposes its twelve child
 * views as final public fields so they are looked up only once. inflate builds the view tree and
 * hands its root to bind. bind looks up every required id in a fixed order, then either constructs
 * the binding or throws naming the first id it could not find. The root stays private and is
 * reached through getRoot.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;
import org.evvovo.v3.view.CircleImageView;
import org.evvovo.v3.view.ShortVideoHeadView;

public final class ItemSearchTabUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one field shows or hides those views together.
   */
  @NonNull
  public final Group groupChannel;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ShortVideoHeadView ivPhoto;

  @NonNull
  public final ShapeView spvAttention;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUserMessage;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWatchCount;

  /**
   * Typed only as View, so any widget at view_click satisfies the lookup; the same holds for
   * viewUserClick below.
   */
  @NonNull
  public final View viewClick;

  @NonNull
  public final View viewUserClick;

  private ItemSearchTabUserBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupChannel,
      @NonNull CircleImageView ivAvatar, @NonNull ShortVideoHeadView ivPhoto,
      @NonNull ShapeView spvAttention, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvUpdateTime, @NonNull TextView tvUserMessage, @NonNull TextView tvUserName,
      @NonNull TextView tvWatchCount, @NonNull View viewClick, @NonNull View viewUserClick) {
    this.rootView = rootView;
    this.groupChannel = groupChannel;
    this.ivAvatar = ivAvatar;
    this.ivPhoto = ivPhoto;
    this.spvAttention = spvAttention;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUserMessage = tvUserMessage;
    this.tvUserName = tvUserName;
    this.tvWatchCount = tvWatchCount;
    this.viewClick = viewClick;
    this.viewUserClick = viewUserClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTabUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTabUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that parent. false
    // leaves attaching to the addView below, which runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_tab_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTabUserBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it holding the id that failed. For
      // example, if tv_time is absent, the five lookups before it succeed and id equals
      // R.id.tv_time when control leaves the block.
      id = R.id.group_channel;
      Group groupChannel = ViewBindings.findChildViewById(rootView, id);
      if (groupChannel == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // The view at iv_photo must be a ShortVideoHeadView or a subclass, despite the iv prefix;
      // otherwise the typed assignment throws ClassCastException.
      ShortVideoHeadView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.spv_attention;
      ShapeView spvAttention = ViewBindings.findChildViewById(rootView, id);
      if (spvAttention == null) {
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

      id = R.id.tv_updateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_user_message;
      TextView tvUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMessage == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_WatchCount;
      TextView tvWatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchCount == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      id = R.id.view_user_click;
      View viewUserClick = ViewBindings.findChildViewById(rootView, id);
      if (viewUserClick == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemSearchTabUserBinding((ConstraintLayout) rootView, groupChannel, ivAvatar,
          ivPhoto, spvAttention, tvName, tvTime, tvUpdateTime, tvUserMessage, tvUserName,
          tvWatchCount, viewClick, viewUserClick);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
