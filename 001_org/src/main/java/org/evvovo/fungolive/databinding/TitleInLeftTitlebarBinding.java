/*
 * Binds the title_in_left_titlebar layout, whose root is a RelativeLayout. Two of its children are
 * found by id: a back ImageButton and a title TextView. inflate produces the view tree and, when
 * asked, adds it to a parent before delegating to bind. bind also exposes the root a second time
 * as customtitlebar.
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

public final class TitleInLeftTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * This holds the same object that getRoot returns. bind assigns the root itself to it instead of
   * looking it up.
   */
  @NonNull
  public final RelativeLayout customtitlebar;

  @NonNull
  public final TextView titleName;

  /**
   * Reached only from bind, after both lookups have succeeded.
   */
  private TitleInLeftTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull RelativeLayout customtitlebar,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.customtitlebar = customtitlebar;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleInLeftTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleInLeftTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps the parent's layout params for the root while
    // leaving the attach to the next lines. If attachToParent is true, a parent must be given.
    View root = inflater.inflate(R.layout.title_in_left_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleInLeftTitlebarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.back_button;
      // If back_button is missing, id is still R.id.back_button at the break, and the message
      // names it.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // No lookup is done for this field, so it has no missing-id case. A root of another class
      // throws ClassCastException here.
      RelativeLayout customtitlebar = (RelativeLayout) rootView;

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new TitleInLeftTitlebarBinding((RelativeLayout) rootView, backButton, customtitlebar,
          titleName);
    }
    // This runs only after a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
