/*
 * Binds the item_my_focus_people_list layout, whose RelativeLayout root is exposed both as the
 * root and as itemView. It has three children looked up by id. inflate creates the row, optionally
 * attaches it, and calls bind. bind takes the root by casting, then resolves the three children in
 * order. It throws NullPointerException naming the first id it cannot find.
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

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.CircleImageView;

public final class ItemMyFocusPeopleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns it by casting the root. Changes made
   * through itemView apply to the row's root.
   */
  @NonNull
  public final RelativeLayout itemView;

  /**
   * This CircleImageView comes from org.evvovo.v3.view, not from the org.melvetor.danmaku.view
   * package the other bindings here use. The layout must declare that class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAnchoHead;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvNickname;

  private ItemMyFocusPeopleListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemView, @NonNull CircleImageView ivAnchoHead,
      @NonNull View lineView, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivAnchoHead = ivAnchoHead;
    this.lineView = lineView;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFocusPeopleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFocusPeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the row itself because attachToRoot is false. Attaching, if asked for, uses
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_focus_people_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFocusPeopleListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById searches only below the root and
      // could never return it. The cast happens before any id check, so a root that is not a
      // RelativeLayout fails with ClassCastException first.
      RelativeLayout itemView = (RelativeLayout) rootView;

      id = R.id.iv_ancho_head;
      CircleImageView ivAnchoHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchoHead == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ItemMyFocusPeopleListBinding((RelativeLayout) rootView, itemView, ivAnchoHead,
          lineView, tvNickname);
    }
    // Example: with line_view missing, iv_ancho_head is found and id is left at R.id.line_view.
    // That id's resource name ends the message, and tv_nickname is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
