/*
 * Binds the daily_share_dialog layout: a LinearLayout root and eight TextViews, namely btnCancel,
 * tvTitle and six share entries (circle, link, pic, qq, qzone, weixin). inflate creates the view
 * tree and passes its root to bind. bind resolves each TextView by id in declaration order and
 * returns a binding only when all eight exist; otherwise it throws naming the first absent id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class DailyShareDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind's cast requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView liveShareCircle;

  @NonNull
  public final TextView liveShareLink;

  @NonNull
  public final TextView liveSharePic;

  @NonNull
  public final TextView liveShareQq;

  @NonNull
  public final TextView liveShareQzone;

  @NonNull
  public final TextView liveShareWeixin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, after every lookup succeeded, so each field is non-null.
   */
  private DailyShareDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView liveShareCircle, @NonNull TextView liveShareLink,
      @NonNull TextView liveSharePic, @NonNull TextView liveShareQq, @NonNull TextView liveShareQzone,
      @NonNull TextView liveShareWeixin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.liveShareCircle = liveShareCircle;
    this.liveShareLink = liveShareLink;
    this.liveSharePic = liveSharePic;
    this.liveShareQq = liveShareQq;
    this.liveShareQzone = liveShareQzone;
    this.liveShareWeixin = liveShareWeixin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only and the root is added explicitly below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.daily_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyShareDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw, with id still holding the id just
    // tried. For example, if live_share_qq is absent the message names it, and qzone, weixin and
    // tv_title are never searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.live_share_pic;
      TextView liveSharePic = ViewBindings.findChildViewById(rootView, id);
      if (liveSharePic == null) {
        break missingId;
      }

      id = R.id.live_share_qq;
      TextView liveShareQq = ViewBindings.findChildViewById(rootView, id);
      if (liveShareQq == null) {
        break missingId;
      }

      id = R.id.live_share_qzone;
      TextView liveShareQzone = ViewBindings.findChildViewById(rootView, id);
      if (liveShareQzone == null) {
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

      // Reached only after all eight lookups returned views.
      return new DailyShareDialogBinding((LinearLayout) rootView, btnCancel, liveShareCircle,
          liveShareLink, liveSharePic, liveShareQq, liveShareQzone, liveShareWeixin, tvTitle);
    }
    // The numeric id is mapped back to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
