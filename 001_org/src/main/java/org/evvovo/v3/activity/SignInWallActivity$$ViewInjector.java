/*
 * Binds the views of the sign-in wall screen to the matching fields of SignInWallActivity, and
 * clears them again. inject fills every field from the layout. reset sets the same fields back to
 * null, so the activity stops holding those views.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class SignInWallActivity$$ViewInjector {
  /**
   * Looks up each id in source through finder and casts the view to the field's type.
   * findRequiredView is given a description of the field, which ButterKnife uses when the view is
   * absent. The fields are assigned directly, so they cannot be private in the activity.
   */
  public static void inject(ButterKnife.Finder finder, final org.evvovo.v3.activity.SignInWallActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wall_cal, "field 'vWallCal'");
    target.vWallCal = (GridView) view;
    view = finder.findRequiredView(source, R.id.continuous_day, "field 'vContinuousDay'");
    target.vContinuousDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.continuous_coin, "field 'vContinuousCoin'");
    target.vContinuousCoin = (TextView) view;
    view = finder.findRequiredView(source, R.id.back_button, "field 'vBackButton'");
    target.vBackButton = view;
    view = finder.findRequiredView(source, R.id.sign_in_btn, "field 'vSignInBtn'");
    target.vSignInBtn = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_desc, "field 'vNextDesc'");
    target.vNextDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.loading_text, "field 'vLoadingText'");
    target.vLoadingText = (TextView) view;
    view = finder.findRequiredView(source, R.id.sign_in_area, "field 'vSignInArea'");
    target.vSignInArea = view;
    view = finder.findRequiredView(source, R.id.first_day_tips, "field 'vFirstDayTips'");
    target.vFirstDayTips = view;
    view = finder.findRequiredView(source, R.id.title_area, "field 'vTitleArea'");
    target.vTitleArea = view;
    view = finder.findRequiredView(source, R.id.sign_count, "field 'vSignCountView'");
    target.vSignCountView = (TextView) view;
    view = finder.findRequiredView(source, R.id.beat_percent, "field 'vBeatPercentView'");
    target.vBeatPercentView = (TextView) view;
  }

  /**
   * Clears every field that inject set, in the same order.
   */
  public static void reset(org.evvovo.v3.activity.SignInWallActivity target) {
    target.vWallCal = null;
    target.vContinuousDay = null;
    target.vContinuousCoin = null;
    target.vBackButton = null;
    target.vSignInBtn = null;
    target.vNextDesc = null;
    target.vLoadingText = null;
    target.vSignInArea = null;
    target.vFirstDayTips = null;
    target.vTitleArea = null;
    target.vSignCountView = null;
    target.vBeatPercentView = null;
  }
}
