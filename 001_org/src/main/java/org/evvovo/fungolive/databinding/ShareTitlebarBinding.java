/*
 * Binds the share title bar layout: its root plus five public views, one of which, customtitlebar,
 * is the root itself and not a separate child. The inflate overloads inflate the layout and
 * delegate to bind. bind looks up the four real children in order, stops at the first one absent
 * from the layout, and reports that view's resource name in a NullPointerException. The fields are
 * final and are set once by the private constructor.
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

public final class ShareTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appname;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView close;

  /**
   * This is the same object as rootView, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final RelativeLayout customtitlebar;

  @NonNull
  public final TextView titleShare;

  private ShareTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull TextView appname,
      @NonNull ImageButton backButton, @NonNull TextView close,
      @NonNull RelativeLayout customtitlebar, @NonNull TextView titleShare) {
    this.rootView = rootView;
    this.appname = appname;
    this.backButton = backButton;
    this.close = close;
    this.customtitlebar = customtitlebar;
    this.titleShare = titleShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it.
    // Attaching happens separately through addView, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.share_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareTitlebarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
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

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // No lookup happens here because findChildViewById searches only the views below the root,
      // so the root cannot be found by its own id. id is left at R.id.close, but this step cannot
      // break out, so that value is not reported from here.
      RelativeLayout customtitlebar = (RelativeLayout) rootView;

      id = R.id.title_share;
      TextView titleShare = ViewBindings.findChildViewById(rootView, id);
      if (titleShare == null) {
        break missingId;
      }

      // Both casts apply to the same rootView, so the rootView and customtitlebar fields end up
      // holding one object.
      return new ShareTitlebarBinding((RelativeLayout) rootView, appname, backButton, close,
          customtitlebar, titleShare);
    }
    // The message carries the full resource name of the view whose lookup failed, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
