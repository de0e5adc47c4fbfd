/*
 * Binds a horizontal episode item: a ConstraintLayout root containing a ShapeConstraintLayout and
 * three ShapeTextViews. inflate produces the row and bind looks up the four children in order,
 * throwing a NullPointerException with the first missing ID. The private constructor is reached
 * only when all four are present, so each field of an instance is non-null.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class ItemEpisodesHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout sclContent;

  @NonNull
  public final ShapeTextView stvStatus;

  /**
   * tvTime and tvTitle are ShapeTextViews, like stvStatus. A plain TextView with either ID makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvTime;

  @NonNull
  public final ShapeTextView tvTitle;

  private ItemEpisodesHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout sclContent, @NonNull ShapeTextView stvStatus,
      @NonNull ShapeTextView tvTime, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.sclContent = sclContent;
    this.stvStatus = stvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodesHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodesHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the item root that bind expects.
    // addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_episodes_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodesHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The first null lookup exits the block with id unchanged after it. If stvStatus and tvTime
    // are both missing, only stvStatus is reported.
    missingId: {
      id = R.id.sclContent;
      // This searches the root's descendants for sclContent. A matching view that is not a
      // ShapeConstraintLayout throws ClassCastException.
      ShapeConstraintLayout sclContent = ViewBindings.findChildViewById(rootView, id);
      if (sclContent == null) {
        break missingId;
      }

      id = R.id.stvStatus;
      ShapeTextView stvStatus = ViewBindings.findChildViewById(rootView, id);
      if (stvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ShapeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a ConstraintLayout throws ClassCastException
      // even though all four children were found.
      return new ItemEpisodesHorizontalBinding((ConstraintLayout) rootView, sclContent, stvStatus,
          tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
