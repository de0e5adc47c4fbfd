/*
 * Binds the views of the activity_signin_set_code layout to typed final fields so callers can
 * reach them without their own findViewById calls. Callers either inflate the layout through one
 * of the inflate methods, which pass the new root to bind, or hand an already inflated root
 * straight to bind. bind looks up two EditText, one ImageView and five TextView children under a
 * LinearLayout root and throws at the first one it cannot find.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ActivitySigninSetCodeBinding implements ViewBinding {
  /**
   * Outermost view of the layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPw;

  @NonNull
  public final ImageView passwordView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivitySigninSetCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPw, @NonNull ImageView passwordView, @NonNull TextView tvAgreement,
      @NonNull TextView tvCount, @NonNull TextView tvGoLogin, @NonNull TextView tvNext,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPw = etPw;
    this.passwordView = passwordView;
    this.tvAgreement = tvAgreement;
    this.tvCount = tvCount;
    this.tvGoLogin = tvGoLogin;
    this.tvNext = tvNext;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigninSetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninSetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false, so a given parent only supplies layout
    // parameters and attaching happens below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_signin_set_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninSetCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first absent
    // view in this order.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_pw;
      EditText etPw = ViewBindings.findChildViewById(rootView, id);
      if (etPw == null) {
        break missingId;
      }

      id = R.id.password_view;
      ImageView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySigninSetCodeBinding((LinearLayout) rootView, etCode, etPw, passwordView,
          tvAgreement, tvCount, tvGoLogin, tvNext, tvTip);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing et_pw is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
