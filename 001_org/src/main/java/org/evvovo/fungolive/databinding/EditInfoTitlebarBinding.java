/*
 * Binds the edit_info_titlebar layout: a RelativeLayout title bar holding a back button, a save
 * label and a title text. The inflate overloads build the tree and feed it to bind, which finds
 * three children by id and takes the fourth field directly from the root. Callers then use the
 * fields to set text and listeners.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class EditInfoTitlebarBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView backButton;

  /**
   * Same object as rootView, set by bind from the root itself, so it is never null and never part
   * of the missing-view check.
   */
  public final RelativeLayout customtitlebar;

  public final TextView save;

  public final TextView titleName;

  private EditInfoTitlebarBinding(RelativeLayout rootView, TextView backButton,
      RelativeLayout customtitlebar, TextView save, TextView titleName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.customtitlebar = customtitlebar;
    this.save = save;
    this.titleName = titleName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInfoTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInfoTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, and with attachToParent true it must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.edit_info_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInfoTitlebarBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to the shared error below.
    int id;
    missingId: {
      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // No lookup happens here, so this step can never break out of the block, and only
      // back_button, save and title_name can raise the missing-view error.
      RelativeLayout customtitlebar = (RelativeLayout) rootView;

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new EditInfoTitlebarBinding((RelativeLayout) rootView, backButton, customtitlebar,
          save, titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
