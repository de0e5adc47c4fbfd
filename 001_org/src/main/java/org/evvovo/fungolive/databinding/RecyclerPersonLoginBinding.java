/*
 * Binds the recycler_person_login layout to an icon and a recommend shape under a ConstraintLayout
 * root. inflate produces the views, and bind checks both IDs before building the binding. If
 * either child is missing, bind throws with that ID's name instead of returning a binding.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

public final class RecyclerPersonLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The view with the spv_recommend ID must be a ShapeView, or the assignment in bind throws.
   */
  @NonNull
  public final ShapeView spvRecommend;

  private RecyclerPersonLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ShapeView spvRecommend) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.spvRecommend = spvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPersonLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent to resolve its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPersonLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new root, which bind needs.
    View root = inflater.inflate(R.layout.recycler_person_login, parent, false);
    // A parent must be supplied when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPersonLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_icon is missing, the block exits before spv_recommend is searched, and id still names
    // iv_icon.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.spv_recommend;
      ShapeView spvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (spvRecommend == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new RecyclerPersonLoginBinding((ConstraintLayout) rootView, ivIcon, spvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
