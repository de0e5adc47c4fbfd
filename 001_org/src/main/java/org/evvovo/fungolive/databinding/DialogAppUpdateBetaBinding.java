/*
 * Binds the beta app-update dialog layout: a ConstraintLayout root with close and title images,
 * cancel and confirm shape text views, a version label and a WebView from the imported SDK
 * package. Callers either inflate, which builds the view tree and hands it to bind, or call bind
 * on a tree they already hold. bind resolves the six children in a fixed order and creates the
 * binding only when all six are found, so every public field is non-null once an instance exists.
 * Otherwise it throws a NullPointerException naming the id that was absent.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.tencent.smtt.sdk.WebView;

import org.evvovo.fungolive.R;

/**
 * The binding class for the dialog_app_update_beta.xml layout file.<br></br>
 */
@SuppressWarnings("all")
public final class DialogAppUpdateBetaBinding implements ViewBinding {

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

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * This is the SDK WebView class, not android.webkit.WebView, so the view under webView in the
   * layout must be of the SDK class.
   */
  @NonNull
  public final WebView webView;

  private DialogAppUpdateBetaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgTitle,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvConfirm,
      @NonNull AppCompatTextView tvVersion, @NonNull WebView webView) {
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
  public static DialogAppUpdateBetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params from parent
    // without adding it. The addView below attaches it only on request, and that branch throws if
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_app_update_beta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBetaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss, so only one id is reported even when several are absent. For
    // example, with both tvCancel and webView gone, the message names tvCancel.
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
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.webView;
      // The generic result is cast to the declared type on assignment. A view of another class
      // under this id therefore throws ClassCastException instead of the missing-view error.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new DialogAppUpdateBetaBinding((ConstraintLayout) rootView, imgClose, imgTitle,
          tvCancel, tvConfirm, tvVersion, webView);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message is
    // readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
