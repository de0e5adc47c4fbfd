/*
 * Binds the player_live_control_change_category layout: a LinearLayout root with a back image, two
 * ListViews, a top RelativeLayout and a place TextView. bind looks up these five children in that
 * fixed order and stops at the first one that is absent. Only then does it cast the root and call
 * the private constructor. Callers read the public fields once inflate or bind returns.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerLiveControlChangeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * The lookup result is cast to ListView, so the view with id recycleView_channel must be a
   * ListView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ListView recycleViewChannel;

  /**
   * The same type rule holds for recycleView_level: it too must be a ListView.
   */
  @NonNull
  public final ListView recycleViewLevel;

  /**
   * Unlike the bar fields of other bindings, this RelativeLayout is a child found by the id
   * top_layout, not the root.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvPlace;

  private PlayerLiveControlChangeCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ListView recycleViewChannel,
      @NonNull ListView recycleViewLevel, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvPlace) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.recycleViewChannel = recycleViewChannel;
    this.recycleViewLevel = recycleViewLevel;
    this.topLayout = topLayout;
    this.tvPlace = tvPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLiveControlChangeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLiveControlChangeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.player_live_control_change_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLiveControlChangeCategoryBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // For example, if recycleView_level and tv_place are both absent, the break at
    // recycleView_level stops the search and only that id is reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recycleView_channel;
      ListView recycleViewChannel = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewChannel == null) {
        break missingId;
      }

      id = R.id.recycleView_level;
      ListView recycleViewLevel = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewLevel == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout, even with all five
      // children present, throws ClassCastException here.
      return new PlayerLiveControlChangeCategoryBinding((LinearLayout) rootView, btnBack,
          recycleViewChannel, recycleViewLevel, topLayout, tvPlace);
    }
    // id holds the id of whichever lookup returned null, turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
