/*
 * Binds the item_touping_change_source layout, whose ShapeConstraintLayout root holds two image
 * views, a quality label and a tips text. bind resolves the four children by id in order and
 * throws for the first missing one; the inflate methods create the tree and then call bind.
 * sclParent is not looked up like the other children: it is the root view itself, so sclParent and
 * getRoot return the same object.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class ItemToupingChangeSourceBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgHd;

  @NonNull
  public final AppCompatImageView imgReward;

  /**
   * Same object as rootView, so changing a property through either one changes the single root
   * view.
   */
  @NonNull
  public final ShapeConstraintLayout sclParent;

  @NonNull
  public final ShapeTextView tvQuality;

  @NonNull
  public final AppCompatTextView tvTips;

  private ItemToupingChangeSourceBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView imgHd, @NonNull AppCompatImageView imgReward,
      @NonNull ShapeConstraintLayout sclParent, @NonNull ShapeTextView tvQuality,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.imgHd = imgHd;
    this.imgReward = imgReward;
    this.sclParent = sclParent;
    this.tvQuality = tvQuality;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToupingChangeSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToupingChangeSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent is passed only so the inflater can derive layout
    // params for it.
    View root = inflater.inflate(R.layout.item_touping_change_source, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToupingChangeSourceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgHd;
      AppCompatImageView imgHd = ViewBindings.findChildViewById(rootView, id);
      if (imgHd == null) {
        break missingId;
      }

      id = R.id.imgReward;
      AppCompatImageView imgReward = ViewBindings.findChildViewById(rootView, id);
      if (imgReward == null) {
        break missingId;
      }

      // Taken by casting rather than by id lookup, because findChildViewById searches only the
      // descendants of rootView, not rootView itself. A root that is not a ShapeConstraintLayout
      // fails here, before tvQuality is checked.
      ShapeConstraintLayout sclParent = (ShapeConstraintLayout) rootView;

      id = R.id.tvQuality;
      ShapeTextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Casts the same root a second time, this time for the private rootView field.
      return new ItemToupingChangeSourceBinding((ShapeConstraintLayout) rootView, imgHd, imgReward,
          sclParent, tvQuality, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
