/*
 * Holds typed references into the recycler_home_loveshow layout, whose root is a CardView with
 * iv_head, iv_icon, spv_status and tv_name inside it. Either inflate overload creates the tree and
 * passes it to bind. bind resolves the four ids in that order and throws a NullPointerException
 * naming the first one it cannot find. It then wraps the root and children in a new instance.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

public final class RecyclerHomeLoveshowBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a CardView, the type the layout's root must have.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShapeView spvStatus;

  @NonNull
  public final AppCompatTextView tvName;

  private RecyclerHomeLoveshowBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivHead, @NonNull AppCompatImageView ivIcon,
      @NonNull ShapeView spvStatus, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivIcon = ivIcon;
    this.spvStatus = spvStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHomeLoveshowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching mean the root's layout_ attributes get no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHomeLoveshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the CardView root rather than parent. A true
    // attachToParent then adds it via addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_home_loveshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHomeLoveshowBinding bind(@NonNull View rootView) {
    // findChildViewById searches rootView's descendants. A view with this id of a class other than
    // AppCompatImageView throws ClassCastException at this assignment.
    AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.iv_head);
    if (ivHead == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_head);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
    if (ivIcon == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // spv_status must be the ShapeView from org.evvovo.common.widget, not another shape view class.
    ShapeView spvStatus = ViewBindings.findChildViewById(rootView, R.id.spv_status);
    if (spvStatus == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.spv_status);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    if (tvName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The CardView cast runs only after all four lookups pass.
    return new RecyclerHomeLoveshowBinding((CardView) rootView, ivHead, ivIcon, spvStatus, tvName);
  }
}
