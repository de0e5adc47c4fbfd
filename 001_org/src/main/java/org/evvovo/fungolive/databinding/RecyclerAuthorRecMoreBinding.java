/*
 * Binds the recycler_author_rec_more layout, a ConstraintLayout root holding five views of mixed
 * types, among them a RecCircleView and a ShapeView. inflate produces the tree and passes it to
 * bind. bind resolves each view by id in a fixed order and either returns the binding or throws
 * NullPointerException with the name of the first id not found, so no partly filled binding
 * escapes.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;
import org.evvovo.v4.widget.RecCircleView;

public final class RecyclerAuthorRecMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecCircleView ivAuthorHead;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ShapeView spvBg;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvFocus;

  private RecyclerAuthorRecMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecCircleView ivAuthorHead, @NonNull ImageView ivIcon, @NonNull ShapeView spvBg,
      @NonNull TextView tvAuthorName, @NonNull TextView tvFocus) {
    this.rootView = rootView;
    this.ivAuthorHead = ivAuthorHead;
    this.ivIcon = ivIcon;
    this.spvBg = spvBg;
    this.tvAuthorName = tvAuthorName;
    this.tvFocus = tvFocus;
  }

  /**
   * Returns the root cast in bind, the view a caller adds to a container when it inflated without
   * attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerAuthorRecMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAuthorRecMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent leads to addView on the next line, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_author_rec_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAuthorRecMoreBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control leaves this block with id set to the failed lookup's id,
    // skipping the constructor call. For example, a missing tv_focus view is detected only after
    // the four earlier lookups succeed, and it is the id reported.
    missingId: {
      id = R.id.iv_author_head;
      RecCircleView ivAuthorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorHead == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.spv_bg;
      ShapeView spvBg = ViewBindings.findChildViewById(rootView, id);
      if (spvBg == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      return new RecyclerAuthorRecMoreBinding((ConstraintLayout) rootView, ivAuthorHead, ivIcon,
          spvBg, tvAuthorName, tvFocus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
