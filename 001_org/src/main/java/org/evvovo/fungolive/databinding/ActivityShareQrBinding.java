/*
 * Holds typed references to the five child views of the activity_share_qr layout and its
 * RelativeLayout root. Both inflate methods build the tree and pass its root to bind. bind looks
 * up each child in order and fails on the first missing one. A binding exists only after all five
 * lookups succeed, because only bind calls the private constructor.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.ProgressWebView;

public final class ActivityShareQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appname;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleShare;

  /**
   * bind needs an org.melvetor.danmaku.view.ProgressWebView under R.id.wv. Another view type with
   * that id makes the assignment throw ClassCastException.
   */
  @NonNull
  public final ProgressWebView wv;

  private ActivityShareQrBinding(@NonNull RelativeLayout rootView, @NonNull TextView appname,
      @NonNull ImageButton backButton, @NonNull RelativeLayout title, @NonNull TextView titleShare,
      @NonNull ProgressWebView wv) {
    this.rootView = rootView;
    this.appname = appname;
    this.backButton = backButton;
    this.title = title;
    this.titleShare = titleShare;
    this.wv = wv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the new root rather than the parent. addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareQrBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block to the throw below. A full pass returns
    // inside it.
    missingId: {
      id = R.id.appname;
      TextView appname = ViewBindings.findChildViewById(rootView, id);
      if (appname == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_share;
      TextView titleShare = ViewBindings.findChildViewById(rootView, id);
      if (titleShare == null) {
        break missingId;
      }

      id = R.id.wv;
      ProgressWebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityShareQrBinding((RelativeLayout) rootView, appname, backButton, title,
          titleShare, wv);
    }
    // If title_share is absent, id holds R.id.title_share and the message ends with a name of the
    // form package:id/title_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
