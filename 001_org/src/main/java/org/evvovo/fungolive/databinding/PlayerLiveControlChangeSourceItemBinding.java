/*
 * Binds a source-list row: a LinearLayout root containing an icon ImageView and a label TextView
 * with id tv_leabel. bind requires both before it builds the binding.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerLiveControlChangeSourceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Looked up by R.id.tv_leabel, so the layout id and this lookup must change together.
   */
  @NonNull
  public final TextView tvLeabel;

  private PlayerLiveControlChangeSourceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvLeabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLeabel = tvLeabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLiveControlChangeSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller is responsible for adding the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLiveControlChangeSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the row its layout params without attaching it; attaching is left to
    // addView.
    View root = inflater.inflate(R.layout.player_live_control_change_source_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLiveControlChangeSourceItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Reached only when the icon was found, so a missing label is reported only when it is the
      // sole absent view.
      id = R.id.tv_leabel;
      TextView tvLeabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeabel == null) {
        break missingId;
      }

      return new PlayerLiveControlChangeSourceItemBinding((LinearLayout) rootView, ivIcon,
          tvLeabel);
    }
    // id holds either iv_icon or tv_leabel, whichever lookup first returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
