/*
 * Binds the recycler_person_grid layout to an icon, a dot shape and a name text under a
 * ConstraintLayout root. Both inflate paths end in bind, which looks up the three IDs in order and
 * constructs the binding only when every one is found. A missing child stops the lookups and
 * raises a NullPointerException naming its ID.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

public final class RecyclerPersonGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Must be a ShapeView; a view with the spv_dot ID of any other class fails the assignment with
   * ClassCastException.
   */
  @NonNull
  public final ShapeView spvDot;

  @NonNull
  public final TextView tvName;

  private RecyclerPersonGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ShapeView spvDot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.spvDot = spvDot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPersonGridBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, and its XML layout parameters are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPersonGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is held false so that inflate returns the new root and not the parent.
    View root = inflater.inflate(R.layout.recycler_person_grid, parent, false);
    // When the flag is true, the parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPersonGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before every lookup, so when spv_dot is absent the block exits with id equal
    // to R.id.spv_dot and tv_name goes unchecked.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.spv_dot;
      ShapeView spvDot = ViewBindings.findChildViewById(rootView, id);
      if (spvDot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout, or the cast throws ClassCastException.
      return new RecyclerPersonGridBinding((ConstraintLayout) rootView, ivIcon, spvDot, tvName);
    }
    // Converts the failing numeric ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
