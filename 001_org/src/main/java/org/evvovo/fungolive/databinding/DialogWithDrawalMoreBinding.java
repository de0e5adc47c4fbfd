/*
 * Wraps the dialog_with_drawal_more layout, a ConstraintLayout root holding two ShapeViews,
 * svCancel and svReport. Inflation and binding are split so that an existing view tree can also be
 * passed straight to bind. Either way the private constructor runs only after both ids have been
 * found, so both public fields are non-null for the life of the instance.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

public final class DialogWithDrawalMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView svCancel;

  @NonNull
  public final ShapeView svReport;

  private DialogWithDrawalMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeView svCancel, @NonNull ShapeView svReport) {
    this.rootView = rootView;
    this.svCancel = svCancel;
    this.svReport = svReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithDrawalMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithDrawalMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. parent supplies layout params, and attachment happens
    // through addView, so bind still receives the layout root. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_with_drawal_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithDrawalMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first id not found below rootView, with id left naming it. svCancel is
    // searched before svReport.
    missingId: {
      id = R.id.svCancel;
      // findChildViewById returns whatever type the local asks for, so a view under this id that
      // is not a ShapeView fails here with ClassCastException rather than giving null.
      ShapeView svCancel = ViewBindings.findChildViewById(rootView, id);
      if (svCancel == null) {
        break missingId;
      }

      id = R.id.svReport;
      ShapeView svReport = ViewBindings.findChildViewById(rootView, id);
      if (svReport == null) {
        break missingId;
      }

      // Reached only with both views found; the root must be a ConstraintLayout for this cast.
      return new DialogWithDrawalMoreBinding((ConstraintLayout) rootView, svCancel, svReport);
    }
    // If svCancel is present and svReport is not, the message carries the resource name of
    // svReport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
