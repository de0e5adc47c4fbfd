/*
 * Wraps the inflated title bar layout as an object holding its root view and three required
 * children: the text view appname and the image buttons backButton and ringButton. Both inflate
 * overloads inflate the layout and pass the result to bind. bind looks up each child by id in a
 * fixed order and builds the instance only when all of them are found. Otherwise it throws, naming
 * the first id that is missing. The fields are final and are set once in the private constructor.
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

public final class ShakeTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appname;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton ringButton;

  private ShakeTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull TextView appname,
      @NonNull ImageButton backButton, @NonNull ImageButton ringButton) {
    this.rootView = rootView;
    this.appname = appname;
    this.backButton = backButton;
    this.ringButton = ringButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShakeTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShakeTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the inflated root rather than the parent.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.shake_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShakeTitlebarBinding bind(@NonNull View rootView) {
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

      id = R.id.ring_button;
      ImageButton ringButton = ViewBindings.findChildViewById(rootView, id);
      if (ringButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is anything other than a
      // RelativeLayout.
      return new ShakeTitlebarBinding((RelativeLayout) rootView, appname, backButton, ringButton);
    }
    // id still holds the value set just before the failed lookup. For example, a missing back
    // button gives a message ending in the resource name for back_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
