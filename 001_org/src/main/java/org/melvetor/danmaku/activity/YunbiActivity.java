/*
 * Shows the user's coin balance and routes each tile to the screen for earning or spending coins.
 * `onCreate` sets a custom title bar, binds the views, hides the views that are not used and wires
 * the remaining tiles to `onClick`. The balance is read from the "totalmoney" preference in
 * `onResume`, so it is refreshed every time the screen comes back into view. Recharge is started
 * for a result; every other tile opens an activity through a plain `startActivity`.
 */
package org.melvetor.danmaku.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.fanxing.core.modul.recharge.ui.RechargeActivity;

import org.evvovo.fungolive.R;
import org.evvovo.v3.activity.EventListActivity;
import org.evvovo.v3.activity.GameChestActivity;
import org.evvovo.v3.activity.TyrantActivity;
import org.melvetor.danmaku.helper.PrefsUtils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;
import org.melvetor.danmaku.view.RoundProgressBar;

/**
 * The Yunbi (points) wallet: the balance kept in the "totalmoney" preference, and the ways to
 * earn and spend points: events, the rich list, the market, VIP, top-up, apps and sharing. The
 * offer walls, the red-packet countdown and the everyone-earns list belong to services the app no
 * longer has, so they stay hidden.
 */
public class YunbiActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * Request code that marks the recharge screen's launch.
     */
    private static final int REQUEST_CODE_RECHARGE = 2;

    @InjectView(R.id.yunbi_count) TextView yunbiCountView;
    @InjectView(R.id.yunbi_app) View downloadAppButton;
    @InjectView(R.id.yunbi_share) View shareButton;
    @InjectView(R.id.yunbi_event) View eventButton;
    @InjectView(R.id.yunbi_tyrant) View tuhaoButton;
    @InjectView(R.id.yunbi_market) View yunbiMarketView;
    @InjectView(R.id.yunbi_vip) View vipButton;
    @InjectView(R.id.record_button) Button yunbiRecordButton;
    @InjectView(R.id.red_packet_btn) ImageButton redPacketButton;
    @InjectView(R.id.get_recharge_btn) ImageButton rechargeButton;
    @InjectView(R.id.countdown_progressbar) RoundProgressBar countdownProgressBar;
    @InjectView(R.id.countdown_time) TextView countdownTimeView;
    @InjectView(R.id.get_red_textview) TextView getRedTextView;
    @InjectView(R.id.everyone_earn_list) ListView everyoneEarnListView;
    @InjectView(R.id.everyone_earn_title) View everyoneEarnTitle;
    @InjectView(R.id.offer_wall_duomeng) View duomengView;
    @InjectView(R.id.offer_wall_dianle) View dianleView;
    @InjectView(R.id.wall_list) View wallList;
    @InjectView(R.id.ow_arrow) ImageView owArrowImageView;

    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView;
        // setFeatureInt then applies the custom title layout once the content is set.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yunbi);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.yunbi_record_titlebar);

        findViewById(R.id.back_button).setOnClickListener(this);
        // Fills the @InjectView fields from the layout set above, so it must run after
        // setContentView and before those fields are used below.
        ButterKnife.inject(this);
        ((TextView) findViewById(R.id.appname)).setText("我的云币");

        prefs = PrefsUtils.getPrefs(this);

        // Each view listed here is set to GONE, so it takes no space in the layout.
        View[] hidden = {yunbiRecordButton, redPacketButton, countdownProgressBar, countdownTimeView, getRedTextView,
                everyoneEarnListView, everyoneEarnTitle, duomengView, dianleView, wallList, owArrowImageView};
        for (View v : hidden) {
            v.setVisibility(View.GONE);
        }
        // These tiles all share `onClick`, which tells them apart by view id.
        View[] buttons = {downloadAppButton, shareButton, eventButton, tuhaoButton, yunbiMarketView, vipButton, rechargeButton};
        for (View v : buttons) {
            v.setOnClickListener(this);
        }
        // Logs an analytics event each time the screen is created.
        MobclickAgent.onEvent(this, "enter_yunbi");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a balance changed on another screen shows up on return;
        // an absent value reads as 0.
        yunbiCountView.setText(String.valueOf(prefs.getInt("totalmoney", 0)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Branches that only set intent are started at the end. Back and recharge leave it null,
        // so they skip that call.
        Intent intent = null;
        if (id == R.id.back_button) {
            finish();
        } else if (id == R.id.yunbi_app) {
            intent = new Intent(this, GameChestActivity.class);
        } else if (id == R.id.yunbi_share) {
            intent = new Intent(this, NewSettingsActivity.class);
        } else if (id == R.id.yunbi_event) {
            intent = new Intent(this, EventListActivity.class);
        } else if (id == R.id.yunbi_tyrant) {
            intent = new Intent(this, TyrantActivity.class);
        } else if (id == R.id.yunbi_market) {
            // The market is opened in `MoreActivity` with the "yunbimarket" prefix and its title
            // passed as extras.
            intent = new Intent(this, MoreActivity.class);
            intent.putExtra("prefix", "yunbimarket");
            intent.putExtra("titlename", "云币商城");
        } else if (id == R.id.yunbi_vip) {
            intent = new Intent(this, VIPActivity.class);
        } else if (id == R.id.get_recharge_btn) {
            // Recharge is started for a result with `REQUEST_CODE_RECHARGE`, so intent stays null
            // and the plain start below is skipped.
            startActivityForResult(new Intent(this, RechargeActivity.class), REQUEST_CODE_RECHARGE);
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
}
