/*
 * Binds the recycler_horizontal_hot_favorite layout, whose root is a CardView, to fifteen typed
 * child references. The inflate overloads build the view tree and always finish through bind. bind
 * looks each child up by ID in a fixed order and passes all of them to the private constructor in
 * one step. If any child is absent, no binding is made: the method throws, naming the first
 * missing ID in that order. Callers may then read the public fields directly, and getRoot returns
 * the CardView that was passed in or inflated.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.NiceImageView;
import org.evvovo.fungolive.R;
import org.evvovo.v4.widget.RoundHeadView;

public final class RecyclerHorizontalHotFavoriteBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This is a child card found by the card_top ID, a separate view from rootView even though both
   * are CardViews.
   */
  @NonNull
  public final CardView cardTop;

  /**
   * clChannel and clUser are two separate containers, each looked up by its own ID and each
   * required for binding to succeed.
   */
  @NonNull
  public final ConstraintLayout clChannel;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final NiceImageView ivChannelHead;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final RoundHeadView ivIcon;

  @NonNull
  public final AppCompatImageView ivIconDiy;

  @NonNull
  public final AppCompatImageView ivIconLive;

  @NonNull
  public final NiceImageView ivUserHead;

  @NonNull
  public final AppCompatTextView tvChannelName;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  private RecyclerHorizontalHotFavoriteBinding(@NonNull CardView rootView,
      @NonNull CardView cardTop, @NonNull ConstraintLayout clChannel,
      @NonNull ConstraintLayout clUser, @NonNull NiceImageView ivChannelHead,
      @NonNull AppCompatImageView ivHead, @NonNull RoundHeadView ivIcon,
      @NonNull AppCompatImageView ivIconDiy, @NonNull AppCompatImageView ivIconLive,
      @NonNull NiceImageView ivUserHead, @NonNull AppCompatTextView tvChannelName,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.cardTop = cardTop;
    this.clChannel = clChannel;
    this.clUser = clUser;
    this.ivChannelHead = ivChannelHead;
    this.ivHead = ivHead;
    this.ivIcon = ivIcon;
    this.ivIconDiy = ivIconDiy;
    this.ivIconLive = ivIconLive;
    this.ivUserHead = ivUserHead;
    this.tvChannelName = tvChannelName;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHorizontalHotFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHorizontalHotFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching here would make inflate return
    // the parent instead of the new root.
    View root = inflater.inflate(R.layout.recycler_horizontal_hot_favorite, parent, false);
    // Callers must supply a parent whenever this flag is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHorizontalHotFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labelled block early skips the constructor and falls through to the throw, with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.card_top;
      // Each typed local is checked at assignment, so a view with the right ID but an incompatible
      // class throws ClassCastException here instead of being skipped.
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.cl_channel;
      ConstraintLayout clChannel = ViewBindings.findChildViewById(rootView, id);
      if (clChannel == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.iv_channel_head;
      NiceImageView ivChannelHead = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelHead == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // ivIcon must be a RoundHeadView, unlike the plain AppCompatImageView used for iv_head,
      // iv_icon_diy and iv_icon_live.
      id = R.id.iv_icon;
      RoundHeadView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_diy;
      AppCompatImageView ivIconDiy = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDiy == null) {
        break missingId;
      }

      id = R.id.iv_icon_live;
      AppCompatImageView ivIconLive = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLive == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      NiceImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      AppCompatTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views; the cast requires the bound
      // root itself to be a CardView.
      return new RecyclerHorizontalHotFavoriteBinding((CardView) rootView, cardTop, clChannel,
          clUser, ivChannelHead, ivHead, ivIcon, ivIconDiy, ivIconLive, ivUserHead, tvChannelName,
          tvMessage, tvName, tvTime, tvTitle, tvUserName);
    }
    // With iv_icon_live missing, for example, the eight earlier lookups pass, id is
    // R.id.iv_icon_live, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
