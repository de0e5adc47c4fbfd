/*
 * Binds the custom channel item layout, whose root is a SquareLayout, to fields for a plain View,
 * an ImageView and a TextView. Callers inflate through either inflate overload or hand an existing
 * view to bind. Both paths end in the same lookups, run in order, which stop with a
 * NullPointerException at the first id missing from the tree.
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

public final class ChannelCustomItemBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  /**
   * Typed only as View, so the lookup accepts whatever widget the layout uses for this id.
   */
  @NonNull
  public final View centerview;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView textItem;

  private ChannelCustomItemBinding(@NonNull SquareLayout rootView, @NonNull View centerview,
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
  public static ChannelCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_custom_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws, so pass a parent whenever
      // attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelCustomItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.centerview;
      // findChildViewById searches only below rootView, so an id set on the root itself would not
      // match here.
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

      // The cast throws ClassCastException if the view given to bind is not a SquareLayout.
      return new ChannelCustomItemBinding((SquareLayout) rootView, centerview, imgItem, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
