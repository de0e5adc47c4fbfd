/*
 * Binds the web view screen layout: a RelativeLayout root with a ProgressBar, two FrameLayout
 * containers, an included share title bar and a WebView. inflate creates the tree from the layout
 * resource and hands it to bind. bind looks up the five children in a fixed order, wraps the title
 * in ShareTitlebarBinding, and throws naming the first missing id. The fields are final and set
 * once, so a binding always refers to the tree it was built from.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ActivitySystemWebviewMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar emptyview;

  @NonNull
  public final FrameLayout frameFull;

  @NonNull
  public final FrameLayout frameWeb;

  /**
   * Nested binding for the included title layout rather than its bare root view.
   */
  @NonNull
  public final ShareTitlebarBinding title;

  @NonNull
  public final WebView wv;

  private ActivitySystemWebviewMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar emptyview, @NonNull FrameLayout frameFull, @NonNull FrameLayout frameWeb,
      @NonNull ShareTitlebarBinding title, @NonNull WebView wv) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.frameFull = frameFull;
    this.frameWeb = frameWeb;
    this.title = title;
    this.wv = wv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemWebviewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemWebviewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the root is added to it below only
    // if attachToParent is true, so a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_system_webview_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemWebviewMoreBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, for the error message below.
    int id;
    // Each step sets id before its lookup, so the throw after the block can name whichever view
    // was absent.
    missingId: {
      id = R.id.emptyview;
      ProgressBar emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }

      id = R.id.frame_full;
      FrameLayout frameFull = ViewBindings.findChildViewById(rootView, id);
      if (frameFull == null) {
        break missingId;
      }

      id = R.id.frame_web;
      FrameLayout frameWeb = ViewBindings.findChildViewById(rootView, id);
      if (frameWeb == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title's children are checked inside ShareTitlebarBinding.bind, so a view missing there
      // surfaces from that call, not from this block's throw.
      ShareTitlebarBinding binding_title = ShareTitlebarBinding.bind(title);

      id = R.id.wv;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // Assumes the root element is a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivitySystemWebviewMoreBinding((RelativeLayout) rootView, emptyview, frameFull,
          frameWeb, binding_title, wv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
