/*
 * Binds the layout item_source_switch: a ConstraintLayout root with an image view and two text
 * views, and clContent, which refers to the root itself rather than a child. The inflate methods
 * create the tree and call bind, which casts the root, finds the three children by ID in order and
 * throws on the first one absent. Callers use clContent and getRoot interchangeably, since both
 * hold the same object.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ItemSourceSwitchBinding implements ViewBinding {
  /**
   * Same object as clContent; kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView imgCheckView;

  @NonNull
  public final AppCompatTextView tvConfigChannelCount;

  @NonNull
  public final AppCompatTextView tvConfigName;

  private ItemSourceSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView imgCheckView,
      @NonNull AppCompatTextView tvConfigChannelCount, @NonNull AppCompatTextView tvConfigName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imgCheckView = imgCheckView;
    this.tvConfigChannelCount = tvConfigChannelCount;
    this.tvConfigName = tvConfigName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with a null parent; the caller adds the root later.
   */
  @NonNull
  public static ItemSourceSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params; addView runs afterwards when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static ItemSourceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_source_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The root is taken as clContent without any lookup, so clContent can never be the reported
      // missing ID; a root that is not a ConstraintLayout throws ClassCastException here before
      // any child is checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Children are checked in the order imgCheckView, tvConfigChannelCount, tvConfigName, and
      // the first absent one ends the search.
      id = R.id.imgCheckView;
      AppCompatImageView imgCheckView = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckView == null) {
        break missingId;
      }

      id = R.id.tvConfigChannelCount;
      AppCompatTextView tvConfigChannelCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigChannelCount == null) {
        break missingId;
      }

      id = R.id.tvConfigName;
      AppCompatTextView tvConfigName = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigName == null) {
        break missingId;
      }

      return new ItemSourceSwitchBinding((ConstraintLayout) rootView, clContent, imgCheckView,
          tvConfigChannelCount, tvConfigName);
    }
    // getResourceName yields a name like package:id/tvConfigName, naming the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
