/*
 * Binds the daily_share_dialog_horizontal layout: a RelativeLayout root with ivClose and
 * ivShareImage ImageViews, a tvTitle TextView and four share TextViews for circle, link, qq and
 * weixin. The inflate overloads produce the root and hand it to bind. bind finds the seven
 * children by id in order and returns a binding holding them, or throws naming the first id it
 * could not find. The fields and ids match the vertical binding; only the inflated layout resource
 * differs.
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

public final class DailyShareDialogHorizontalBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so the layout root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShareImage;

  @NonNull
  public final TextView liveShareCircle;

  @NonNull
  public final TextView liveShareLink;

  @NonNull
  public final TextView liveShareQq;

  @NonNull
  public final TextView liveShareWeixin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances are made only by bind once all seven views are found.
   */
  private DailyShareDialogHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivShareImage, @NonNull TextView liveShareCircle,
      @NonNull TextView liveShareLink, @NonNull TextView liveShareQq,
      @NonNull TextView liveShareWeixin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivShareImage = ivShareImage;
    this.liveShareCircle = liveShareCircle;
    this.liveShareLink = liveShareLink;
    this.liveShareQq = liveShareQq;
    this.liveShareWeixin = liveShareWeixin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyShareDialogHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyShareDialogHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches with addView, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.daily_share_dialog_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyShareDialogHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the code after this block with id left at the failing view, and
    // later ids are not checked. For example, a missing iv_shareImage is reported after iv_close
    // was found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_shareImage;
      ImageView ivShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImage == null) {
        break missingId;
      }

      id = R.id.live_share_circle;
      TextView liveShareCircle = ViewBindings.findChildViewById(rootView, id);
      if (liveShareCircle == null) {
        break missingId;
      }

      id = R.id.live_share_link;
      TextView liveShareLink = ViewBindings.findChildViewById(rootView, id);
      if (liveShareLink == null) {
        break missingId;
      }

      id = R.id.live_share_qq;
      TextView liveShareQq = ViewBindings.findChildViewById(rootView, id);
      if (liveShareQq == null) {
        break missingId;
      }

      id = R.id.live_share_weixin;
      TextView liveShareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (liveShareWeixin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DailyShareDialogHorizontalBinding((RelativeLayout) rootView, ivClose, ivShareImage,
          liveShareCircle, liveShareLink, liveShareQq, liveShareWeixin, tvTitle);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
