/*
 * Gives typed, non-null references to the six required views of the activity_add_source_by_local
 * layout. The inflate overloads load the layout and pass its root to bind, which finds each child
 * by id in the order the fields are declared. bind calls the private constructor only when all six
 * were found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class ActivityAddSourceByLocalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgQuestion;

  @NonNull
  public final AppCompatTextView tvFile;

  @NonNull
  public final ShapeTextView tvSave;

  private ActivityAddSourceByLocalBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatEditText etName,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgQuestion,
      @NonNull AppCompatTextView tvFile, @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.etName = etName;
    this.imgClose = imgClose;
    this.imgQuestion = imgQuestion;
    this.tvFile = tvFile;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSourceByLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout
    // attributes set on the root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSourceByLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_source_by_local, parent, false);
    // The inflater never attaches the root itself, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSourceByLocalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Example: if etName is absent, clTitle is found and id is then set to R.id.etName. That
    // lookup returns null, and the break skips the remaining four lookups, leaving that id for the
    // message.
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgQuestion;
      AppCompatImageView imgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestion == null) {
        break missingId;
      }

      id = R.id.tvFile;
      AppCompatTextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // All six children were found, so every field is non-null. The cast fails with
      // ClassCastException if the root is not a ScrollView.
      return new ActivityAddSourceByLocalBinding((ScrollView) rootView, clTitle, etName, imgClose,
          imgQuestion, tvFile, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
