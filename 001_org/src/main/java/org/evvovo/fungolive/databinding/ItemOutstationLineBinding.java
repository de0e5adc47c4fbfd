/*
 * Binds the item_outstation_line layout: a RelativeLayout root exposed both as the root and as
 * viewWomen, plus two ImageViews and a TextView found by id. inflate creates the row, optionally
 * attaches it, and calls bind. bind resolves the three children in order. Only after they are
 * found does it take the root as viewWomen, throwing NullPointerException for the first missing
 * id.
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

public final class ItemOutstationLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvLive;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * a lookup.
   */
  @NonNull
  public final RelativeLayout viewWomen;

  private ItemOutstationLineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLine,
      @NonNull ImageView ivRight, @NonNull TextView tvLive,
      @NonNull RelativeLayout viewWomen) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivRight = ivRight;
    this.tvLive = tvLive;
    this.viewWomen = viewWomen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutstationLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutstationLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate yields the row. When attachToParent is true, the
    // addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_outstation_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutstationLineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Children are searched below the root only, so these ids must belong to descendants, not to
      // the root.
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      // The root cast comes after the child lookups, so a missing child is reported before a wrong
      // root type. When all children are found, a non-RelativeLayout root fails here with
      // ClassCastException.
      RelativeLayout viewWomen = (RelativeLayout) rootView;

      return new ItemOutstationLineBinding((RelativeLayout) rootView, ivLine, ivRight, tvLive,
          viewWomen);
    }
    // Example: if iv_right is absent, iv_line is found and id is left at R.id.iv_right. That id's
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
