/*
 * Binds the item_liketab_select layout, a ConstraintLayout around a single ShapeView, to a typed
 * field. inflate builds the tree and hands it to bind, which resolves that one child or throws
 * naming its id.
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

public final class ItemLiketabSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView spvName;

  private ItemLiketabSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeView spvName) {
    this.rootView = rootView;
    this.spvName = spvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiketabSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiketabSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_liketab_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiketabSelectBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block or id variable, and R.id.spv_name is used
    // directly for both the lookup and the error name.
    ShapeView spvName = (ShapeView) ViewBindings.findChildViewById(rootView, R.id.spv_name);
    if (spvName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.spv_name);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemLiketabSelectBinding((ConstraintLayout) rootView, spvName);
  }
}
