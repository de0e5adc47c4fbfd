/*
 * Binds and unbinds the twelve view fields of a FollowMatchViewCache. The constructor finds each
 * id inside the source view and casts it to the field's type. Unbind forgets the holder and sets
 * all twelve fields to null, and a second call throws IllegalStateException.
 */
package org.evvovo.v3.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class FollowMatchViewCache_ViewBinding implements Unbinder {
  private FollowMatchViewCache target;

  /**
   * Lookups run in the order written, not the field order. If one fails, ButterKnife throws from
   * that line, and fields assigned later (such as img_yuyue after tv_not_begin_time) stay null on
   * the holder.
   */
  public FollowMatchViewCache_ViewBinding(FollowMatchViewCache target, View source) {
    this.target = target;

    target.team1icon = Utils.findRequiredViewAsType(source, R.id.team1icon, "field 'team1icon'", ImageView.class);
    target.team1Name = Utils.findRequiredViewAsType(source, R.id.team1_name, "field 'team1Name'", TextView.class);
    target.team1Scrore = Utils.findRequiredViewAsType(source, R.id.team1_scrore, "field 'team1Scrore'", TextView.class);
    target.team2icon = Utils.findRequiredViewAsType(source, R.id.team2icon, "field 'team2icon'", ImageView.class);
    target.team2Name = Utils.findRequiredViewAsType(source, R.id.team2_name, "field 'team2Name'", TextView.class);
    target.team2Scrore = Utils.findRequiredViewAsType(source, R.id.team2_scrore, "field 'team2Scrore'", TextView.class);
    target.imgFire = Utils.findRequiredViewAsType(source, R.id.img_fire, "field 'imgFire'", ImageView.class);
    target.tvPresonNums = Utils.findRequiredViewAsType(source, R.id.tv_preson_nums, "field 'tvPresonNums'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.btnLive = Utils.findRequiredViewAsType(source, R.id.btn_live, "field 'btnLive'", TextView.class);
    target.tv_not_begin_time = Utils.findRequiredViewAsType(source, R.id.tv_not_begin_time, "field 'tv_not_begin_time'", TextView.class);
    target.img_yuyue = Utils.findRequiredViewAsType(source, R.id.img_yuyue, "field 'img_yuyue'", ImageView.class);
  }

  @Override
  public void unbind() {
    FollowMatchViewCache target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's hold on the views; an icon swapped in through a
    // setter is cleared too.
    target.team1icon = null;
    target.team1Name = null;
    target.team1Scrore = null;
    target.team2icon = null;
    target.team2Name = null;
    target.team2Scrore = null;
    target.imgFire = null;
    target.tvPresonNums = null;
    target.tvMatchTime = null;
    target.btnLive = null;
    target.tv_not_begin_time = null;
    target.img_yuyue = null;
  }
}
