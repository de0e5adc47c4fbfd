/*
 * Binds the views of the yy_item layout, a RelativeLayout root containing an icon, an inner
 * RelativeLayout and three text views, all looked up by app-defined ids. Control runs inflate,
 * then bind, then the private constructor: inflate builds the tree detached, optionally adds it to
 * the parent, and bind resolves every child. A single missing child aborts the whole binding with
 * an exception. The fields are public and final, so after binding callers set text and images on
 * them directly.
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

public final class YyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final RelativeLayout rlContent1;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvName1;

  private YyItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon1,
      @NonNull RelativeLayout rlContent1, @NonNull TextView tvCount1, @NonNull TextView tvCount2,
      @NonNull TextView tvName1) {
    this.rootView = rootView;
    this.ivIcon1 = ivIcon1;
    this.rlContent1 = rlContent1;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvName1 = tvName1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_* attributes have no parent to be converted
    // against, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the yy_item root itself; when requested, the
    // view is added to the parent afterwards.
    View root = inflater.inflate(R.layout.yy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YyItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the id that failed;
    // lookups run iv_icon1, rl_content1, tv_count1, tv_count2, tv_name1.
    missingId: {
      id = R.id.iv_icon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.rl_content1;
      RelativeLayout rlContent1 = ViewBindings.findChildViewById(rootView, id);
      if (rlContent1 == null) {
        break missingId;
      }

      id = R.id.tv_count1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      // The cast means bind accepts only a RelativeLayout root.
      return new YyItemBinding((RelativeLayout) rootView, ivIcon1, rlContent1, tvCount1, tvCount2,
          tvName1);
    }
    // For example, if only tv_count2 is absent, id is R.id.tv_count2 and the message ends in
    // ":id/tv_count2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
