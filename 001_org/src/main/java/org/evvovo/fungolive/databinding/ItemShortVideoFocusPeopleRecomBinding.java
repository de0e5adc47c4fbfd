/*
 * Binds item_short_video_focus_people_recom, a LinearLayout whose one required child is the
 * RecyclerView peopleVideoRecRv. The inflate overloads create the tree and pass its root to bind.
 * bind resolves that id or throws a NullPointerException carrying its resource name.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ItemShortVideoFocusPeopleRecomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView peopleVideoRecRv;

  private ItemShortVideoFocusPeopleRecomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView peopleVideoRecRv) {
    this.rootView = rootView;
    this.peopleVideoRecRv = peopleVideoRecRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortVideoFocusPeopleRecomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortVideoFocusPeopleRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added
    // with addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_short_video_focus_people_recom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortVideoFocusPeopleRecomBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.people_video_rec_rv;
      RecyclerView peopleVideoRecRv = ViewBindings.findChildViewById(rootView, id);
      if (peopleVideoRecRv == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot's return type; any other root type throws
      // ClassCastException.
      return new ItemShortVideoFocusPeopleRecomBinding((LinearLayout) rootView, peopleVideoRecRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
