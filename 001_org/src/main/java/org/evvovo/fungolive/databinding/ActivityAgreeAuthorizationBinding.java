/*
 * Gives typed, non-null references to the activity_agree_authorization layout, whose root is a
 * LinearLayoutCompat. bind first wraps the included title view in a LayoutTitleBarBinding from the
 * org.brisarex.main.databinding package, then finds the cancel and confirm views. Any missing id
 * stops bind with a NullPointerException naming it.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.brisarex.main.databinding.LayoutTitleBarBinding;
import org.evvovo.fungolive.R;

public final class ActivityAgreeAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding built from the included view rather than the view itself, so the title bar's
   * children are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding includeTitle;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  private ActivityAgreeAuthorizationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutTitleBarBinding includeTitle, @NonNull AppCompatTextView tvCancel,
      @NonNull ShapeTextView tvConfirm) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreeAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreeAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_agree_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreeAuthorizationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Built before tvCancel and tvConfirm are looked up, so it is created even if one of those
      // turns out missing and bind then throws.
      LayoutTitleBarBinding binding_includeTitle = LayoutTitleBarBinding.bind(includeTitle);

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast throws ClassCastException if the root is not a
      // LinearLayoutCompat.
      return new ActivityAgreeAuthorizationBinding((LinearLayoutCompat) rootView,
          binding_includeTitle, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
