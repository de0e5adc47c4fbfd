/*
 * Binds the channel_item_world_cup layout, a FrameLayout root with eight required children: three
 * images and five text views for home and away names, scores and a begin time. Each inflate
 * overload builds the view tree and passes it to bind. bind looks the children up one by one in a
 * fixed order and stops at the first id that resolves to nothing. The finished binding holds only
 * final references, so it points at the same views for as long as the caller keeps it.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ChannelItemWorldCupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconOnFire;

  /**
   * Separate from tvAwayTeamName, which uses the tv_awayTeamName id; the two are looked up
   * independently and both must exist for bind to succeed.
   */
  @NonNull
  public final ImageView ivAwayTeamName;

  @NonNull
  public final ImageView ivHomeTeamName;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvHomeTeamName;

  private ChannelItemWorldCupBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconOnFire,
      @NonNull ImageView ivAwayTeamName, @NonNull ImageView ivHomeTeamName,
      @NonNull TextView tvAwayScore, @NonNull TextView tvAwayTeamName,
      @NonNull TextView tvBeginTime, @NonNull TextView tvHomeScore,
      @NonNull TextView tvHomeTeamName) {
    this.rootView = rootView;
    this.iconOnFire = iconOnFire;
    this.ivAwayTeamName = ivAwayTeamName;
    this.ivHomeTeamName = ivHomeTeamName;
    this.tvAwayScore = tvAwayScore;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvBeginTime = tvBeginTime;
    this.tvHomeScore = tvHomeScore;
    this.tvHomeTeamName = tvHomeTeamName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemWorldCupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemWorldCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the returned view is the layout root that bind
    // casts to FrameLayout.
    View root = inflater.inflate(R.layout.channel_item_world_cup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemWorldCupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order matters only for the error message: if both tv_awayScore and tv_homeScore are missing,
    // the exception names tv_awayScore, because it is checked first.
    missingId: {
      id = R.id.icon_onFire;
      ImageView iconOnFire = ViewBindings.findChildViewById(rootView, id);
      if (iconOnFire == null) {
        break missingId;
      }

      id = R.id.iv_awayTeamName;
      ImageView ivAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayTeamName == null) {
        break missingId;
      }

      id = R.id.iv_homeTeamName;
      ImageView ivHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tv_awayScore;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tv_awayTeamName;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tv_beginTime;
      TextView tvBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_homeScore;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tv_homeTeamName;
      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      // Built only once all eight lookups have returned non-null, so no field of the result is
      // null.
      return new ChannelItemWorldCupBinding((FrameLayout) rootView, iconOnFire, ivAwayTeamName,
          ivHomeTeamName, tvAwayScore, tvAwayTeamName, tvBeginTime, tvHomeScore, tvHomeTeamName);
    }
    // getResourceName maps the int id to a readable name, such as package:id/tv_beginTime, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
