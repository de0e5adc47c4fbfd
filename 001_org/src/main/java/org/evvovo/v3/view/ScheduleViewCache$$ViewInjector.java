/*
 * Binds each view field of a ScheduleViewCache to the child found under a source by resource id,
 * and clears those fields again. inject fills the 23 fields one after another, fetching each
 * required view through the ButterKnife finder and casting it to the field's type. reset sets the
 * same 23 fields back to null, so the cache stops holding the views.
 */
package org.evvovo.v3.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class ScheduleViewCache$$ViewInjector {
  /**
   * Through ButterKnife.inject, the ScheduleViewCache constructor runs this with its root view as
   * source. Every lookup is required, so a layout lacking any of these ids stops injection with an
   * error naming the field. Any fields assigned before that point stay set.
   */
  public static void inject(ButterKnife.Finder finder, final org.evvovo.v3.view.ScheduleViewCache target, Object source) {
    View view;
    // The third argument only labels the error raised when the id is absent; it has no effect on
    // which view is found.
    view = finder.findRequiredView(source, R.id.team1name, "field 'team1Name'");
    target.team1Name = (TextView) view;
    view = finder.findRequiredView(source, R.id.team2name, "field 'team2Name'");
    target.team2Name = (TextView) view;
    view = finder.findRequiredView(source, R.id.team1icon, "field 'team1Icon'");
    target.team1Icon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.team2icon, "field 'team2Icon'");
    target.team2Icon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'timeView'");
    target.timeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.participate, "field 'participateView'");
    target.participateView = (TextView) view;
    view = finder.findRequiredView(source, R.id.leag, "field 'leagView'");
    target.leagView = (TextView) view;
    // clickView is typed as a plain View, so whatever widget carries click_area is accepted
    // without a cast.
    view = finder.findRequiredView(source, R.id.click_area, "field 'clickView'");
    target.clickView = view;
    view = finder.findRequiredView(source, R.id.flag_recommend, "field 'hotFlag'");
    target.hotFlag = (ImageView) view;
    view = finder.findRequiredView(source, R.id.flag_favourite, "field 'favFlag'");
    target.favFlag = (ImageView) view;
    // The cast requires the view under support_ratio to be a CustomVerticalSupportView; any other
    // class fails here with a ClassCastException.
    view = finder.findRequiredView(source, R.id.support_ratio, "field 'supportView'");
    target.supportView = (CustomVerticalSupportView) view;
    view = finder.findRequiredView(source, R.id.order_clock, "field 'orderButton'");
    target.orderButton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.zhibo_button, "field 'zhiboView'");
    target.zhiboView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.game_starting, "field 'gameStarting'");
    target.gameStarting = (TextView) view;
    view = finder.findRequiredView(source, R.id.act_info, "field 'actInfoLayout'");
    target.actInfoLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.team1_info, "field 'teamInfoLayout1'");
    target.teamInfoLayout1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.team2_info, "field 'teamInfoLayout2'");
    target.teamInfoLayout2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.act_logo, "field 'actLogoView'");
    target.actLogoView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.act_name, "field 'actNameView'");
    target.actNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.act_desc, "field 'actDescView'");
    target.actDescView = (TextView) view;
    view = finder.findRequiredView(source, R.id.ads_download, "field 'adsDownLoadView'");
    target.adsDownLoadView = (TextView) view;
    view = finder.findRequiredView(source, R.id.team1score, "field 'hostTeamScoreView'");
    target.hostTeamScoreView = (TextView) view;
    view = finder.findRequiredView(source, R.id.team2score, "field 'guestTeamScoreView'");
    target.guestTeamScoreView = (TextView) view;
  }

  /**
   * Nulls every field that inject sets, without touching the views themselves; after this the
   * ScheduleViewCache getters return null until inject runs again.
   */
  public static void reset(org.evvovo.v3.view.ScheduleViewCache target) {
    target.team1Name = null;
    target.team2Name = null;
    target.team1Icon = null;
    target.team2Icon = null;
    target.timeView = null;
    target.participateView = null;
    target.leagView = null;
    target.clickView = null;
    target.hotFlag = null;
    target.favFlag = null;
    target.supportView = null;
    target.orderButton = null;
    target.zhiboView = null;
    target.gameStarting = null;
    target.actInfoLayout = null;
    target.teamInfoLayout1 = null;
    target.teamInfoLayout2 = null;
    target.actLogoView = null;
    target.actNameView = null;
    target.actDescView = null;
    target.adsDownLoadView = null;
    target.hostTeamScoreView = null;
    target.guestTeamScoreView = null;
  }
}
