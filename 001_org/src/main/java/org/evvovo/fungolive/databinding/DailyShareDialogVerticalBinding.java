/*
 * Binds the daily_share_dialog_vertical layout: a RelativeLayout root holding ivClose,
 * ivShareImage, tvTitle and the circle, link, qq and weixin share TextViews. Callers go through
 * either inflate overload, which passes the new root to bind. bind looks up the seven children by
 * id in declaration order and builds the binding if every one exists, else throws naming the first
 * missing id.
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

public final class DailyShareDialogVerticalBinding implements ViewBinding {
  /**
   * What getRoot returns; bind's cast to RelativeLayout fails with ClassCastException for a root
   * of another type.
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
   * Called only from bind, after each lookup returned a view.
   */
  private DailyShareDialogVerticalBinding(@NonNull RelativeLayout rootView,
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
  public static DailyShareDialogVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyShareDialogVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is attached with addView instead,
    // which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.daily_share_dialog_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyShareDialogVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // On the first null lookup, control breaks out here with id still set to that view's id. If
    // tv_title alone were missing, the six earlier lookups would succeed and tv_title would be
    // named.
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

      return new DailyShareDialogVerticalBinding((RelativeLayout) rootView, ivClose, ivShareImage,
          liveShareCircle, liveShareLink, liveShareQq, liveShareWeixin, tvTitle);
    }
    // The numeric id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
