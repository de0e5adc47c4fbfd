/*
 * Binds the four child views of the item_text_chain layout to final fields under a FrameLayout
 * root: an image, a name label and two further images. The inflate methods build the view tree and
 * pass its root to bind. bind looks up each child in order and either returns a complete binding
 * or throws for the first child that is absent.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ItemTextChainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView ivTagHot;

  @NonNull
  public final ImageView newDot;

  private ItemTextChainBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemImage,
      @NonNull TextView itemName, @NonNull ImageView ivTagHot, @NonNull ImageView newDot) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.ivTagHot = ivTagHot;
    this.newDot = newDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextChainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the inflated root carries no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_chain, parent, false);
    // Requires a non-null parent when attachToParent is true; the inflation above never attaches
    // on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextChainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookup order is itemImage, itemName, iv_tag_hot, new_dot; when several are missing, the
    // earliest in this order is the one reported.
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

      id = R.id.iv_tag_hot;
      ImageView ivTagHot = ViewBindings.findChildViewById(rootView, id);
      if (ivTagHot == null) {
        break missingId;
      }

      id = R.id.new_dot;
      ImageView newDot = ViewBindings.findChildViewById(rootView, id);
      if (newDot == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other view type fails this cast with a
      // ClassCastException.
      return new ItemTextChainBinding((FrameLayout) rootView, itemImage, itemName, ivTagHot,
          newDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
