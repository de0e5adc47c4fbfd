/*
 * Binds the phone-binding dialog layout: close and avatar images, two text views, and the
 * RelativeLayout root, which is exposed twice, as getRoot and as loginPopLayout. Both inflate
 * overloads delegate to bind. bind resolves the four child ids in order and stops at the first one
 * absent, throwing a NullPointerException with its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

/**
 * Instances exist only through bind, and the private constructor receives views that bind has
 * already checked.
 */
@SuppressWarnings("all")
public final class DialogBindPhoneBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView loginHint;

  /**
   * This points to the same object as rootView, taken from the root and not looked up by id.
   */
  @NonNull
  public final RelativeLayout loginPopLayout;

  @NonNull
  public final TextView tvGotBind;

  private DialogBindPhoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView ivAvatar, @NonNull TextView loginHint,
      @NonNull RelativeLayout loginPopLayout, @NonNull TextView tvGotBind) {
    this.rootView = rootView;
    this.close = close;
    this.ivAvatar = ivAvatar;
    this.loginHint = loginHint;
    this.loginPopLayout = loginPopLayout;
    this.tvGotBind = tvGotBind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, the root's layout params come from no container. Passing attachToParent
    // true in that case throws at addView.
    View root = inflater.inflate(R.layout.dialog_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order sets which id a failure reports. If close is missing, nothing after it is
      // checked.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.login_hint;
      TextView loginHint = ViewBindings.findChildViewById(rootView, id);
      if (loginHint == null) {
        break missingId;
      }

      // Taking the root here leaves id unchanged. Because the next lookup overwrites id before any
      // break, a missing tvGotBind is still reported under its own name.
      RelativeLayout loginPopLayout = (RelativeLayout) rootView;

      id = R.id.tvGotBind;
      TextView tvGotBind = ViewBindings.findChildViewById(rootView, id);
      if (tvGotBind == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind received a root that is not a
      // RelativeLayout.
      return new DialogBindPhoneBinding((RelativeLayout) rootView, close, ivAvatar, loginHint, loginPopLayout, tvGotBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
