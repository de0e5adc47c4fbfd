/*
 * Binds the channel_grid_new_box_item layout, a RelativeLayout root with an image, a name text and
 * a second image below it. Unlike the other fields, itemView is not searched for: bind takes it
 * from the root itself, so itemView and getRoot return the same object. Both inflate overloads
 * reach bind, which throws a NullPointerException naming the first child id it cannot find.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ChannelGridNewBoxItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  /**
   * Refers to the same object as rootView, as set in bind.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final ImageView newDot;

  private ChannelGridNewBoxItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemImage, @NonNull TextView itemName, @NonNull RelativeLayout itemView,
      @NonNull ImageView newDot) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemView = itemView;
    this.newDot = newDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelGridNewBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelGridNewBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since it receives the new root through
    // addView.
    View root = inflater.inflate(R.layout.channel_grid_new_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelGridNewBoxItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, since findChildViewById searches only the descendants
      // of rootView and never matches the root itself.
      RelativeLayout itemView = (RelativeLayout) rootView;

      id = R.id.new_dot;
      ImageView newDot = ViewBindings.findChildViewById(rootView, id);
      if (newDot == null) {
        break missingId;
      }

      // The root is cast twice, once here and once for itemView, and both end up as the same
      // RelativeLayout.
      return new ChannelGridNewBoxItemBinding((RelativeLayout) rootView, itemImage, itemName,
          itemView, newDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
