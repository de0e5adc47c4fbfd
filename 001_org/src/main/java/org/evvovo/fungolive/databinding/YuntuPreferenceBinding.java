/*
 * Binds the views of the yuntu_preference layout: a LinearLayout root holding an icon, a title, a
 * summary and a widget frame, all found by the framework's android.R ids rather than app ids.
 * Callers either use an inflate overload, which creates the tree and passes its root to bind, or
 * call bind on a root they already have. bind looks up each child in turn and throws if any is
 * absent. The resulting object only keeps references to the views.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class YuntuPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Container found by android.R.id.widget_frame; it is typed as a LinearLayout, so the layout
   * must declare that id on a LinearLayout.
   */
  @NonNull
  public final LinearLayout widgetFrame;

  private YuntuPreferenceBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView summary, @NonNull TextView title, @NonNull LinearLayout widgetFrame) {
    this.rootView = rootView;
    this.icon = icon;
    this.summary = summary;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuntuPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuntuPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout's own root and not the parent,
    // while the parent still supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.yuntu_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuntuPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so on a break id names the first missing
    // child; the order icon, summary, title, widget_frame decides which one is reported when
    // several are missing.
    missingId: {
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = android.R.id.widget_frame;
      LinearLayout widgetFrame = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrame == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout, otherwise a ClassCastException is
      // thrown.
      return new YuntuPreferenceBinding((LinearLayout) rootView, icon, summary, title, widgetFrame);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing summary yields
    // "Missing required view with ID: android:id/summary".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
