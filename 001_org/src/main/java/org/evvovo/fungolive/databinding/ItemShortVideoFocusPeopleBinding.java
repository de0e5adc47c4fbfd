/*
 * Binds item_short_video_focus_people, a RelativeLayout row holding one RecyclerView, authorRv.
 * bind looks that RecyclerView up by id and throws with its resource name if it is absent.
 * Otherwise it wraps the root, which it keeps privately as rootView and exposes publicly as
 * itemView.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ItemShortVideoFocusPeopleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView authorRv;

  /**
   * Holds the same RelativeLayout as rootView, not a child view; see bind.
   */
  @NonNull
  public final RelativeLayout itemView;

  private ItemShortVideoFocusPeopleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView authorRv, @NonNull RelativeLayout itemView) {
    this.rootView = rootView;
    this.authorRv = authorRv;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortVideoFocusPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortVideoFocusPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_short_video_focus_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortVideoFocusPeopleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.author_rv;
      RecyclerView authorRv = ViewBindings.findChildViewById(rootView, id);
      if (authorRv == null) {
        break missingId;
      }

      // The root doubles as itemView, so no lookup can fail here. A root that is not a
      // RelativeLayout fails the cast with ClassCastException.
      RelativeLayout itemView = (RelativeLayout) rootView;

      return new ItemShortVideoFocusPeopleBinding((RelativeLayout) rootView, authorRv, itemView);
    }
    // Reached only through the break above, so id is R.id.author_rv, the single lookup in this
    // method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
