/*
 * Binds the player_own_ad layout, a RelativeLayout root, to six typed fields: four text and layout
 * children found by id, one more child found by id, and the root itself cast into a field. inflate
 * creates the layout and passes the root to bind. bind checks each lookup in order and either
 * builds a holder with every field non-null or throws a NullPointerException naming the first id
 * it could not find.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerOwnAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoBlockAd;

  @NonNull
  public final RelativeLayout infoRootClose;

  @NonNull
  public final LinearLayout infoRootTime;

  @NonNull
  public final TextView ownAdTime;

  /**
   * This field is not searched for by id: bind casts the root into it, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout rlVideoAdLayout;

  @NonNull
  public final TextView skip;

  private PlayerOwnAdBinding(@NonNull RelativeLayout rootView, @NonNull TextView infoBlockAd,
      @NonNull RelativeLayout infoRootClose, @NonNull LinearLayout infoRootTime,
      @NonNull TextView ownAdTime, @NonNull RelativeLayout rlVideoAdLayout,
      @NonNull TextView skip) {
    this.rootView = rootView;
    this.infoBlockAd = infoBlockAd;
    this.infoRootClose = infoRootClose;
    this.infoRootTime = infoRootTime;
    this.ownAdTime = ownAdTime;
    this.rlVideoAdLayout = rlVideoAdLayout;
    this.skip = skip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerOwnAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerOwnAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind needs. The parent
    // only shapes its layout params, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.player_own_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerOwnAdBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this labelled block, skipping the return, and the throw below
    // then names the id last stored. For example, if info_root_time is absent, own_ad_time and
    // skip are never searched.
    missingId: {
      id = R.id.info_block_ad;
      TextView infoBlockAd = ViewBindings.findChildViewById(rootView, id);
      if (infoBlockAd == null) {
        break missingId;
      }

      id = R.id.info_root_close;
      RelativeLayout infoRootClose = ViewBindings.findChildViewById(rootView, id);
      if (infoRootClose == null) {
        break missingId;
      }

      id = R.id.info_root_time;
      LinearLayout infoRootTime = ViewBindings.findChildViewById(rootView, id);
      if (infoRootTime == null) {
        break missingId;
      }

      id = R.id.own_ad_time;
      TextView ownAdTime = ViewBindings.findChildViewById(rootView, id);
      if (ownAdTime == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout. It runs only
      // after the four lookups above have succeeded.
      RelativeLayout rlVideoAdLayout = (RelativeLayout) rootView;

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeed. rootView and rlVideoAdLayout both
      // receive the same root.
      return new PlayerOwnAdBinding((RelativeLayout) rootView, infoBlockAd, infoRootClose,
          infoRootTime, ownAdTime, rlVideoAdLayout, skip);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
