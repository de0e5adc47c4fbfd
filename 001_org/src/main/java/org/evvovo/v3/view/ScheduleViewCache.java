package org.evvovo.v3.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import org.evvovo.fungolive.R;

/**
 * Holds the child views of one schedule row, all bound once in the constructor so a list adapter
 * can reuse them without looking each up again.
 */
public class ScheduleViewCache {
    /**
     * The team 1 name.
     */
    @InjectView(R.id.team1name)
    TextView team1Name;
    /**
     * The team 2 name.
     */
    @InjectView(R.id.team2name)
    TextView team2Name;
    /**
     * The team 1 icon.
     */
    @InjectView(R.id.team1icon)
    ImageView team1Icon;
    /**
     * The team 2 icon.
     */
    @InjectView(R.id.team2icon)
    ImageView team2Icon;
    @InjectView(R.id.time)
    TextView timeView;
    @InjectView(R.id.participate)
    TextView participateView;
    /**
     * The leag.
     */
    @InjectView(R.id.leag)
    TextView leagView;
    /**
     * The click.
     */
    @InjectView(R.id.click_area)
    View clickView;
    /**
     * The hot flag.
     */
    @InjectView(R.id.flag_recommend)
    ImageView hotFlag;
    /**
     * The fav flag.
     */
    @InjectView(R.id.flag_favourite)
    ImageView favFlag;

    @InjectView(R.id.support_ratio)
    CustomVerticalSupportView supportView;
    @InjectView(R.id.order_clock)
    ImageButton orderButton;
    @InjectView(R.id.zhibo_button)
    ImageView zhiboView;
    @InjectView(R.id.game_starting)
    TextView gameStarting;

    @InjectView(R.id.act_info)
    LinearLayout actInfoLayout;
    @InjectView(R.id.team1_info)
    LinearLayout teamInfoLayout1;
    @InjectView(R.id.team2_info)
    LinearLayout teamInfoLayout2;
    @InjectView(R.id.act_logo)
    ImageView actLogoView;
    @InjectView(R.id.act_name)
    TextView actNameView;
    @InjectView(R.id.act_desc)
    TextView actDescView;
    @InjectView(R.id.ads_download)
    TextView adsDownLoadView;
    @InjectView(R.id.team1score)
    TextView hostTeamScoreView;
    @InjectView(R.id.team2score)
    TextView guestTeamScoreView;

    /**
     * Instantiates a new view cache.
     *
     */
    public ScheduleViewCache(View baseView) {
        // Binds every annotated field from the given view; each id is required, so a layout
        // lacking any of them fails here rather than leaving a null field.
        ButterKnife.inject(this, baseView);
    }

    /**
     * Gets the team 1 name.
     *
     * @return the team 1 name
     */
    public TextView getTeam1Name() {
        return team1Name;
    }

    /**
     * Gets the team 2 name.
     *
     * @return the team 2 name
     */
    public TextView getTeam2Name() {
        return team2Name;
    }

    /**
     * Gets the team 1 icon.
     *
     * @return the team 1 icon
     */
    public ImageView getTeam1Icon() {
        return team1Icon;
    }

    /**
     * Gets the team 2 icon.
     *
     * @return the team 2 icon
     */
    public ImageView getTeam2Icon() {
        return team2Icon;
    }

    public TextView getTimeView() {
        return timeView;
    }

    public TextView getParticipateView() {
        return participateView;
    }

    /**
     * Gets the leag.
     *
     * @return the leag
     */
    public TextView getLeagView() {
        return leagView;
    }

    /**
     * Gets the click.
     *
     * @return the click
     */
    public View getClickView() {
        return clickView;
    }

    /**
     * Sets the click.
     *
     * @param clickView the new click
     */
    public void setClickView(View clickView) {
        // Replaces only the cached reference; the view inside the row layout is not swapped, and a
        // later inject call on this object would overwrite it.
        this.clickView = clickView;
    }

    /**
     * Gets the hot flag.
     *
     * @return the hot flag
     */
    public ImageView getHotFlag() {
        return hotFlag;
    }

    /**
     * Gets the fav flag.
     *
     * @return the fav flag
     */
    public ImageView getFavFlag() {
        return favFlag;
    }

    /**
     * The field is declared as CustomVerticalSupportView, so the layout element with this id must
     * be of that type or the injected cast fails.
     */
    public CustomVerticalSupportView getSupportView() {
        return supportView;
    }

    public ImageButton getOrderButton() {
        return orderButton;
    }

    public ImageView getZhiboView() {
        return zhiboView;
    }

    public TextView getGameStarting() {
        return gameStarting;
    }

    public ImageView getActLogoView() {
        return actLogoView;
    }

    public TextView getActNameView() {
        return actNameView;
    }

    public TextView getActDescView() {
        return actDescView;
    }

    public LinearLayout getActInfoLayout() {
        return actInfoLayout;
    }

    public LinearLayout getTeamInfoLayout1() {
        return teamInfoLayout1;
    }

    public LinearLayout getTeamInfoLayout2() {
        return teamInfoLayout2;
    }

    public TextView getHostTeamScoreView() {
        return hostTeamScoreView;
    }

    public TextView getGuestTeamScoreView() {
        return guestTeamScoreView;
    }

    public TextView getAdsDownLoadView() {
        return adsDownLoadView;
    }
}
