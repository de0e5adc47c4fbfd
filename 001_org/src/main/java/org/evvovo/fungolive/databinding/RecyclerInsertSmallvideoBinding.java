/*
 * Binds the recycler_insert_smallvideo layout, rooted at a CardView, to an image and a text child.
 * inflate builds the views and passes the root to bind, which requires both IDs before it
 * constructs the binding. If either child is missing, bind throws, naming the missing ID instead
 * of returning.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class RecyclerInsertSmallvideoBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type narrows to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatTextView tvName;

  private RecyclerInsertSmallvideoBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivHead, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerInsertSmallvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller adds to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerInsertSmallvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the new root, not the parent.
    View root = inflater.inflate(R.layout.recycler_insert_smallvideo, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerInsertSmallvideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup; if iv_head is absent, the block exits at once and the message
    // names iv_head, not tv_name.
    missingId: {
      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires rootView to be a CardView; otherwise it throws ClassCastException.
      return new RecyclerInsertSmallvideoBinding((CardView) rootView, ivHead, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
