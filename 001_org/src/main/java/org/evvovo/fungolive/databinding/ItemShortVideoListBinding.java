/*
 * Binds item_short_video_list, a LinearLayout row whose sixteen child views, from layout
 * containers to image and text views, become final public fields. inflate creates the tree and
 * calls bind, which looks up each id in a fixed order inside a labelled block. The first null
 * lookup breaks out and a NullPointerException names that id; otherwise the private constructor
 * stores all sixteen views. getRoot returns the LinearLayout root itself, which is not among those
 * fields.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.CircleImageView;

public final class ItemShortVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout comLl;

  /**
   * Typed as FrameLayout, so the view at frame_play_layout must be a FrameLayout or a subclass, or
   * the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final FrameLayout framePlayLayout;

  /**
   * This CircleImageView comes from the org.melvetor.danmaku.view package, a different class from
   * the org.evvovo.v3.view CircleImageView used in the search user row. The view at
   * iv_author_photo must be the danmaku one or a subclass.
   */
  @NonNull
  public final CircleImageView ivAuthorPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvComCount;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZanCount;

  @NonNull
  public final TextView tvschedule;

  @NonNull
  public final RelativeLayout videoLl;

  @NonNull
  public final RelativeLayout zanLl;

  private ItemShortVideoListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout comLl,
      @NonNull FrameLayout framePlayLayout, @NonNull CircleImageView ivAuthorPhoto,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPlayIcon, @NonNull ImageView ivShare,
      @NonNull ImageView ivZan, @NonNull RelativeLayout rlBottom, @NonNull TextView tvAuthorName,
      @NonNull TextView tvComCount, @NonNull TextView tvFocus, @NonNull TextView tvTitle,
      @NonNull TextView tvZanCount, @NonNull TextView tvschedule, @NonNull RelativeLayout videoLl,
      @NonNull RelativeLayout zanLl) {
    this.rootView = rootView;
    this.comLl = comLl;
    this.framePlayLayout = framePlayLayout;
    this.ivAuthorPhoto = ivAuthorPhoto;
    this.ivPhoto = ivPhoto;
    this.ivPlayIcon = ivPlayIcon;
    this.ivShare = ivShare;
    this.ivZan = ivZan;
    this.rlBottom = rlBottom;
    this.tvAuthorName = tvAuthorName;
    this.tvComCount = tvComCount;
    this.tvFocus = tvFocus;
    this.tvTitle = tvTitle;
    this.tvZanCount = tvZanCount;
    this.tvschedule = tvschedule;
    this.videoLl = videoLl;
    this.zanLl = zanLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached. The addView
    // below runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_short_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortVideoListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // Sixteen lookups run in field order from com_ll to zan_ll. Each step assigns id first, so a
      // break carries the failing id and skips every lookup after it.
      id = R.id.com_ll;
      RelativeLayout comLl = ViewBindings.findChildViewById(rootView, id);
      if (comLl == null) {
        break missingId;
      }

      id = R.id.frame_play_layout;
      FrameLayout framePlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (framePlayLayout == null) {
        break missingId;
      }

      id = R.id.iv_author_photo;
      CircleImageView ivAuthorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // Here iv_photo is a plain ImageView, while the search user row binds the same id name as a
      // ShortVideoHeadView. Each binding reads the view from its own layout.
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_com_count;
      TextView tvComCount = ViewBindings.findChildViewById(rootView, id);
      if (tvComCount == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zan_count;
      TextView tvZanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZanCount == null) {
        break missingId;
      }

      id = R.id.tvschedule;
      TextView tvschedule = ViewBindings.findChildViewById(rootView, id);
      if (tvschedule == null) {
        break missingId;
      }

      id = R.id.video_ll;
      RelativeLayout videoLl = ViewBindings.findChildViewById(rootView, id);
      if (videoLl == null) {
        break missingId;
      }

      id = R.id.zan_ll;
      RelativeLayout zanLl = ViewBindings.findChildViewById(rootView, id);
      if (zanLl == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two of the same type,
      // such as two of the six TextViews, would still compile but bind the wrong views.
      return new ItemShortVideoListBinding((LinearLayout) rootView, comLl, framePlayLayout,
          ivAuthorPhoto, ivPhoto, ivPlayIcon, ivShare, ivZan, rlBottom, tvAuthorName, tvComCount,
          tvFocus, tvTitle, tvZanCount, tvschedule, videoLl, zanLl);
    }
    // Reached only after a break, so id is the first missing one. For example, with rl_bottom
    // absent, the seven lookups before it succeed and the message names rl_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
