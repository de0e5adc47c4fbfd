/*
 * Binds the play dialog layout, a LinearLayout holding a text view, an image view and a second
 * text view, to typed fields. Either inflate overload leads to bind, which resolves the three
 * children in order and throws a NullPointerException naming the first one it does not find.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class BlockPlayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView no;

  @NonNull
  public final TextView yes;

  private BlockPlayDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView no, @NonNull TextView yes) {
    this.rootView = rootView;
    this.content = content;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockPlayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params taken from a container; use the three-argument
    // form to have the params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockPlayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_play_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockPlayDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call to the error path
    // below, with id still set to the view that was not found.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.no;
      ImageView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new BlockPlayDialogBinding((LinearLayout) rootView, content, no, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
