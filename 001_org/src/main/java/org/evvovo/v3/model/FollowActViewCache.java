/*
 * Keeps direct references to ten child views of one inflated item view, so they are looked up once
 * rather than on every use. The constructor hands itself to FollowActViewCache_ViewBinding, which
 * fills each annotated field from the given view. The getters then return those references.
 */
package org.evvovo.v3.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class FollowActViewCache {

    /**
     * Fields are package-private so the binding class in this package can assign them directly.
     */
    @BindView(R.id.act_logo)
    ImageView actLogo;
    @BindView(R.id.btn_live)
    TextView btnLive;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.match)
    RelativeLayout match;
    @BindView(R.id.img_fire)
    ImageView imgFire;
    @BindView(R.id.tv_preson_nums)
    TextView tvPresonNums;
    @BindView(R.id.tv_match_time)
    TextView tvMatchTime;
    @BindView(R.id.other_msg)
    RelativeLayout otherMsg;
    @BindView(R.id.img_yuyue)
    ImageView img_yuyue;



    /**
     * The binding object is not kept, so its unbind is never reached from here and the views stay
     * referenced for this holder's lifetime.
     */
    public FollowActViewCache(View view) {
        new FollowActViewCache_ViewBinding(this,view);
    }

    public ImageView getActLogo() {
        return actLogo;
    }

    public TextView getBtnLive() {
        return btnLive;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvTime() {
        return tvTime;
    }

    public RelativeLayout getMatch() {
        return match;
    }

    public ImageView getImgFire() {
        return imgFire;
    }

    public TextView getTvPresonNums() {
        return tvPresonNums;
    }

    public TextView getTvMatchTime() {
        return tvMatchTime;
    }

    public RelativeLayout getOtherMsg() {
        return otherMsg;
    }

    public ImageView getImg_yuyue() {
        return img_yuyue;
    }
}
