/*
 * Fills and later clears the view fields of a FollowActViewCache. Construction looks up every id
 * in the source view and assigns the typed result to the matching field. Unbind drops the holder
 * and nulls those fields, and it may run only once.
 */
package org.evvovo.v3.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class FollowActViewCache_ViewBinding implements Unbinder {
  private FollowActViewCache target;

  /**
   * ButterKnife's findRequiredViewAsType throws when an id is absent or its view has another type,
   * naming the field from the quoted description. A layout missing, say, R.id.img_fire stops
   * construction there, leaving later fields unset.
   */
  public FollowActViewCache_ViewBinding(FollowActViewCache target, View source) {
    this.target = target;

    target.actLogo = Utils.findRequiredViewAsType(source, R.id.act_logo, "field 'actLogo'", ImageView.class);
    target.btnLive = Utils.findRequiredViewAsType(source, R.id.btn_live, "field 'btnLive'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.match = Utils.findRequiredViewAsType(source, R.id.match, "field 'match'", RelativeLayout.class);
    target.imgFire = Utils.findRequiredViewAsType(source, R.id.img_fire, "field 'imgFire'", ImageView.class);
    target.tvPresonNums = Utils.findRequiredViewAsType(source, R.id.tv_preson_nums, "field 'tvPresonNums'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.otherMsg = Utils.findRequiredViewAsType(source, R.id.other_msg, "field 'otherMsg'", RelativeLayout.class);
    target.img_yuyue = Utils.findRequiredViewAsType(source, R.id.img_yuyue, "field 'img_yuyue'", ImageView.class);
  }

  @Override
  public void unbind() {
    FollowActViewCache target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the null check above and throw.
    this.target = null;

    target.actLogo = null;
    target.btnLive = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.match = null;
    target.imgFire = null;
    target.tvPresonNums = null;
    target.tvMatchTime = null;
    target.otherMsg = null;
    target.img_yuyue = null;
  }
}
