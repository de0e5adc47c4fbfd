/*
 * Binds the recycler_mask_float_task_item_top layout to four children under a ConstraintLayout
 * root. inflate creates the views and ends in bind. bind finds the icon, the check shape and the
 * two texts by ID in a fixed order. The binding is built only when all four children are present;
 * otherwise bind throws with the resource name of the first one missing. The children use the
 * plain ImageView and TextView types, so any subclass with those IDs also satisfies the lookups.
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

public final class RecyclerMaskFloatTaskItemTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as ShapeView; a view with the spv_check ID of another class makes the lookup assignment
   * throw ClassCastException.
   */
  @NonNull
  public final ShapeView spvCheck;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  private RecyclerMaskFloatTaskItemTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ShapeView spvCheck, @NonNull TextView tvMessage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.spvCheck = spvCheck;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerMaskFloatTaskItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML layout parameters of the root are not applied, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerMaskFloatTaskItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the new root, which is what bind
    // requires.
    View root = inflater.inflate(R.layout.recycler_mask_float_task_item_top, parent, false);
    // A true flag requires a parent, because addView is called on it without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerMaskFloatTaskItemTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step overwrites id before its lookup; if tv_message is missing, the icon and check
    // succeed and the throw below reports tv_message.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.spv_check;
      ShapeView spvCheck = ViewBindings.findChildViewById(rootView, id);
      if (spvCheck == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All four lookups have returned views here; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new RecyclerMaskFloatTaskItemTopBinding((ConstraintLayout) rootView, ivIcon, spvCheck,
          tvMessage, tvName);
    }
    // The full resource name is resolved only on failure, so successful binds never touch
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
