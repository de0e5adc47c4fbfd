/*
 * Binds the layout_multi_player_bottom_comment_empty layout, a RelativeLayout root with a
 * ShapeView and a TextView inside it. The inflate methods build the tree and hand it to bind. bind
 * maps the root itself to emptyLl and checks the two child IDs before it creates the object.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

public final class LayoutMultiPlayerBottomCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the private root, so emptyLl and getRoot() return one view under
   * two names.
   */
  @NonNull
  public final RelativeLayout emptyLl;

  @NonNull
  public final ShapeView emptyRetry;

  @NonNull
  public final TextView emptyTextTip;

  private LayoutMultiPlayerBottomCommentEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyLl, @NonNull ShapeView emptyRetry,
      @NonNull TextView emptyTextTip) {
    this.rootView = rootView;
    this.emptyLl = emptyLl;
    this.emptyRetry = emptyRetry;
    this.emptyTextTip = emptyTextTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiPlayerBottomCommentEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiPlayerBottomCommentEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. Attaching happens below when requested,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_player_bottom_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiPlayerBottomCommentEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is done for emptyLl, because the root itself is that view. This step cannot
      // fail, apart from a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout emptyLl = (RelativeLayout) rootView;

      // id is first set here, so every break below leaves a valid ID for the error message.
      id = R.id.empty_retry;
      ShapeView emptyRetry = ViewBindings.findChildViewById(rootView, id);
      if (emptyRetry == null) {
        break missingId;
      }

      id = R.id.empty_text_tip;
      TextView emptyTextTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextTip == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as emptyLl, which keeps both fields
      // pointing to one view.
      return new LayoutMultiPlayerBottomCommentEmptyBinding((RelativeLayout) rootView, emptyLl,
          emptyRetry, emptyTextTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
