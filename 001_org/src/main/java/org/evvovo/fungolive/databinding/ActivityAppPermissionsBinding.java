/*
 * Gives typed, non-null references to the activity_app_permissions layout, whose root is a
 * ConstraintLayout. bind wraps the included title view in a LayoutTitleBarBinding, then finds the
 * two text views by id. bind returns an instance only when all three were found, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.brisarex.main.databinding.LayoutTitleBarBinding;
import org.evvovo.fungolive.R;

public final class ActivityAppPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included title view, so the title bar's own children are reached
   * through it rather than through this class.
   */
  @NonNull
  public final LayoutTitleBarBinding title;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvStartDownload;

  private ActivityAppPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBarBinding title, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvStartDownload) {
    this.rootView = rootView;
    this.title = title;
    this.tvContent = tvContent;
    this.tvStartDownload = tvStartDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build the root's layout params. Attaching is done by hand
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppPermissionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Example: if this id is absent, the title binding and tvContent already exist and id is
      // R.id.tvStartDownload. The break then reports that name.
      id = R.id.tvStartDownload;
      AppCompatTextView tvStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDownload == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAppPermissionsBinding((ConstraintLayout) rootView, binding_title,
          tvContent, tvStartDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
