/*
 * Holds typed references to the eight child views of the activity_signin layout and its
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind finds each child by
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find. Only
 * bind calls the private constructor, so every field of an instance is non-null.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ActivitySigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText authcode;

  @NonNull
  public final Button authcodebtn;

  @NonNull
  public final RelativeLayout llInput;

  @NonNull
  public final TextView loginOtherTv;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final EditText phonenumber;

  /**
   * resetbtn is a RelativeLayout, not a Button, so the layout must declare that type under
   * R.id.resetbtn.
   */
  @NonNull
  public final RelativeLayout resetbtn;

  /**
   * Private, so an instance exists only after bind has found all eight children.
   */
  private ActivitySigninBinding(@NonNull LinearLayout rootView, @NonNull EditText authcode,
      @NonNull Button authcodebtn, @NonNull RelativeLayout llInput, @NonNull TextView loginOtherTv,
      @NonNull EditText password, @NonNull TextView passwordText, @NonNull EditText phonenumber,
      @NonNull RelativeLayout resetbtn) {
    this.rootView = rootView;
    this.authcode = authcode;
    this.authcodebtn = authcodebtn;
    this.llInput = llInput;
    this.loginOtherTv = loginOtherTv;
    this.password = password;
    this.passwordText = passwordText;
    this.phonenumber = phonenumber;
    this.resetbtn = resetbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because LayoutInflater would otherwise return the parent instead of the
    // new root that bind needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    // Each lookup below runs in turn, and the first null jumps past the return to the throw.
    missingId: {
      id = R.id.authcode;
      EditText authcode = ViewBindings.findChildViewById(rootView, id);
      if (authcode == null) {
        break missingId;
      }

      id = R.id.authcodebtn;
      Button authcodebtn = ViewBindings.findChildViewById(rootView, id);
      if (authcodebtn == null) {
        break missingId;
      }

      id = R.id.ll_input;
      RelativeLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.login_other_tv;
      TextView loginOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherTv == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_text;
      TextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.phonenumber;
      EditText phonenumber = ViewBindings.findChildViewById(rootView, id);
      if (phonenumber == null) {
        break missingId;
      }

      id = R.id.resetbtn;
      RelativeLayout resetbtn = ViewBindings.findChildViewById(rootView, id);
      if (resetbtn == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivitySigninBinding((LinearLayout) rootView, authcode, authcodebtn, llInput,
          loginOtherTv, password, passwordText, phonenumber, resetbtn);
    }
    // Example: with password_text absent, the four earlier lookups succeed, id holds
    // R.id.password_text, and the message ends with a name of the form package:id/password_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
