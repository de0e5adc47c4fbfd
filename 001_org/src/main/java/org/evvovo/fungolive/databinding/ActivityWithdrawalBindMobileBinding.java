/*
 * Binds the activity_withdrawal_bind_mobile layout: two inputs, an included title bar and three
 * text views under a LinearLayoutCompat root. inflate creates the tree and passes it to bind. bind
 * checks each child in field order, wraps the include in LayoutTitleBarBinding and builds the
 * binding. If any required view is absent, bind throws and names the first one missing. Every
 * field is final and non-null once construction succeeds.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.brisarex.main.databinding.LayoutTitleBarBinding;
import org.evvovo.fungolive.R;

public final class ActivityWithdrawalBindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the framework EditText, while etMobile is an AppCompatEditText. The view behind each
   * id must be assignable to its field type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final LayoutTitleBarBinding includeTitle;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  private ActivityWithdrawalBindMobileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etCode, @NonNull AppCompatEditText etMobile,
      @NonNull LayoutTitleBarBinding includeTitle, @NonNull AppCompatTextView tvConfirm,
      @NonNull TextView tvCount, @NonNull AppCompatTextView tvPrivacy) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.includeTitle = includeTitle;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attaching is done below by addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdrawal_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBindMobileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups. If, for example, etMobile and tvCount are both missing, the block breaks at
    // etMobile, and only that id is reported.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etMobile;
      AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      // Same pattern as the other includes: find the included root as a View, fail by id if
      // absent, then wrap it.
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_includeTitle = LayoutTitleBarBinding.bind(includeTitle);

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // tvCount is required like the rest, although it is only a TextView.
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; any other root class fails here.
      return new ActivityWithdrawalBindMobileBinding((LinearLayoutCompat) rootView, etCode, etMobile,
          binding_includeTitle, tvConfirm, tvCount, tvPrivacy);
    }
    // Names the missing view by resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
