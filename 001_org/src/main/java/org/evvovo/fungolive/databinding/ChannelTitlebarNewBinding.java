/*
 * Binds the channel_titlebar_new layout, a RelativeLayout root with a text view and two image
 * buttons. inflate creates the tree and may add it to the given parent. bind then finds each child
 * by id and either returns a binding holding them all or throws a NullPointerException naming the
 * first id not found.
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

public final class ChannelTitlebarNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appname;

  /**
   * The lookup in bind is generic and the type is checked only on assignment, so a different
   * widget type under back_button ends in a ClassCastException there.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton changeBtn;

  private ChannelTitlebarNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView appname,
      @NonNull ImageButton backButton, @NonNull ImageButton changeBtn) {
    this.rootView = rootView;
    this.appname = appname;
    this.backButton = backButton;
    this.changeBtn = changeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelTitlebarNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelTitlebarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_titlebar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelTitlebarNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The three lookups run in the order appname, back_button, change_btn, and the first that
    // fails decides which id is reported.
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

      id = R.id.change_btn;
      ImageButton changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      return new ChannelTitlebarNewBinding((RelativeLayout) rootView, appname, backButton,
          changeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
