/*
 * Binds the dialog_source_config_edit layout: a LinearLayoutCompat root holding four text views,
 * one each for copy, delete, edit and make-top. The inflate overloads create the view tree and
 * pass it to bind. bind checks the children in the order tvCopy, tvDelete, tvEdit, tvMakeTop. It
 * returns the binding only when all four exist. Otherwise it throws a NullPointerException naming
 * the first missing one.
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

import org.evvovo.fungolive.R;

public final class DialogSourceConfigEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvMakeTop;

  private DialogSourceConfigEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvEdit, @NonNull AppCompatTextView tvMakeTop) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvMakeTop = tvMakeTop;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSourceConfigEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSourceConfigEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. The separate addView
    // attaches the view when asked and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_source_config_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSourceConfigEditBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block and skips the constructor call,
    // leaving id set to the failing ID.
    missingId: {
      id = R.id.tvCopy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // This lookup runs only when the first three succeeded. For example, a missing tvEdit stops
      // at the check above and tvMakeTop is never looked up.
      id = R.id.tvMakeTop;
      AppCompatTextView tvMakeTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeTop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // LinearLayoutCompat.
      return new DialogSourceConfigEditBinding((LinearLayoutCompat) rootView, tvCopy, tvDelete,
          tvEdit, tvMakeTop);
    }
    // The numeric ID is converted back to its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
