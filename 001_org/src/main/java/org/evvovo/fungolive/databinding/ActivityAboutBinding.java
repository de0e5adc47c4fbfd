/*
 * Gives typed, non-null references to the views of the activity_about layout. Either inflate
 * overload loads the layout and passes its root to bind. bind looks up each required child in a
 * fixed order and wraps the included title view in its own binding. Only after that does it call
 * the private constructor. If any child is missing, bind throws a NullPointerException naming the
 * first id not found, so a returned instance always has every field set, and all fields are final.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout checkupdate;

  @NonNull
  public final ConstraintLayout contactUs;

  @NonNull
  public final AppCompatImageView imgNewVersion;

  @NonNull
  public final ConstraintLayout llLicense;

  @NonNull
  public final ConstraintLayout question;

  @NonNull
  public final ConstraintLayout share;

  @NonNull
  public final ShapeTextView stvNewVersion;

  /**
   * A nested binding built from the included title view, not the view itself, so the title bar's
   * own children are reached through it.
   */
  @NonNull
  public final NewTitlebarBinding title;

  @NonNull
  public final AppCompatTextView tvNotHaveNewVersion;

  @NonNull
  public final AppCompatTextView version;

  private ActivityAboutBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout checkupdate, @NonNull ConstraintLayout contactUs,
      @NonNull AppCompatImageView imgNewVersion, @NonNull ConstraintLayout llLicense,
      @NonNull ConstraintLayout question, @NonNull ConstraintLayout share,
      @NonNull ShapeTextView stvNewVersion, @NonNull NewTitlebarBinding title,
      @NonNull AppCompatTextView tvNotHaveNewVersion, @NonNull AppCompatTextView version) {
    this.rootView = rootView;
    this.checkupdate = checkupdate;
    this.contactUs = contactUs;
    this.imgNewVersion = imgNewVersion;
    this.llLicense = llLicense;
    this.question = question;
    this.share = share;
    this.stvNewVersion = stvNewVersion;
    this.title = title;
    this.tvNotHaveNewVersion = tvNotHaveNewVersion;
    this.version = version;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Example: if the layout lacks R.id.share, the first five lookups succeed and id still holds
    // R.id.share when the break runs. The message then ends with that resource's name, such as
    // ...:id/share.
    missingId: {
      id = R.id.checkupdate;
      // findChildViewById searches the root's descendants and returns null when none has the id. A
      // view that has the id but is of another class fails this assignment with ClassCastException
      // instead.
      ConstraintLayout checkupdate = ViewBindings.findChildViewById(rootView, id);
      if (checkupdate == null) {
        break missingId;
      }

      id = R.id.contact_us;
      ConstraintLayout contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.imgNewVersion;
      AppCompatImageView imgNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (imgNewVersion == null) {
        break missingId;
      }

      id = R.id.llLicense;
      ConstraintLayout llLicense = ViewBindings.findChildViewById(rootView, id);
      if (llLicense == null) {
        break missingId;
      }

      id = R.id.question;
      ConstraintLayout question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.share;
      ConstraintLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.stvNewVersion;
      ShapeTextView stvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (stvNewVersion == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      NewTitlebarBinding binding_title = NewTitlebarBinding.bind(title);

      id = R.id.tvNotHaveNewVersion;
      AppCompatTextView tvNotHaveNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNotHaveNewVersion == null) {
        break missingId;
      }

      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a ScrollView.
      return new ActivityAboutBinding((ScrollView) rootView, checkupdate, contactUs, imgNewVersion,
          llLicense, question, share, stvNewVersion, binding_title, tvNotHaveNewVersion, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
