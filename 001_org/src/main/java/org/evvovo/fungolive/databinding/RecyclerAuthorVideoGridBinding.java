/*
 * Binds the recycler_author_video_grid layout, a ConstraintLayout root holding a
 * ShortVideoHeadView and a TextView. bind finds both by id, in that order, and returns a binding
 * holding them with the root, or throws NullPointerException naming the id it could not find.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.ShortVideoHeadView;

public final class RecyclerAuthorVideoGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShortVideoHeadView ivHead;

  @NonNull
  public final TextView tvZanCount;

  private RecyclerAuthorVideoGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShortVideoHeadView ivHead, @NonNull TextView tvZanCount) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvZanCount = tvZanCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerAuthorVideoGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAuthorVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_author_video_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAuthorVideoGridBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when iv_head is missing the message names iv_head
    // and tv_zan_count is never looked up.
    missingId: {
      id = R.id.iv_head;
      ShortVideoHeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_zan_count;
      TextView tvZanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZanCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; another root type throws ClassCastException
      // rather than the missing-id exception.
      return new RecyclerAuthorVideoGridBinding((ConstraintLayout) rootView, ivHead, tvZanCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
