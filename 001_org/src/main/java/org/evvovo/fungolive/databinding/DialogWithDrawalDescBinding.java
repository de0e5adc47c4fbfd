/*
 * Wraps the dialog_with_drawal_desc layout, whose ConstraintLayout root must hold two
 * AppCompatTextViews, tvConfirm and tvTitle. Both inflate overloads go through bind, the only
 * caller of the private constructor, so an instance exists only once both ids have been found
 * below the root.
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

import org.evvovo.fungolive.R;

public final class DialogWithDrawalDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogWithDrawalDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithDrawalDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithDrawalDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate. parent lends only layout params, and the addView
    // below keeps the value handed to bind as the layout root instead of parent. A caller passing
    // true must supply a non-null parent.
    View root = inflater.inflate(R.layout.dialog_with_drawal_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithDrawalDescBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup in progress, so a break on a null result leaves the missing id
    // for the message below. tvConfirm is checked before tvTitle.
    missingId: {
      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogWithDrawalDescBinding((ConstraintLayout) rootView, tvConfirm, tvTitle);
    }
    // For example, a layout that has tvConfirm but no tvTitle reaches this line with id equal to
    // R.id.tvTitle, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
