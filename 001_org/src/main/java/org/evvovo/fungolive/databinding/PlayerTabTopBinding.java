/*
 * Binds the player_tab_top layout. Its RelativeLayout root is exposed twice, through getRoot and
 * as itemView, alongside an ImageView tab_dot and a TextView tab_name found below it. inflate
 * loads the layout and defers to bind. bind checks the two children in that order and throws
 * NullPointerException naming the first missing one, so a returned binding has every field set.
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

public final class PlayerTabTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child, so
   * itemView needs no null check.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final ImageView tabDot;

  @NonNull
  public final TextView tabName;

  private PlayerTabTopBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemView,
      @NonNull ImageView tabDot, @NonNull TextView tabName) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tabDot = tabDot;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerTabTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerTabTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_tab_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerTabTopBinding bind(@NonNull View rootView) {
    // A missing child records its ID and breaks out to the error below.
    RelativeLayout itemView = (RelativeLayout) rootView;

    // The root cast above runs first, so a root that is not a RelativeLayout fails with
    // ClassCastException before any child lookup.
    int id;
    missingId: {
      ImageView tabDot = ViewBindings.findChildViewById(rootView, R.id.tab_dot);
      if (tabDot == null) {
        id = R.id.tab_dot;
        break missingId;
      }

      TextView tabName = ViewBindings.findChildViewById(rootView, R.id.tab_name);
      if (tabName == null) {
        id = R.id.tab_name;
        break missingId;
      }

      return new PlayerTabTopBinding((RelativeLayout) rootView, itemView, tabDot, tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
