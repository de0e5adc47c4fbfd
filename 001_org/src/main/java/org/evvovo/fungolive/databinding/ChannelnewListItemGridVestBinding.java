/*
 * Binds the grid "vest" item layout: a RelativeLayout root with a NonScrollGridView, a top
 * RelativeLayout row and a text view. Callers reach bind either through inflate or directly with
 * an inflated root. bind looks the three children up in order and throws naming the first absent
 * one, so every field of a returned instance is set.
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
import org.melvetor.danmaku.view.NonScrollGridView;

public final class ChannelnewListItemGridVestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NonScrollGridView channelGrid;

  @NonNull
  public final RelativeLayout topLl;

  @NonNull
  public final TextView tvAll;

  private ChannelnewListItemGridVestBinding(@NonNull RelativeLayout rootView,
      @NonNull NonScrollGridView channelGrid, @NonNull RelativeLayout topLl,
      @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.channelGrid = channelGrid;
    this.topLl = topLl;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelnewListItemGridVestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelnewListItemGridVestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; with attachToParent true the parent gets the
    // view via addView and so must not be null.
    View root = inflater.inflate(R.layout.channelnew_list_item_grid_vest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelnewListItemGridVestBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is channel_grid, top_ll, tv_all. For example, if the grid is found but
    // top_ll is not, id stays at top_ll and tv_all is never looked up.
    missingId: {
      id = R.id.channel_grid;
      NonScrollGridView channelGrid = ViewBindings.findChildViewById(rootView, id);
      if (channelGrid == null) {
        break missingId;
      }

      id = R.id.top_ll;
      RelativeLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise ClassCastException
      // is thrown after all lookups have passed.
      return new ChannelnewListItemGridVestBinding((RelativeLayout) rootView, channelGrid, topLl,
          tvAll);
    }
    // getResourceName turns the id of the first missing child into its full name, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
