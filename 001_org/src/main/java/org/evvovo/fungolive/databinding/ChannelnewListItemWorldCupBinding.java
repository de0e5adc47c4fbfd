/*
 * Binds the world-cup item layout, a RelativeLayout root holding a single RecyclerView. inflate
 * and bind share the same path, and bind throws when that RecyclerView is missing. A returned
 * instance always holds a non-null recyclerViewWorldCup.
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

public final class ChannelnewListItemWorldCupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewWorldCup;

  private ChannelnewListItemWorldCupBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewWorldCup) {
    this.rootView = rootView;
    this.recyclerViewWorldCup = recyclerViewWorldCup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelnewListItemWorldCupBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view with no parent, so it is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelnewListItemWorldCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the view below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.channelnew_list_item_world_cup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelnewListItemWorldCupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, a failed lookup always leaves id as recyclerView_worldCup.
      id = R.id.recyclerView_worldCup;
      RecyclerView recyclerViewWorldCup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWorldCup == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ChannelnewListItemWorldCupBinding((RelativeLayout) rootView, recyclerViewWorldCup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
