/*
 * Binds the follow_act_item layout, a RelativeLayout holding a logo, two icon image views, time,
 * title and count texts, a live button text, and two nested RelativeLayouts named match and
 * other_msg. The inflate overloads create the tree and hand it to bind, which finds all ten
 * children by id in a fixed order. bind creates the instance only when every child is found, after
 * which callers fill the row through the fields.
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

public final class FollowActItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView actLogo;

  public final TextView btnLive;

  public final ImageView imgFire;

  public final ImageView imgYuyue;

  /**
   * Looked up by id like the other children rather than taken from the root, so a missing match
   * container fails binding.
   */
  public final RelativeLayout match;

  public final RelativeLayout otherMsg;

  public final TextView tvMatchTime;

  public final TextView tvPresonNums;

  public final TextView tvTime;

  public final TextView tvTitle;

  private FollowActItemBinding(RelativeLayout rootView, ImageView actLogo, TextView btnLive,
      ImageView imgFire, ImageView imgYuyue, RelativeLayout match, RelativeLayout otherMsg,
      TextView tvMatchTime, TextView tvPresonNums, TextView tvTime, TextView tvTitle) {
    this.rootView = rootView;
    this.actLogo = actLogo;
    this.btnLive = btnLive;
    this.imgFire = imgFire;
    this.imgYuyue = imgYuyue;
    this.match = match;
    this.otherMsg = otherMsg;
    this.tvMatchTime = tvMatchTime;
    this.tvPresonNums = tvPresonNums;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowActItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, and the root is returned detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowActItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so root stays the layout root, and when attachToParent is
    // true it is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.follow_act_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowActItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to the shared error below.
    int id;
    // Ten lookups run in order from act_logo to tv_title, and the block is left at the first null,
    // so with img_yuyue and tv_time both missing the error names img_yuyue.
    missingId: {
      id = R.id.act_logo;
      ImageView actLogo = ViewBindings.findChildViewById(rootView, id);
      if (actLogo == null) {
        break missingId;
      }

      id = R.id.btn_live;
      TextView btnLive = ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
        break missingId;
      }

      id = R.id.img_fire;
      ImageView imgFire = ViewBindings.findChildViewById(rootView, id);
      if (imgFire == null) {
        break missingId;
      }

      id = R.id.img_yuyue;
      ImageView imgYuyue = ViewBindings.findChildViewById(rootView, id);
      if (imgYuyue == null) {
        break missingId;
      }

      id = R.id.match;
      RelativeLayout match = ViewBindings.findChildViewById(rootView, id);
      if (match == null) {
        break missingId;
      }

      id = R.id.other_msg;
      RelativeLayout otherMsg = ViewBindings.findChildViewById(rootView, id);
      if (otherMsg == null) {
        break missingId;
      }

      id = R.id.tv_match_time;
      TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tv_preson_nums;
      TextView tvPresonNums = ViewBindings.findChildViewById(rootView, id);
      if (tvPresonNums == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor receives all ten non-null children, and the root cast requires a
      // RelativeLayout root and throws ClassCastException otherwise.
      return new FollowActItemBinding((RelativeLayout) rootView, actLogo, btnLive, imgFire, imgYuyue,
          match, otherMsg, tvMatchTime, tvPresonNums, tvTime, tvTitle);
    }
    // Only the first missing id is reported, since later ids are never looked up once the block is
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
