/*
 * Binds the four VIP screen views from a layout source onto a VIPActivity's fields and clears them
 * again, so inject must run after the layout exists and reset drops the references.
 */
package org.melvetor.danmaku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class VIPActivity$$ViewInjector {
  /**
   * Each lookup needs its id to be present in source, and the quoted field name labels the error
   * if it is not; each cast assumes the view at that id is a Button or a TextView.
   */
  public static void inject(ButterKnife.Finder finder, final org.melvetor.danmaku.activity.VIPActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_vip_1, "field 'vip1Button'");
    target.vip1Button = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_vip_3, "field 'vip3Button'");
    target.vip3Button = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_vip_6, "field 'vip6Button'");
    target.vip6Button = (Button) view;
    view = finder.findRequiredView(source, R.id.vip_info, "field 'vipInfoView'");
    target.vipInfoView = (TextView) view;
  }

  /**
   * Nulls every bound field so the activity no longer holds its views.
   */
  public static void reset(org.melvetor.danmaku.activity.VIPActivity target) {
    target.vip1Button = null;
    target.vip3Button = null;
    target.vip6Button = null;
    target.vipInfoView = null;
  }
}
