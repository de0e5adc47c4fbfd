/*
 * Binds the activity_dlna layout: a LinearLayout root holding a ProgressWebView with ID dlna_guide
 * and an included title bar with ID title. The title bar is wrapped in a
 * NewLocalplayTitlebarBinding. The inflate overloads lead to bind, which finds the web view first,
 * then the include, and only then builds the nested binding. If either ID is absent, bind throws
 * with that ID's resource name instead of returning.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.ProgressWebView;

public final class ActivityDlnaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWebView dlnaGuide;

  /**
   * Typed wrapper around the included title view; the title bar's children are reached through
   * this nested binding rather than through this class.
   */
  @NonNull
  public final NewLocalplayTitlebarBinding title;

  private ActivityDlnaBinding(@NonNull LinearLayout rootView, @NonNull ProgressWebView dlnaGuide,
      @NonNull NewLocalplayTitlebarBinding title) {
    this.rootView = rootView;
    this.dlnaGuide = dlnaGuide;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDlnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dlna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlnaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ProgressWebView dlnaGuide = ViewBindings.findChildViewById(rootView, R.id.dlna_guide);
      if (dlnaGuide == null) {
        id = R.id.dlna_guide;
        break missingId;
      }
      View title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The nested bind runs only after both lookups succeed, so a missing dlna_guide or title is
      // reported before anything inside the title bar is examined.
      NewLocalplayTitlebarBinding binding_title = NewLocalplayTitlebarBinding.bind(title);
      return new ActivityDlnaBinding((LinearLayout) rootView, dlnaGuide, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
