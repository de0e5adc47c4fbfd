/*
 * Exposes the views of the channel_custom_item_other layout: a SquareLayout root with a View, an
 * ImageView and a TextView under it, found by the same three ids and types as in
 * ChannelCustomItemBinding. Inflation and binding follow one path. inflate builds the tree without
 * attaching it and may then add it to the parent. bind checks each child and either builds the
 * instance or throws.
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

public final class ChannelCustomItemOtherBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final View centerview;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView textItem;

  /**
   * Private, so every instance comes from bind after all three views were found, which is what
   * keeps the NonNull fields from holding null.
   */
  private ChannelCustomItemOtherBinding(@NonNull SquareLayout rootView, @NonNull View centerview,
      @NonNull ImageView imgItem, @NonNull TextView textItem) {
    this.rootView = rootView;
    this.centerview = centerview;
    this.imgItem = imgItem;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelCustomItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelCustomItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params while still returning the root itself.
    View root = inflater.inflate(R.layout.channel_custom_item_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelCustomItemOtherBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Example: if img_item is absent, id holds R.id.img_item when the block is left, and text_item
    // is never looked up.
    missingId: {
      id = R.id.centerview;
      View centerview = ViewBindings.findChildViewById(rootView, id);
      if (centerview == null) {
        break missingId;
      }

      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.text_item;
      TextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      return new ChannelCustomItemOtherBinding((SquareLayout) rootView, centerview, imgItem,
          textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
