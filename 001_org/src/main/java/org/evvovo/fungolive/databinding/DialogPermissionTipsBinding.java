/*
 * Gives typed access to the dialog_permission_tips layout: a RelativeLayout root holding an
 * ImageView, a TextView and a RecyclerView. Instances come only from bind, reached directly or via
 * inflate. bind requires all three children to be present before the private constructor runs.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class DialogPermissionTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirmed;

  /**
   * The RecyclerView is exposed as is; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView viewPermission;

  private DialogPermissionTipsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvConfirmed, @NonNull RecyclerView viewPermission) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConfirmed = tvConfirmed;
    this.viewPermission = viewPermission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so bind always receives
    // the layout root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order iv_close, tv_confirmed, view_permission. The first null ends the
    // block with id naming that view; for example, only view_permission is reported when it alone
    // is missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirmed;
      TextView tvConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmed == null) {
        break missingId;
      }

      id = R.id.view_permission;
      RecyclerView viewPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewPermission == null) {
        break missingId;
      }

      return new DialogPermissionTipsBinding((RelativeLayout) rootView, ivClose, tvConfirmed,
          viewPermission);
    }
    // Reaching here means a child was missing; its resource name is put in the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
