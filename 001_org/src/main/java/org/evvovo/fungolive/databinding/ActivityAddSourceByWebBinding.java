/*
 * Gives typed, non-null references to the seven required views of the activity_add_source_by_web
 * layout. Both inflate overloads end in bind, which searches the root for each child by id in
 * declaration order. bind passes the views to the private constructor only if none is missing, and
 * otherwise throws a NullPointerException with the resource name of the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

/**
 * Only bind creates instances, so holding one means the root was a ScrollView and all seven
 * children were found with their expected classes.
 */
public final class ActivityAddSourceByWebBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etUrl;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgQuestion;

  @NonNull
  public final ShapeTextView tvOpenWeb;

  @NonNull
  public final ShapeTextView tvSave;

  private ActivityAddSourceByWebBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etUrl, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgQuestion, @NonNull ShapeTextView tvOpenWeb,
      @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.etName = etName;
    this.etUrl = etUrl;
    this.imgClose = imgClose;
    this.imgQuestion = imgQuestion;
    this.tvOpenWeb = tvOpenWeb;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSourceByWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSourceByWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching is done manually below,
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_source_by_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSourceByWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Example: if tvOpenWeb is missing, the first five lookups succeed and id is set to
    // R.id.tvOpenWeb. When that lookup returns null, the break skips tvSave, and the thrown
    // message names tvOpenWeb's resource.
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

      id = R.id.etUrl;
      AppCompatEditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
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

      id = R.id.tvOpenWeb;
      // A view with this id that is not a ShapeTextView fails the assignment with
      // ClassCastException instead of being reported as missing.
      ShapeTextView tvOpenWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenWeb == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new ActivityAddSourceByWebBinding((ScrollView) rootView, clTitle, etName, etUrl,
          imgClose, imgQuestion, tvOpenWeb, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
