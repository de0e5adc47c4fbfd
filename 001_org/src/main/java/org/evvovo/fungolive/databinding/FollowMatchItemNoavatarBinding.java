/*
 * Gives typed access to the children of the follow_match_item_noavatar layout. That layout holds a
 * live button text, four nested RelativeLayout groups (guest, host, match, other), fire and yuyue
 * images, a name, score text and icon for each of two teams, and match-time, not-begin-time and
 * person-count texts. The inflate methods create the view tree and pass its root to bind. bind
 * looks up all sixteen children in a fixed order and builds the instance only when every one is
 * present. The object holds final references only, so once built it always points at the same
 * views.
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

public final class FollowMatchItemNoavatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLive;

  @NonNull
  public final RelativeLayout guestMsg;

  @NonNull
  public final RelativeLayout hostMsg;

  @NonNull
  public final ImageView imgFire;

  @NonNull
  public final ImageView imgYuyue;

  @NonNull
  public final RelativeLayout match;

  @NonNull
  public final RelativeLayout otherMsg;

  @NonNull
  public final TextView team1Name;

  @NonNull
  public final TextView team1Scrore;

  @NonNull
  public final ImageView team1icon;

  @NonNull
  public final TextView team2Name;

  @NonNull
  public final TextView team2Scrore;

  @NonNull
  public final ImageView team2icon;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvNotBeginTime;

  @NonNull
  public final TextView tvPresonNums;

  /**
   * Parameters arrive in the same order that bind looks the views up. Many of them share a type,
   * such as the eight TextViews and the four RelativeLayouts, so swapping two arguments in the
   * call below would still compile but would wire a field to the wrong view.
   */
  private FollowMatchItemNoavatarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnLive, @NonNull RelativeLayout guestMsg, @NonNull RelativeLayout hostMsg,
      @NonNull ImageView imgFire, @NonNull ImageView imgYuyue, @NonNull RelativeLayout match,
      @NonNull RelativeLayout otherMsg, @NonNull TextView team1Name, @NonNull TextView team1Scrore,
      @NonNull ImageView team1icon, @NonNull TextView team2Name, @NonNull TextView team2Scrore,
      @NonNull ImageView team2icon, @NonNull TextView tvMatchTime,
      @NonNull TextView tvNotBeginTime, @NonNull TextView tvPresonNums) {
    this.rootView = rootView;
    this.btnLive = btnLive;
    this.guestMsg = guestMsg;
    this.hostMsg = hostMsg;
    this.imgFire = imgFire;
    this.imgYuyue = imgYuyue;
    this.match = match;
    this.otherMsg = otherMsg;
    this.team1Name = team1Name;
    this.team1Scrore = team1Scrore;
    this.team1icon = team1icon;
    this.team2Name = team2Name;
    this.team2Scrore = team2Scrore;
    this.team2icon = team2icon;
    this.tvMatchTime = tvMatchTime;
    this.tvNotBeginTime = tvNotBeginTime;
    this.tvPresonNums = tvPresonNums;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowMatchItemNoavatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and it is returned
    // without being attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowMatchItemNoavatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout params for the root. The optional
    // addView below then attaches it, so bind receives the item root rather than the parent group.
    View root = inflater.inflate(R.layout.follow_match_item_noavatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowMatchItemNoavatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, from btn_live through tv_preson_nums, and stop at the
    // first failure. Example: if both img_fire and match are absent, the loop breaks at img_fire,
    // so only img_fire is named in the message and match is never searched for.
    missingId: {
      id = R.id.btn_live;
      TextView btnLive = ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
        break missingId;
      }

      id = R.id.guest_msg;
      // The RelativeLayout groups are bound as containers only. Their own children are not exposed
      // as fields of this binding.
      RelativeLayout guestMsg = ViewBindings.findChildViewById(rootView, id);
      if (guestMsg == null) {
        break missingId;
      }

      id = R.id.host_msg;
      RelativeLayout hostMsg = ViewBindings.findChildViewById(rootView, id);
      if (hostMsg == null) {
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

      id = R.id.team1_name;
      TextView team1Name = ViewBindings.findChildViewById(rootView, id);
      if (team1Name == null) {
        break missingId;
      }

      id = R.id.team1_scrore;
      TextView team1Scrore = ViewBindings.findChildViewById(rootView, id);
      if (team1Scrore == null) {
        break missingId;
      }

      id = R.id.team1icon;
      ImageView team1icon = ViewBindings.findChildViewById(rootView, id);
      if (team1icon == null) {
        break missingId;
      }

      id = R.id.team2_name;
      TextView team2Name = ViewBindings.findChildViewById(rootView, id);
      if (team2Name == null) {
        break missingId;
      }

      id = R.id.team2_scrore;
      TextView team2Scrore = ViewBindings.findChildViewById(rootView, id);
      if (team2Scrore == null) {
        break missingId;
      }

      id = R.id.team2icon;
      ImageView team2icon = ViewBindings.findChildViewById(rootView, id);
      if (team2icon == null) {
        break missingId;
      }

      id = R.id.tv_match_time;
      TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tv_not_begin_time;
      TextView tvNotBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_preson_nums;
      TextView tvPresonNums = ViewBindings.findChildViewById(rootView, id);
      if (tvPresonNums == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, and every one of the sixteen
      // arguments is known to be non-null by this point. The arguments are passed in the
      // constructor's parameter order.
      return new FollowMatchItemNoavatarBinding((RelativeLayout) rootView, btnLive, guestMsg,
          hostMsg, imgFire, imgYuyue, match, otherMsg, team1Name, team1Scrore, team1icon, team2Name,
          team2Scrore, team2icon, tvMatchTime, tvNotBeginTime, tvPresonNums);
    }
    // This runs only after a break, so id is the first child that was not found. getResourceName
    // turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
