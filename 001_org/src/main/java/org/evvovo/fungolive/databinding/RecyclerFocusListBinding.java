/*
 * Provides typed references into the recycler_focus_list layout: a ConstraintLayout root with a
 * NiceImageView at iv_author_head and a TextView at tv_author_name. inflate creates the tree and
 * hands it to bind. bind looks up both ids in that order and throws a NullPointerException with
 * the first missing id's resource name.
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

import org.evvovo.common.widget.NiceImageView;
import org.evvovo.fungolive.R;

public final class RecyclerFocusListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView ivAuthorHead;

  @NonNull
  public final TextView tvAuthorName;

  private RecyclerFocusListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NiceImageView ivAuthorHead, @NonNull TextView tvAuthorName) {
    this.rootView = rootView;
    this.ivAuthorHead = ivAuthorHead;
    this.tvAuthorName = tvAuthorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFocusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFocusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the return value the layout root. The optional addView
    // below then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_focus_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFocusListBinding bind(@NonNull View rootView) {
    // This must resolve to org.evvovo.common.widget.NiceImageView or a subclass; a plain ImageView
    // at this id fails with ClassCastException at this assignment.
    NiceImageView ivAuthorHead = ViewBindings.findChildViewById(rootView, R.id.iv_author_head);
    if (ivAuthorHead == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_author_head);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvAuthorName = ViewBindings.findChildViewById(rootView, R.id.tv_author_name);
    if (tvAuthorName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_author_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both children are kept as found, and the instance never looks them up again.
    return new RecyclerFocusListBinding((ConstraintLayout) rootView, ivAuthorHead, tvAuthorName);
  }
}
