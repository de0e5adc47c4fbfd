/*
 * Binds one row of R.layout.app_list_item, exposing its icon, name, description, status, download
 * button, content block and divider as typed fields. inflate builds the row, optionally attaching
 * it to a parent, and passes it to bind. bind looks up each child by ID in order and throws a
 * NullPointerException naming the first one absent. The RelativeLayout root fills both rootView
 * and itemTop.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class AppListItemBinding implements ViewBinding {
  /**
   * Same object as itemTop, because bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appDesc;

  @NonNull
  public final TextView appDownloadBtn;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appStatus;

  /**
   * Filled by casting the root in bind, so it refers to the whole row, not to a nested view.
   */
  @NonNull
  public final RelativeLayout itemTop;

  @NonNull
  public final LinearLayout lytContent;

  @NonNull
  public final ImageView viewDivider;

  private AppListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView appDesc,
      @NonNull TextView appDownloadBtn, @NonNull ImageView appIcon, @NonNull TextView appName,
      @NonNull TextView appStatus, @NonNull RelativeLayout itemTop,
      @NonNull LinearLayout lytContent, @NonNull ImageView viewDivider) {
    this.rootView = rootView;
    this.appDesc = appDesc;
    this.appDownloadBtn = appDownloadBtn;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appStatus = appStatus;
    this.itemTop = itemTop;
    this.lytContent = lytContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so that the parent only provides layout params. If
    // attachToParent is true it is added manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the ID of the first missing child
    // in this order: app_desc, app_download_btn, app_icon, app_name, app_status, lyt_content,
    // view_divider.
    missingId: {
      id = R.id.app_desc;
      TextView appDesc = ViewBindings.findChildViewById(rootView, id);
      if (appDesc == null) {
        break missingId;
      }

      id = R.id.app_download_btn;
      TextView appDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDownloadBtn == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_status;
      TextView appStatus = ViewBindings.findChildViewById(rootView, id);
      if (appStatus == null) {
        break missingId;
      }

      // The root is the top item, so it is taken by cast instead of a lookup. A root that is not a
      // RelativeLayout throws ClassCastException here, before lyt_content and view_divider are
      // checked.
      RelativeLayout itemTop = (RelativeLayout) rootView;

      id = R.id.lyt_content;
      LinearLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      ImageView viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casts the root again for rootView, so rootView and itemTop are the same instance.
      return new AppListItemBinding((RelativeLayout) rootView, appDesc, appDownloadBtn, appIcon,
          appName, appStatus, itemTop, lytContent, viewDivider);
    }
    // Turns the missing int ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
