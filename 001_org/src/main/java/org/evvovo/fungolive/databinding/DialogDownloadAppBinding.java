/*
 * Binds the dialog_download_app layout, whose root must be a LinearLayoutCompat, to one image view
 * and seven text views. Both inflate overloads produce the view tree and pass it to bind. bind
 * checks the eight children in a fixed order. It either builds the binding with all of them or
 * throws a NullPointerException for the first missing id, and no field changes after construction.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class DialogDownloadAppBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayoutCompat, the class bind casts the root to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is final and non-null after construction, since bind never builds a binding
   * with any of these views absent.
   */
  @NonNull
  public final AppCompatImageView imgApp;

  @NonNull
  public final AppCompatTextView tvAppDeveloper;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvAppPermission;

  @NonNull
  public final AppCompatTextView tvAppPrivacy;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvCancelDownload;

  @NonNull
  public final AppCompatTextView tvStartDownload;

  private DialogDownloadAppBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgApp, @NonNull AppCompatTextView tvAppDeveloper,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvAppPermission,
      @NonNull AppCompatTextView tvAppPrivacy, @NonNull AppCompatTextView tvAppVersion,
      @NonNull AppCompatTextView tvCancelDownload, @NonNull AppCompatTextView tvStartDownload) {
    this.rootView = rootView;
    this.imgApp = imgApp;
    this.tvAppDeveloper = tvAppDeveloper;
    this.tvAppName = tvAppName;
    this.tvAppPermission = tvAppPermission;
    this.tvAppPrivacy = tvAppPrivacy;
    this.tvAppVersion = tvAppVersion;
    this.tvCancelDownload = tvCancelDownload;
    this.tvStartDownload = tvStartDownload;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here; attaching happens through addView,
    // which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_download_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with every view present except tvStartDownload, the seven earlier lookups succeed,
    // id ends as R.id.tvStartDownload, and the message names that id.
    missingId: {
      id = R.id.imgApp;
      AppCompatImageView imgApp = ViewBindings.findChildViewById(rootView, id);
      if (imgApp == null) {
        break missingId;
      }

      id = R.id.tvAppDeveloper;
      AppCompatTextView tvAppDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDeveloper == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppPermission;
      AppCompatTextView tvAppPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPermission == null) {
        break missingId;
      }

      id = R.id.tvAppPrivacy;
      AppCompatTextView tvAppPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPrivacy == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvCancelDownload;
      AppCompatTextView tvCancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDownload == null) {
        break missingId;
      }

      id = R.id.tvStartDownload;
      AppCompatTextView tvStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDownload == null) {
        break missingId;
      }

      // The root cast comes after all child checks, so a root of another class passes every lookup
      // and then throws ClassCastException here.
      return new DialogDownloadAppBinding((LinearLayoutCompat) rootView, imgApp, tvAppDeveloper,
          tvAppName, tvAppPermission, tvAppPrivacy, tvAppVersion, tvCancelDownload,
          tvStartDownload);
    }
    // Resolving the id uses rootView's own Resources, so the error path needs nothing but the view
    // that was passed in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
