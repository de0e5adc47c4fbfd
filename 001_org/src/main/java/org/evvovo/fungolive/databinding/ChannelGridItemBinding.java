/*
 * Wraps a channel_grid_item view tree whose root is a SquareLayout and gives direct access to its
 * image, its name text and a second image under the new_dot id. bind resolves those three children
 * in order and returns a binding holding them. If a child is missing, it throws a
 * NullPointerException carrying the resource name of the first one not found.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.SquareLayout;

public final class ChannelGridItemBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  /**
   * Same ImageView type as itemImage; the two are told apart only by the id used to find them in
   * bind.
   */
  @NonNull
  public final ImageView newDot;

  private ChannelGridItemBinding(@NonNull SquareLayout rootView, @NonNull ImageView itemImage,
      @NonNull TextView itemName, @NonNull ImageView newDot) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.newDot = newDot;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the returned root has no parent and gets only the layout params the
    // inflater can give it without one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelGridItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.itemImage;
      // The lookup returns null rather than throwing when nothing matches, which is why each
      // result is tested before the next lookup.
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.new_dot;
      ImageView newDot = ViewBindings.findChildViewById(rootView, id);
      if (newDot == null) {
        break missingId;
      }

      return new ChannelGridItemBinding((SquareLayout) rootView, itemImage, itemName, newDot);
    }
    // Reached only through a break, so id always names a view that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
