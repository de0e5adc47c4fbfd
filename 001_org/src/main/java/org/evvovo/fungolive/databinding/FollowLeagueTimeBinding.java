/*
 * Gives typed access to the children of the follow_league_time layout: a RelativeLayout root
 * holding the league and time text views, a rank text view and a rank image view. An instance
 * comes from inflate, which creates the views, or from bind, which takes views that already exist.
 * Both paths end in bind, which looks up every child id once and passes the results to the private
 * constructor. The instance keeps only final references and has no other state.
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

public final class FollowLeagueTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView league;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final ImageView tvRankIcon;

  private FollowLeagueTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView league,
      @NonNull TextView time, @NonNull TextView tvRank, @NonNull ImageView tvRankIcon) {
    this.rootView = rootView;
    this.league = league;
    this.time = time;
    this.tvRank = tvRank;
    this.tvRankIcon = tvRankIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowLeagueTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached because no parent is given, so the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowLeagueTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params for the root. The attach
    // request is then handled by the explicit addView, which means bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.follow_league_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowLeagueTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still holding the child that was not found. A full set of
    // finds returns before the throw below.
    missingId: {
      id = R.id.league;
      TextView league = ViewBindings.findChildViewById(rootView, id);
      if (league == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_icon;
      ImageView tvRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvRankIcon == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new FollowLeagueTimeBinding((RelativeLayout) rootView, league, time, tvRank,
          tvRankIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if league is found but time is not, id equals R.id.time and the message ends with
    // the full resource name of that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
