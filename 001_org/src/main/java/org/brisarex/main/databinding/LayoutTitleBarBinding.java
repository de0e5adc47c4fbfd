/*
 * View binding for the title-bar layout. inflate creates the layout, and bind finds the back
 * ImageView and the title TextView under the root and wraps them together with the RelativeLayout
 * root. If either child view is missing, binding stops with a NullPointerException that names the
 * missing resource id.
 */
package org.brisarex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.brisarex.main.R;

/**
 * Binding for layout_title_bar: the shared title bar (back button and title) that screens include.
 */
public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTitlebarBack;

  @NonNull
  public final TextView tvTitlebarTitle;

  private LayoutTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTitlebarBack,
      @NonNull TextView tvTitlebarTitle) {
    this.rootView = rootView;
    this.ivTitlebarBack = ivTitlebarBack;
    this.tvTitlebarTitle = tvTitlebarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand, so the root returned is
    // the layout itself. Passing attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump out with id still holding the resource being
    // searched for, so one throw covers both views.
    missingId: {
      id = R.id.iv_titlebar_back;
      ImageView ivTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitlebarBack == null) {
        break missingId;
      }
      id = R.id.tv_titlebar_title;
      TextView tvTitlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarTitle == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a RelativeLayout.
      return new LayoutTitleBarBinding((RelativeLayout) rootView, ivTitlebarBack, tvTitlebarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
