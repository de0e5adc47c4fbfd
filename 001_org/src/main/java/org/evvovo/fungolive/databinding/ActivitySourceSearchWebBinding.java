/*
 * Binds the activity_source_search_web layout, whose root is a LinearLayoutCompat, to typed fields
 * for a title ConstraintLayout, two image views and a ProgressWebView. inflate builds the
 * hierarchy, adds it to a parent only on request, and then passes the root to bind. bind looks up
 * each ID in turn and constructs the binding only when all four are found. Otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.ProgressWebView;

public final class ActivitySourceSearchWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ProgressWebView web;

  private ActivitySourceSearchWebBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgClose, @NonNull ProgressWebView web) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceSearchWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceSearchWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root for bind. The parent, when given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_source_search_web, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceSearchWebBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing ID is reported. If clTitle, imgBack and
    // imgClose are found but web is not, id holds R.id.web and the message ends with ":id/web".
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.web;
      ProgressWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayoutCompat.
      return new ActivitySourceSearchWebBinding((LinearLayoutCompat) rootView, clTitle, imgBack,
          imgClose, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
