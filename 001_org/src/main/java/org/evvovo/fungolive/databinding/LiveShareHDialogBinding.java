/*
 * Binds the live_share_h_dialog layout: a LinearLayout root with eight TextView children, namely
 * btn_cancel, tv_title and six live_share_ entries. inflate builds the tree and hands it to bind,
 * which looks up the children in a fixed order. bind stops at the first missing child and throws a
 * NullPointerException naming it; otherwise it builds the binding through the private constructor,
 * and every field is then non-null.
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

public final class LiveShareHDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eight children are declared as TextView, so callers can set text on any of them without a
   * cast.
   */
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
   * Argument order must match the call in bind; all eight children are TextView, so a swapped pair
   * would still compile and bind the wrong views.
   */
  private LiveShareHDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView liveShareCircle, @NonNull TextView liveShareLink,
      @NonNull TextView liveSharePic, @NonNull TextView liveShareQq,
      @NonNull TextView liveShareQzone, @NonNull TextView liveShareWeixin,
      @NonNull TextView tvTitle) {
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
  public static LiveShareHDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveShareHDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root; a true attachToParent then calls
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_share_h_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveShareHDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Every lookup sets id first, so the code after the block can report which one failed.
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

      // tv_title is the same id constant used by LayoutSourcePlayerCastBinding; the search covers
      // only this root's descendants.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all lookups succeed; a root of another type throws
      // ClassCastException.
      return new LiveShareHDialogBinding((LinearLayout) rootView, btnCancel, liveShareCircle,
          liveShareLink, liveSharePic, liveShareQq, liveShareQzone, liveShareWeixin, tvTitle);
    }
    // Example: if live_share_qq is missing, the first four lookups have passed, id is
    // R.id.live_share_qq, and the message ends with package:id/live_share_qq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
