/*
 * Binds dialog_login_panel, a RelativeLayout root with ten required children: a close ImageView,
 * two container layouts, two TextViews, two more RelativeLayouts and three further ImageViews.
 * inflate builds the view tree and hands it to bind. bind looks up each id in a fixed order, stops
 * at the first absent one and throws with its resource name, so a binding exists only when all ten
 * were found. Callers reach the views through the final fields and the root through getRoot.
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

/**
 * The private constructor is called only from bind, so no field is ever left null.
 */
public final class DialogLoginPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout contentLl;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final TextView loginHint;

  @NonNull
  public final RelativeLayout phoneLogin;

  @NonNull
  public final RelativeLayout phoneloginarea;

  @NonNull
  public final ImageView qqlogin;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final ImageView weixinlogin;

  @NonNull
  public final ImageView xiaomilogin;

  /**
   * Arguments are positional and several share a type. Swapping two RelativeLayouts or two
   * ImageViews would compile yet bind the wrong view, so the order must match the call in bind.
   */
  private DialogLoginPanelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull RelativeLayout contentLl, @NonNull LinearLayout login, @NonNull TextView loginHint,
      @NonNull RelativeLayout phoneLogin, @NonNull RelativeLayout phoneloginarea,
      @NonNull ImageView qqlogin, @NonNull TextView tvAgreement, @NonNull ImageView weixinlogin,
      @NonNull ImageView xiaomilogin) {
    this.rootView = rootView;
    this.close = close;
    this.contentLl = contentLl;
    this.login = login;
    this.loginHint = loginHint;
    this.phoneLogin = phoneLogin;
    this.phoneloginarea = phoneloginarea;
    this.qqlogin = qqlogin;
    this.tvAgreement = tvAgreement;
    this.weixinlogin = weixinlogin;
    this.xiaomilogin = xiaomilogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though attaching is left to the next
    // step. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // This is the first id checked. If close is absent, the other nine are never looked up and
      // the error names close.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The result is cast to the local's declared type. If a different view class sits under
      // content_ll in this layout, the assignment throws ClassCastException instead of taking the
      // missing-id path.
      id = R.id.content_ll;
      RelativeLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.login;
      LinearLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_hint;
      TextView loginHint = ViewBindings.findChildViewById(rootView, id);
      if (loginHint == null) {
        break missingId;
      }

      id = R.id.phoneLogin;
      RelativeLayout phoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogin == null) {
        break missingId;
      }

      id = R.id.phoneloginarea;
      RelativeLayout phoneloginarea = ViewBindings.findChildViewById(rootView, id);
      if (phoneloginarea == null) {
        break missingId;
      }

      id = R.id.qqlogin;
      ImageView qqlogin = ViewBindings.findChildViewById(rootView, id);
      if (qqlogin == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.weixinlogin;
      ImageView weixinlogin = ViewBindings.findChildViewById(rootView, id);
      if (weixinlogin == null) {
        break missingId;
      }

      id = R.id.xiaomilogin;
      ImageView xiaomilogin = ViewBindings.findChildViewById(rootView, id);
      if (xiaomilogin == null) {
        break missingId;
      }

      // The cast fixes the root type: the dialog_login_panel root must be a RelativeLayout.
      return new DialogLoginPanelBinding((RelativeLayout) rootView, close, contentLl, login,
          loginHint, phoneLogin, phoneloginarea, qqlogin, tvAgreement, weixinlogin, xiaomilogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
