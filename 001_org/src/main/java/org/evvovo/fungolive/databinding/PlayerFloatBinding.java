/*
 * Binds the player_float layout, a FrameLayout root holding a RelativeLayout with id
 * parse_webview_container. inflate creates the views, and bind finds that one child.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerFloatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout parseWebviewContainer;

  private PlayerFloatBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout parseWebviewContainer) {
    this.rootView = rootView;
    this.parseWebviewContainer = parseWebviewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the inflated root, which bind wraps. The manual
    // addView for attachToParent throws if parent is null.
    View root = inflater.inflate(R.layout.player_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerFloatBinding bind(@NonNull View rootView) {
    // Only parse_webview_container is searched, and the exception names it if it is absent. A root
    // that is not a FrameLayout throws ClassCastException when the holder is built.
    int id;
    missingId: {
      id = R.id.parse_webview_container;
      RelativeLayout parseWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (parseWebviewContainer == null) {
        break missingId;
      }

      return new PlayerFloatBinding((FrameLayout) rootView, parseWebviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
