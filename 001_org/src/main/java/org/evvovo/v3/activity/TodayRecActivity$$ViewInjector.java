/*
 * Binds the eleven view fields of TodayRecActivity by looking up each layout id in the source with
 * findRequiredView, which raises an error when a view is absent. Each field gets a cast only where
 * its type needs one. reset nulls the same eleven fields.
 */
package org.evvovo.v3.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import org.evvovo.fungolive.R;

public class TodayRecActivity$$ViewInjector {
  public static void inject(Finder finder, final org.evvovo.v3.activity.TodayRecActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_button, "field 'vBackBtn'");
    // vBackBtn, vReserveBox, vBdSearch and vRelativeVideo are declared as plain View, so they take
    // the found view without a cast.
    target.vBackBtn = view;
    view = finder.findRequiredView(source, R.id.program_name, "field 'tProgramName'");
    target.tProgramName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tTvName'");
    target.tTvName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.show_time, "field 'tShowTime'");
    target.tShowTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.appointment, "field 'tAppointment'");
    target.tAppointment = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.desc, "field 'tDesc'");
    target.tDesc = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.pic, "field 'vPic'");
    target.vPic = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.reserve_box, "field 'vReserveBox'");
    target.vReserveBox = view;
    view = finder.findRequiredView(source, R.id.reservation, "field 'vReservation'");
    target.vReservation = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.baidu_search, "field 'vBdSearch'");
    target.vBdSearch = view;
    view = finder.findRequiredView(source, R.id.relative_video, "field 'vRelativeVideo'");
    target.vRelativeVideo = view;
  }

  /**
   * Must stay in step with inject: any field added there needs clearing here.
   */
  public static void reset(org.evvovo.v3.activity.TodayRecActivity target) {
    target.vBackBtn = null;
    target.tProgramName = null;
    target.tTvName = null;
    target.tShowTime = null;
    target.tAppointment = null;
    target.tDesc = null;
    target.vPic = null;
    target.vReserveBox = null;
    target.vReservation = null;
    target.vBdSearch = null;
    target.vRelativeVideo = null;
  }
}
