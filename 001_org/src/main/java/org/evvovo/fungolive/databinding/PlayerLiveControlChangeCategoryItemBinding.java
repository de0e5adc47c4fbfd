/*
 * Binds the player_live_control_change_category_item row. Its LinearLayout root also serves as
 * layoutItem, and it contains the tv_sub and tv_title TextViews. bind takes the root as the item
 * container, then finds both texts by id before it builds the binding.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerLiveControlChangeCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up: it is the root view, so it is present whenever bind gets a LinearLayout root.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  private PlayerLiveControlChangeCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItem, @NonNull TextView tvSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLiveControlChangeCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLiveControlChangeCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.player_live_control_change_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLiveControlChangeCategoryItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // A ClassCastException here, for a non-LinearLayout root, comes before any lookup and
      // bypasses the missing-id message.
      LinearLayout layoutItem = (LinearLayout) rootView;

      // tv_sub is searched before tv_title, so if both are absent the message names tv_sub.
      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast twice, once for the item field and once for rootView, so both fields
      // refer to the same view.
      return new PlayerLiveControlChangeCategoryItemBinding((LinearLayout) rootView, layoutItem,
          tvSub, tvTitle);
    }
    // Because the root is never searched for, only the two TextView ids can appear in this
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
