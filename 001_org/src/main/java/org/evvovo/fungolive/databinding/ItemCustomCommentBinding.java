/*
 * Binds a comment-row layout: a RelativeLayout root and nineteen child views of mixed widget
 * types, among them two EmojiconTextViews, a CircleImageView and two plain Views. bind looks up
 * the children in a fixed order and calls the private constructor only after all nineteen are
 * found, so every public field of an instance is non-null. Both inflate overloads end in bind, so
 * the same checks apply however the binding is obtained.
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

import com.rockerhieu.emojicon.EmojiconTextView;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.CircleImageView;

public final class ItemCustomCommentBinding implements ViewBinding {
  /**
   * Kept separate from itemView. itemView is found among the descendants, so it is a different
   * RelativeLayout nested inside this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout commentAdArea;

  @NonNull
  public final TextView commentAdDesc;

  @NonNull
  public final ImageView commentAdIcon;

  /**
   * Typed as plain View, so any widget carrying this ID passes the lookup. The same holds for
   * lineView.
   */
  @NonNull
  public final View fillView;

  @NonNull
  public final RelativeLayout itemView;

  /**
   * The view with this ID must be a CircleImageView, or bind throws ClassCastException when it
   * assigns the lookup result.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView loveFlag;

  @NonNull
  public final LinearLayout nameArea;

  /**
   * tvContent and tvName must be EmojiconTextViews in the layout. A plain TextView with either ID
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final EmojiconTextView tvContent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final EmojiconTextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZanText;

  @NonNull
  public final ImageView twoYaerFlag;

  @NonNull
  public final ImageView vipFlag;

  @NonNull
  public final LinearLayout zanLl;

  /**
   * Arguments are matched by position from bind's return statement. Neighbours of the same type,
   * such as ivReply and ivZan or tvTime and tvZanText, would still compile if swapped, but each
   * field would then point at the other view.
   */
  private ItemCustomCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout commentAdArea, @NonNull TextView commentAdDesc,
      @NonNull ImageView commentAdIcon, @NonNull View fillView, @NonNull RelativeLayout itemView,
      @NonNull CircleImageView ivPhoto, @NonNull ImageView ivReply, @NonNull ImageView ivZan,
      @NonNull View lineView, @NonNull ImageView loveFlag, @NonNull LinearLayout nameArea,
      @NonNull EmojiconTextView tvContent, @NonNull TextView tvLocation,
      @NonNull EmojiconTextView tvName, @NonNull TextView tvTime, @NonNull TextView tvZanText,
      @NonNull ImageView twoYaerFlag, @NonNull ImageView vipFlag, @NonNull LinearLayout zanLl) {
    this.rootView = rootView;
    this.commentAdArea = commentAdArea;
    this.commentAdDesc = commentAdDesc;
    this.commentAdIcon = commentAdIcon;
    this.fillView = fillView;
    this.itemView = itemView;
    this.ivPhoto = ivPhoto;
    this.ivReply = ivReply;
    this.ivZan = ivZan;
    this.lineView = lineView;
    this.loveFlag = loveFlag;
    this.nameArea = nameArea;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvZanText = tvZanText;
    this.twoYaerFlag = twoYaerFlag;
    this.vipFlag = vipFlag;
    this.zanLl = zanLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach, so that it returns the row root that bind casts to
    // RelativeLayout. Attaching to the parent is done only through addView below.
    View root = inflater.inflate(R.layout.item_custom_comment, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Every lookup inside the block either succeeds or breaks out. Code after the block runs only
    // on failure, and id then holds the first ID not found.
    missingId: {
      // Lookups run in field order. If comment_ad_area and tv_time are both absent, the break
      // happens here at the first lookup, and only comment_ad_area is reported.
      id = R.id.comment_ad_area;
      LinearLayout commentAdArea = ViewBindings.findChildViewById(rootView, id);
      if (commentAdArea == null) {
        break missingId;
      }

      id = R.id.comment_ad_desc;
      TextView commentAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (commentAdDesc == null) {
        break missingId;
      }

      id = R.id.comment_ad_icon;
      ImageView commentAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentAdIcon == null) {
        break missingId;
      }

      id = R.id.fill_view;
      View fillView = ViewBindings.findChildViewById(rootView, id);
      if (fillView == null) {
        break missingId;
      }

      // This lookup searches the root's descendants, so the root's own ID would not match here,
      // even though both are RelativeLayouts.
      id = R.id.item_view;
      RelativeLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // Example: if iv_photo and tv_name are both missing, the break happens at this sixth lookup
      // with id equal to R.id.iv_photo, and tv_name is never checked.
      CircleImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_reply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.love_flag;
      ImageView loveFlag = ViewBindings.findChildViewById(rootView, id);
      if (loveFlag == null) {
        break missingId;
      }

      id = R.id.name_area;
      LinearLayout nameArea = ViewBindings.findChildViewById(rootView, id);
      if (nameArea == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EmojiconTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EmojiconTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_zan_text;
      TextView tvZanText = ViewBindings.findChildViewById(rootView, id);
      if (tvZanText == null) {
        break missingId;
      }

      id = R.id.two_yaer_flag;
      ImageView twoYaerFlag = ViewBindings.findChildViewById(rootView, id);
      if (twoYaerFlag == null) {
        break missingId;
      }

      id = R.id.vip_flag;
      ImageView vipFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      id = R.id.zan_ll;
      LinearLayout zanLl = ViewBindings.findChildViewById(rootView, id);
      if (zanLl == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      // This is checked only after all nineteen children have been found.
      return new ItemCustomCommentBinding((RelativeLayout) rootView, commentAdArea, commentAdDesc,
          commentAdIcon, fillView, itemView, ivPhoto, ivReply, ivZan, lineView, loveFlag, nameArea,
          tvContent, tvLocation, tvName, tvTime, tvZanText, twoYaerFlag, vipFlag, zanLl);
    }
    // getResourceName gives the full package:type/entry name of the recorded ID, so the message
    // names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
