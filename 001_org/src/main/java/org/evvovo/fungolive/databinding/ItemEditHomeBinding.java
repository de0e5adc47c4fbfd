/*
 * Binds the edit-home row layout: a RelativeLayout root with three ImageViews and one TextView.
 * bind casts the root and looks up the four children in order, and any that is missing raises a
 * NullPointerException naming its ID. Only bind calls the private constructor, so each field of an
 * instance is non-null, and itemView is the same object as rootView.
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

public final class ItemEditHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView. bind takes it by casting, because lookups search only
   * below the root.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvName;

  private ItemEditHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull ImageView ivTop,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivTop = ivTop;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so that it returns the row root rather than the parent.
    // attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_edit_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    RelativeLayout itemView = (RelativeLayout) rootView;

    int id;
    // The first null lookup leaves the block with id still set. For example, if iv_edit and
    // tv_name are both missing, only iv_edit is named.
    missingId: {
      id = R.id.iv_delete;
      // This lookup searches descendants of the root. A view with this ID that is not an ImageView
      // causes ClassCastException.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemView, so getRoot() and itemView
      // refer to the same view.
      return new ItemEditHomeBinding((RelativeLayout) rootView, itemView, ivDelete, ivEdit, ivTop,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
