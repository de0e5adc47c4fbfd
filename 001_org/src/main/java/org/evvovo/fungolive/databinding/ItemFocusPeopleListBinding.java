/*
 * Binds the item_focus_people_list layout, whose LinearLayout root doubles as the item container,
 * to typed fields for a bordered avatar and a nickname TextView. inflate creates the tree and
 * passes it to bind, which finds both children in order and throws naming the first one missing.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.CircleImageView_Border;
import org.evvovo.fungolive.R;

public final class ItemFocusPeopleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final CircleImageView_Border ivAnchoHead;

  @NonNull
  public final TextView tvNickname;

  private ItemFocusPeopleListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemView, @NonNull CircleImageView_Border ivAnchoHead,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivAnchoHead = ivAnchoHead;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFocusPeopleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusPeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from the parent and
    // returns the root, not the parent. A true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_focus_people_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast runs before any lookup, so a root that is not a LinearLayout throws
   * ClassCastException even when both children exist. itemView and the private root end up as the
   * same object.
   */
  @NonNull
  public static ItemFocusPeopleListBinding bind(@NonNull View rootView) {
    // The root view itself serves as itemView.
    LinearLayout itemView = (LinearLayout) rootView;

    // id holds the last looked-up view id and is reported when that view is missing.
    int id;
    // If iv_ancho_head is absent, the first break fires, tv_nickname is never checked, and the
    // message names iv_ancho_head.
    missingId: {
      id = R.id.iv_ancho_head;
      CircleImageView_Border ivAnchoHead = (CircleImageView_Border) ViewBindings.findChildViewById(rootView, id);
      if (ivAnchoHead == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ItemFocusPeopleListBinding((LinearLayout) rootView, itemView, ivAnchoHead,
          tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
