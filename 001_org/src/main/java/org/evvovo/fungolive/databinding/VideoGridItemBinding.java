/*
 * Binds a grid item layout rooted at a LinearLayout that holds three ImageViews, four TextViews
 * and a RelativeLayout. bind resolves each of them once and keeps it in a public final field. Both
 * inflate overloads inflate without attaching, add the root to a given parent if asked, and pass
 * the result to bind. bind checks the eight ids in a fixed order and stops at the first absent
 * one, throwing a NullPointerException with that id's resource name. Only when all eight are found
 * does it call the private constructor.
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

public final class VideoGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topicImg;

  @NonNull
  public final TextView topicInfon1;

  @NonNull
  public final TextView topicInfon2;

  @NonNull
  public final TextView topicLike;

  @NonNull
  public final ImageView topicLikeImg;

  @NonNull
  public final ImageView topicTag;

  @NonNull
  public final TextView topicTitle;

  /**
   * upArea is a child RelativeLayout, separate from the LinearLayout root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout upArea;

  private VideoGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView topicImg,
      @NonNull TextView topicInfon1, @NonNull TextView topicInfon2, @NonNull TextView topicLike,
      @NonNull ImageView topicLikeImg, @NonNull ImageView topicTag, @NonNull TextView topicTitle,
      @NonNull RelativeLayout upArea) {
    this.rootView = rootView;
    this.topicImg = topicImg;
    this.topicInfon1 = topicInfon1;
    this.topicInfon2 = topicInfon2;
    this.topicLike = topicLike;
    this.topicLikeImg = topicLikeImg;
    this.topicTag = topicTag;
    this.topicTitle = topicTitle;
    this.upArea = upArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied, so whoever adds the root
    // to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below. A true attachToParent with a null parent fails
    // at that call.
    View root = inflater.inflate(R.layout.video_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoGridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is topic_img, topic_infon1, topic_infon2, topic_like, topic_like_img, topic_tag,
    // topic_title, up_area. If topic_like_img and topic_title are both missing, the search breaks
    // at topic_like_img, so only that one is reported. topic_title shows up only on a later bind
    // once topic_like_img exists.
    missingId: {
      id = R.id.topic_img;
      ImageView topicImg = ViewBindings.findChildViewById(rootView, id);
      if (topicImg == null) {
        break missingId;
      }

      id = R.id.topic_infon1;
      TextView topicInfon1 = ViewBindings.findChildViewById(rootView, id);
      if (topicInfon1 == null) {
        break missingId;
      }

      id = R.id.topic_infon2;
      TextView topicInfon2 = ViewBindings.findChildViewById(rootView, id);
      if (topicInfon2 == null) {
        break missingId;
      }

      id = R.id.topic_like;
      TextView topicLike = ViewBindings.findChildViewById(rootView, id);
      if (topicLike == null) {
        break missingId;
      }

      id = R.id.topic_like_img;
      ImageView topicLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (topicLikeImg == null) {
        break missingId;
      }

      id = R.id.topic_tag;
      ImageView topicTag = ViewBindings.findChildViewById(rootView, id);
      if (topicTag == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.up_area;
      // The generic lookup is cast to RelativeLayout when it is assigned. A view of another class
      // under up_area throws ClassCastException rather than being reported as missing.
      RelativeLayout upArea = ViewBindings.findChildViewById(rootView, id);
      if (upArea == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new VideoGridItemBinding((LinearLayout) rootView, topicImg, topicInfon1, topicInfon2,
          topicLike, topicLikeImg, topicTag, topicTitle, upArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
