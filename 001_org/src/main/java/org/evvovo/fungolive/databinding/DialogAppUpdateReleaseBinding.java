/*
 * Binds the release app-update dialog layout. It mirrors the beta binding's six children, but its
 * version label is a ShapeTextView. bind walks the children in declaration order and builds an
 * instance only if each is present and of the declared class. inflate creates the view tree from
 * dialog_app_update_release, optionally adds it to a parent, and then delegates to bind. getRoot
 * returns the ConstraintLayout that bind cast from its argument.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.tencent.smtt.sdk.WebView;

import org.evvovo.fungolive.R;

/**
 * The binding class for the dialog_app_update_release.xml layout file.<br></br>
 */
@SuppressWarnings("all")
public final class DialogAppUpdateReleaseBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgTitle;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  /**
   * The beta binding types this as AppCompatTextView. Here the release layout's tvVersion view
   * must be a ShapeTextView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvVersion;

  @NonNull
  public final WebView webView;

  private DialogAppUpdateReleaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgTitle,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvConfirm,
      @NonNull ShapeTextView tvVersion, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgTitle = imgTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvVersion = tvVersion;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added by
    // hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_update_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateReleaseBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child jumps past the constructor to the throw, with id still holding that
    // child's id. For example, no tvConfirm leaves id at R.id.tvConfirm.
    missingId: {
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      AppCompatImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      ShapeTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All six views are known to be non-null at this point. The cast fails only if the root
      // itself is not a ConstraintLayout.
      return new DialogAppUpdateReleaseBinding((ConstraintLayout) rootView, imgClose, imgTitle,
          tvCancel, tvConfirm, tvVersion, webView);
    }
    // The message names just the first child the lookups failed to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
