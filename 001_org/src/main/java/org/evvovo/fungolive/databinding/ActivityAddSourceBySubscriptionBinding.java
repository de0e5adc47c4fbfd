/*
 * Gives typed, non-null references to the seven required views of the
 * activity_add_source_by_subscription layout. inflate loads the layout and passes its root to
 * bind, which looks up each child by id and its expected class. bind builds an instance through
 * the private constructor only once every lookup succeeds. The first id that cannot be found is
 * reported in a NullPointerException, so callers never see a partly filled binding.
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

public final class ActivityAddSourceBySubscriptionBinding implements ViewBinding {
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

  /**
   * Held as an AppCompatTextView, so the view with this id must be that class or a subclass, or
   * bind fails at the assignment with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView imgRefresh;

  @NonNull
  public final ShapeTextView tvSave;

  private ActivityAddSourceBySubscriptionBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etUrl, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgQuestion, @NonNull AppCompatTextView imgRefresh,
      @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.etName = etName;
    this.etUrl = etUrl;
    this.imgClose = imgClose;
    this.imgQuestion = imgQuestion;
    this.imgRefresh = imgRefresh;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSourceBySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSourceBySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it. Attaching
    // happens below, which means a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_add_source_by_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSourceBySubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Example: if etUrl is missing, clTitle and etName are found and id is set to R.id.etUrl. That
    // third lookup returns null, so the break skips the last four and the message names etUrl's
    // resource.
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

      id = R.id.imgRefresh;
      AppCompatTextView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Every one of the seven lookups returned a view. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new ActivityAddSourceBySubscriptionBinding((ScrollView) rootView, clTitle, etName,
          etUrl, imgClose, imgQuestion, imgRefresh, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
