/*
 * Binds the recycler_horizontal_ranking layout, rooted at a CardView, to thirteen typed child
 * references. inflate builds the views, and bind resolves each required child by ID before the
 * private constructor stores them as final fields. The lookups run one after another in a set
 * order, and the first miss aborts with a NullPointerException that carries that ID's resource
 * name. The child set matches the hot favourite binding except for the ranking image and ranking
 * text, with no user container, user head or title.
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

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.common.widget.NiceImageView;
import org.evvovo.fungolive.R;
import org.evvovo.v4.widget.RoundHeadView;

public final class RecyclerHorizontalRankingBinding implements ViewBinding {
  /**
   * Returned by getRoot; the field itself stays private so the root cannot be reassigned or
   * reached by another name.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final ConstraintLayout clChannel;

  /**
   * imgRanking and tvRanking are looked up by IDs spelled exactly as these field names, unlike the
   * snake_case IDs of the other children.
   */
  @NonNull
  public final AppCompatImageView imgRanking;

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
  public final AppCompatTextView tvChannelName;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * tvRanking is typed as ShapeTextView, so the view with that ID must be of that class or the
   * lookup's assignment fails.
   */
  @NonNull
  public final ShapeTextView tvRanking;

  @NonNull
  public final AppCompatTextView tvTime;

  private RecyclerHorizontalRankingBinding(@NonNull CardView rootView, @NonNull CardView cardTop,
      @NonNull ConstraintLayout clChannel, @NonNull AppCompatImageView imgRanking,
      @NonNull NiceImageView ivChannelHead, @NonNull AppCompatImageView ivHead,
      @NonNull RoundHeadView ivIcon, @NonNull AppCompatImageView ivIconDiy,
      @NonNull AppCompatImageView ivIconLive, @NonNull AppCompatTextView tvChannelName,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvName,
      @NonNull ShapeTextView tvRanking, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.cardTop = cardTop;
    this.clChannel = clChannel;
    this.imgRanking = imgRanking;
    this.ivChannelHead = ivChannelHead;
    this.ivHead = ivHead;
    this.ivIcon = ivIcon;
    this.ivIconDiy = ivIconDiy;
    this.ivIconLive = ivIconLive;
    this.tvChannelName = tvChannelName;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvRanking = tvRanking;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHorizontalRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false flag: the root comes back detached, and its XML layout parameters are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHorizontalRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is held at false so that inflate returns the new root and not the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.recycler_horizontal_ranking, parent, false);
    // A true flag with a null parent reaches addView on null, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHorizontalRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After each lookup id holds that child's ID, so whichever check breaks out leaves id naming
    // the first absent view.
    missingId: {
      id = R.id.card_top;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.cl_channel;
      ConstraintLayout clChannel = ViewBindings.findChildViewById(rootView, id);
      if (clChannel == null) {
        break missingId;
      }

      // The resource name checked here is R.id.imgRanking, so renaming the ID requires matching
      // the camel-case spelling used in the lookup.
      id = R.id.imgRanking;
      AppCompatImageView imgRanking = ViewBindings.findChildViewById(rootView, id);
      if (imgRanking == null) {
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

      // With tvRanking missing, eleven lookups succeed first, id stays R.id.tvRanking, and tv_time
      // is never examined.
      id = R.id.tvRanking;
      ShapeTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only after all thirteen children were found; a root that is not a CardView throws
      // ClassCastException at this cast.
      return new RecyclerHorizontalRankingBinding((CardView) rootView, cardTop, clChannel,
          imgRanking, ivChannelHead, ivHead, ivIcon, ivIconDiy, ivIconLive, tvChannelName,
          tvMessage, tvName, tvRanking, tvTime);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
