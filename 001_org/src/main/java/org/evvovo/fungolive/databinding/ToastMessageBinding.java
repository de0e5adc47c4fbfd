/*
 * Binds the toast_message layout, whose root is a CardView. Three children are found by id: an
 * ImageView, a LinearLayout for the title and a TextView for the content. inflate builds the tree,
 * adds it to a parent only on request, and then calls bind. bind also exposes the root a second
 * time as layoutContent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ToastMessageBinding implements ViewBinding {
  /**
   * The root is exposed as CardView through getRoot. bind casts the given view to that class, so a
   * layout with a different root fails there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTitle;

  /**
   * The same CardView instance as rootView, because bind assigns the root here without a lookup.
   */
  @NonNull
  public final CardView layoutContent;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field can be null.
   */
  private ToastMessageBinding(@NonNull CardView rootView, @NonNull ImageView ivTitle,
      @NonNull CardView layoutContent, @NonNull LinearLayout layoutTitle,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the CardView take layout params for that parent type
    // without being attached yet. Attaching with a null parent is not possible.
    View root = inflater.inflate(R.layout.toast_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.iv_title;
      // If iv_title is missing, the break happens with id at R.id.iv_title, before the root is
      // cast.
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, which is not the
      // missing-view error.
      CardView layoutContent = (CardView) rootView;

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // This is the last lookup. Reaching the constructor means iv_title, layout_title and
      // tv_content were all found.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ToastMessageBinding((CardView) rootView, ivTitle, layoutContent, layoutTitle,
          tvContent);
    }
    // The message carries the full resource name of whichever id was being searched when the break
    // happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
