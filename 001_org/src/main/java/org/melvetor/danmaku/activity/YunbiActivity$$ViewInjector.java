/*
 * Connects a YunbiActivity to its layout: inject looks up each of nineteen required views in
 * source through the ButterKnife finder, casts it and stores it in the matching field of the
 * target. reset sets the same nineteen fields back to null, so the target drops its references to
 * those views. inject must run only after the views exist in source.
 */
package org.melvetor.danmaku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.RoundProgressBar;

/**
 * Holds no state; both methods are static and act only on the target they are given.
 */
public class YunbiActivity$$ViewInjector {
  /**
   * The quoted string in each lookup only names the field for the error ButterKnife raises when a
   * required view is missing, so a layout lacking any of these ids fails here instead of leaving a
   * null field behind.
   */
  public static void inject(ButterKnife.Finder finder, final org.melvetor.danmaku.activity.YunbiActivity target, Object source) {
    // One local is reused for every lookup, and each result is cast to the field's declared type,
    // so a view of an unrelated class under that id throws ClassCastException at this point.
    View view;
    view = finder.findRequiredView(source, R.id.yunbi_count, "field 'yunbiCountView'");
    target.yunbiCountView = (TextView) view;
    view = finder.findRequiredView(source, R.id.yunbi_app, "field 'downloadAppButton'");
    // Several fields are typed as plain View, so any widget class under these ids is accepted;
    // only the TextView, Button, ImageButton, RoundProgressBar, ListView and ImageView fields
    // constrain the type.
    target.downloadAppButton = (View) view;
    view = finder.findRequiredView(source, R.id.yunbi_share, "field 'shareButton'");
    target.shareButton = (View) view;
    view = finder.findRequiredView(source, R.id.yunbi_event, "field 'eventButton'");
    target.eventButton = (View) view;
    view = finder.findRequiredView(source, R.id.yunbi_tyrant, "field 'tuhaoButton'");
    target.tuhaoButton = (View) view;
    view = finder.findRequiredView(source, R.id.yunbi_market, "field 'yunbiMarketView'");
    target.yunbiMarketView = (View) view;
    view = finder.findRequiredView(source, R.id.yunbi_vip, "field 'vipButton'");
    target.vipButton = (View) view;
    view = finder.findRequiredView(source, R.id.record_button, "field 'yunbiRecordButton'");
    target.yunbiRecordButton = (Button) view;
    view = finder.findRequiredView(source, R.id.red_packet_btn, "field 'redPacketButton'");
    target.redPacketButton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.get_recharge_btn, "field 'rechargeButton'");
    target.rechargeButton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.countdown_progressbar, "field 'countdownProgressBar'");
    target.countdownProgressBar = (RoundProgressBar) view;
    view = finder.findRequiredView(source, R.id.countdown_time, "field 'countdownTimeView'");
    target.countdownTimeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.get_red_textview, "field 'getRedTextView'");
    target.getRedTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.everyone_earn_list, "field 'everyoneEarnListView'");
    target.everyoneEarnListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.everyone_earn_title, "field 'everyoneEarnTitle'");
    target.everyoneEarnTitle = (View) view;
    view = finder.findRequiredView(source, R.id.offer_wall_duomeng, "field 'duomengView'");
    target.duomengView = (View) view;
    view = finder.findRequiredView(source, R.id.offer_wall_dianle, "field 'dianleView'");
    target.dianleView = (View) view;
    view = finder.findRequiredView(source, R.id.wall_list, "field 'wallList'");
    target.wallList = (View) view;
    view = finder.findRequiredView(source, R.id.ow_arrow, "field 'owArrowImageView'");
    target.owArrowImageView = (ImageView) view;
  }

  /**
   * Clears every field inject sets, in the same order, without any lookup, so it works even if
   * inject never ran; a field added to inject needs a matching line here.
   */
  public static void reset(org.melvetor.danmaku.activity.YunbiActivity target) {
    target.yunbiCountView = null;
    target.downloadAppButton = null;
    target.shareButton = null;
    target.eventButton = null;
    target.tuhaoButton = null;
    target.yunbiMarketView = null;
    target.vipButton = null;
    target.yunbiRecordButton = null;
    target.redPacketButton = null;
    target.rechargeButton = null;
    target.countdownProgressBar = null;
    target.countdownTimeView = null;
    target.getRedTextView = null;
    target.everyoneEarnListView = null;
    target.everyoneEarnTitle = null;
    target.duomengView = null;
    target.dianleView = null;
    target.wallList = null;
    target.owArrowImageView = null;
  }
}
