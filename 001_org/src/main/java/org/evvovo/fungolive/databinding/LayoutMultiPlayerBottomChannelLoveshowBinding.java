/*
 * Holds the two views of the layout_multi_player_bottom_channel_loveshow layout, a RecyclerView
 * and a separate line view, under a LinearLayout root. A caller gets an instance by inflating
 * through either inflate method, or by passing an existing tree to bind. bind returns only when
 * both IDs are present.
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

public final class LayoutMultiPlayerBottomChannelLoveshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View viewLine;

  private LayoutMultiPlayerBottomChannelLoveshowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rv = rv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiPlayerBottomChannelLoveshowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiPlayerBottomChannelLoveshowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is attached afterwards by addView
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_player_bottom_channel_loveshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiPlayerBottomChannelLoveshowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is rv and then viewLine. Whichever is missing first leaves its ID in id for
    // the error message below.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws after both lookups have
      // succeeded.
      return new LayoutMultiPlayerBottomChannelLoveshowBinding((LinearLayout) rootView, rv,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
