/*
 * Caches the views of one match item: two teams, each with an icon, a name and a score, plus a
 * live button, a not-started time and further text and image views. Constructing it runs
 * FollowMatchViewCache_ViewBinding against the passed view, which assigns every annotated field.
 * After that, each getter returns the same reference on every call.
 */
package org.evvovo.v3.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class FollowMatchViewCache {

    @BindView(R.id.team1icon)
    ImageView team1icon;
    @BindView(R.id.team1_name)
    TextView team1Name;
    @BindView(R.id.team1_scrore)
    TextView team1Scrore;
    @BindView(R.id.team2icon)
    ImageView team2icon;
    @BindView(R.id.team2_name)
    TextView team2Name;
    @BindView(R.id.team2_scrore)
    TextView team2Scrore;
    @BindView(R.id.img_fire)
    ImageView imgFire;
    @BindView(R.id.tv_preson_nums)
    TextView tvPresonNums;
    @BindView(R.id.tv_match_time)
    TextView tvMatchTime;
    @BindView(R.id.img_yuyue)
    ImageView img_yuyue;

    @BindView(R.id.btn_live)
    TextView btnLive;

    @BindView(R.id.tv_not_begin_time)
    TextView tv_not_begin_time;

    /**
     * The binding is created for its side effect only; its reference is dropped, so the fields are
     * never cleared through unbind.
     */
    public FollowMatchViewCache(View view) {
        new FollowMatchViewCache_ViewBinding(this,view);
    }

    public ImageView getTeam1icon() {
        return team1icon;
    }

    /**
     * Replaces the cached team-one icon after binding; getTeam1icon then returns the new view, not
     * the one found in the layout.
     */
    public void setTeam1icon(ImageView team1icon) {
        this.team1icon = team1icon;
    }

    public TextView getTeam1Name() {
        return team1Name;
    }

    public TextView getTeam1Scrore() {
        return team1Scrore;
    }

    public ImageView getTeam2icon() {
        return team2icon;
    }

    /**
     * Same as setTeam1icon, for the second team's icon.
     */
    public void setTeam2icon(ImageView team2icon) {
        this.team2icon = team2icon;
    }

    public TextView getTeam2Name() {
        return team2Name;
    }

    public TextView getTeam2Scrore() {
        return team2Scrore;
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

    public ImageView getImg_yuyue() {
        return img_yuyue;
    }

    public TextView getTv_not_begin_time() {
        return tv_not_begin_time;
    }

    public TextView getBtnLive() {
        return btnLive;
    }
}
