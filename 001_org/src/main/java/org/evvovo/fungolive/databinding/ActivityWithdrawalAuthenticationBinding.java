/*
 * Binds the activity_withdrawal_authentication layout: a LinearLayoutCompat root holding two
 * AppCompatEditText inputs, an included title bar and two AppCompatTextViews. The inflate
 * overloads create the tree and delegate to bind. bind resolves the children in order and wraps
 * the included title in its own binding. A binding is returned only when all five are present;
 * otherwise it throws with the first missing id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.brisarex.main.databinding.LayoutTitleBarBinding;
import org.evvovo.fungolive.R;

public final class ActivityWithdrawalAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etIdNumber;

  @NonNull
  public final AppCompatEditText etName;

  /**
   * A nested binding of a type from another package, holding the included title bar's views.
   */
  @NonNull
  public final LayoutTitleBarBinding includeTitle;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  private ActivityWithdrawalAuthenticationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etIdNumber, @NonNull AppCompatEditText etName,
      @NonNull LayoutTitleBarBinding includeTitle, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvPrivacy) {
    this.rootView = rootView;
    this.etIdNumber = etIdNumber;
    this.etName = etName;
    this.includeTitle = includeTitle;
    this.tvConfirm = tvConfirm;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching the root.
   */
  @NonNull
  public static ActivityWithdrawalAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root proper layout params without attaching it. The attach, if
    // requested, is the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_withdrawal_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalAuthenticationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order, so both edit texts are checked before the title include.
    missingId: {
      id = R.id.etIdNumber;
      AppCompatEditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // The include is found as a plain View and only then wrapped, so a missing include is
      // reported by this id, before LayoutTitleBarBinding.bind runs.
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before tvConfirm and tvPrivacy are looked up, so the nested binding is built even
      // when a later view turns out to be missing.
      LayoutTitleBarBinding binding_includeTitle = LayoutTitleBarBinding.bind(includeTitle);

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; the cast throws ClassCastException otherwise.
      return new ActivityWithdrawalAuthenticationBinding((LinearLayoutCompat) rootView, etIdNumber,
          etName, binding_includeTitle, tvConfirm, tvPrivacy);
    }
    // Reports the resource name of the id that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
