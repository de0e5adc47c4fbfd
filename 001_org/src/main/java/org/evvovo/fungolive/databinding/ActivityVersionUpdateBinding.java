/*
 * Wraps the views of the activity_version_update layout in one object with typed fields, so
 * callers reach the progress bar, the included title bar and the web view without repeated
 * lookups. Both inflate overloads create the layout and pass its root to bind. bind checks each
 * required child in turn and either returns a ready binding or throws.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.ProgressWebView;

public final class ActivityVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar emptyview;

  /**
   * Holds the binding of an included layout rather than a plain view; bind builds it from the
   * included root before looking up wv.
   */
  @NonNull
  public final NewTitlebarBinding title;

  @NonNull
  public final ProgressWebView wv;

  private ActivityVersionUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar emptyview, @NonNull NewTitlebarBinding title,
      @NonNull ProgressWebView wv) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.title = title;
    this.wv = wv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit that parent. Passing
    // false leaves attaching to the check below, and attachToParent true needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and each one stores its id first, so a break reports exactly the
    // view that was not found.
    missingId: {
      id = R.id.emptyview;
      ProgressBar emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      NewTitlebarBinding binding_title = NewTitlebarBinding.bind(title);

      id = R.id.wv;
      ProgressWebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of another type fails here with
      // ClassCastException rather than with the message below.
      return new ActivityVersionUpdateBinding((RelativeLayout) rootView, emptyview, binding_title,
          wv);
    }
    // Turns the numeric id into its full resource name, so the exception names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
