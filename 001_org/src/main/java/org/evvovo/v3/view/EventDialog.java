/*
 * Betting dialog where the user picks a stake with a seek bar, sees the odds and the payout, and
 * submits through EventsVoteManager. The stake is the seek bar progress plus 10, capped at 5000
 * and by the user's coin total. show sets the event and option before displaying, and onStart
 * copies the current values into the views. After a bet, the owner calls showBetAfter and
 * resetConnecting, and closing the dialog switches back to the bet panel.
 */
package org.evvovo.v3.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.evvovo.fungolive.R;
import org.evvovo.v3.network.EventsVoteManager;
import org.melvetor.danmaku.db.EventItem;
import org.melvetor.danmaku.db.OptionItem;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.PrefsUtils;
import org.melvetor.danmaku.helper.Utils;

/**
 * 竞猜下注对话框
 */
public class EventDialog extends Dialog implements SeekBar.OnSeekBarChangeListener,
		View.OnClickListener {

	SeekBar seekBar;
	TextView tBet, tOdds, tWinGet;

	View vBetPanel, vAfterSuccess;

	EventItem eventItem;
	OptionItem optionItem;
	/**
	 * Minimum stake. The seek bar starts at 0, which maps to 10.
	 */
	int bet = 10;
	float odds = 1.99f;
	TextView tSupport;

	/**
	 * Blocks repeat submits until the owner calls resetConnecting.
	 */
	private boolean isConnecting = false;

	EventsVoteManager evManager;
	Activity context;
	AsyncHandlerManager.Callback callback;
	private static final String shareContent = "我正在用云图TV参与投注竞猜“%s”，边看直播边竞猜，猜中还有奖哦，快来一起玩吧";
	String title;
	TextView tMaxNum;

	public EventDialog(Activity context, EventsVoteManager evManager,
			AsyncHandlerManager.Callback callback) {
		super(context, R.style.DialogStyle);
		this.evManager = evManager;
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_event);
		seekBar = (SeekBar) findViewById(R.id.seekbar_yunbi);
		tBet = (TextView) findViewById(R.id.text_bet);
		tOdds = (TextView) findViewById(R.id.text_odds);
		tWinGet = (TextView) findViewById(R.id.text_win_get);
		tSupport = (TextView) findViewById(R.id.text_support);
		vBetPanel = findViewById(R.id.bet_panel);
		vAfterSuccess = findViewById(R.id.after_success);

		int max = getMax();
		tMaxNum = (TextView) findViewById(R.id.max_num);
		tMaxNum.setText(max + "");
		// The range is offset by 10 to match bet = progress + 10. A total of 3000 gives progress 0
		// to 2990, so a bet of 10 to 3000.
		seekBar.setMax(max - 10);
		seekBar.setOnSeekBarChangeListener(this);

		findViewById(R.id.dialog_close).setOnClickListener(this);
		findViewById(R.id.yes).setOnClickListener(this);
		findViewById(R.id.share_to_weixin).setOnClickListener(this);
		findViewById(R.id.share_to_circle).setOnClickListener(this);
		findViewById(R.id.share_to_qq).setOnClickListener(this);
	}

	public void show(float odds, OptionItem optionItem, EventItem eventItem,
			String title) {
		this.optionItem = optionItem;
		this.odds = odds;
		this.eventItem = eventItem;
		this.title = title;
		// seekBar is null before the first onCreate. onCreate then computes the same range itself.
		if (seekBar != null) {
			int max = getMax();
			seekBar.setMax(max - 10);
			tMaxNum.setText(max + "");
		}
		super.show();
	}

	private int getMax() {
		// A total of 8000 caps at 5000, and a total of 300 stays 300.
		return Constants.total_money <= 5000 ? Constants.total_money : 5000;

	}

	@Override
	protected void onStart() {
		super.onStart();
		tBet.setText("" + bet);
		tOdds.setText(odds + "");
		tWinGet.setText(String.valueOf(getWinGet()));
		tSupport.setText(title);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Keeps bet at or below 5000 even if the bar's max is ever larger.
		if (progress > 4990) {
			progress = 4990;
			seekBar.setProgress(progress);
		}
		bet = progress + 10;
		tBet.setText("" + bet);

		tWinGet.setText(String.valueOf(getWinGet()));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
		case R.id.dialog_close:
			// The panels are reset on close so the next show opens on the bet panel, not the
			// success view.
			vBetPanel.setVisibility(View.VISIBLE);
			vAfterSuccess.setVisibility(View.GONE);
			dismiss();
			break;
		case R.id.yes:
			// A logged-out user gets a login prompt instead of a request, and isConnecting stays
			// false.
			if (!Utils.isLogin(PrefsUtils.getPrefs(context))) {
				dismiss();
				Utils.login(context, "登录后才能参与互动哦！");
				MobclickAgent.onEvent(context, "event_tips_to_login", "下注时");
				break;
			}
			if (!isConnecting) {
				isConnecting = true;
				MobclickAgent.onEvent(context, "events_bet", "do_bet");
				// The option id is sent as a decimal string, and the chosen bet is sent as points.
				evManager.connect(eventItem.getId(), optionItem.getId() + "",
						bet, callback);
			}
			break;
		case R.id.share_to_circle:
			share(SHARE_MEDIA.WEIXIN_CIRCLE, "share_bet_event_to_circle");
			break;
		case R.id.share_to_weixin:
			share(SHARE_MEDIA.WEIXIN, "share_bet_event_to_weixin");
			break;
		case R.id.share_to_qq:
			share(SHARE_MEDIA.QQ, "share_bet_event_to_qq");
			break;

		default:
			break;
		}
	}

	private void share(SHARE_MEDIA type, String statType) {
		// The first title goes into the share text, and the main title with a suffix becomes the
		// share heading.
		String content = String.format(shareContent, eventItem.getTitle1());
		Utils.shareToSocial(type, context, eventItem.getTitle()
				+ "，猜猜谁将获胜~", "http://www.app-site.example/",
				eventItem.getPic1(), content, statType, "");
	}

	public void showBetAfter() {
		vBetPanel.setVisibility(View.GONE);
		vAfterSuccess.setVisibility(View.VISIBLE);
	}

	public void resetConnecting() {
		isConnecting = false;
	}

	// 赢取数至少比下注数多1
	private int getWinGet() {
		// A bet of 10 at odds 1.99 rounds 19.9 to 20. A bet of 10 at odds 1.0 gives 10, which then
		// becomes 11.
		int winGet = Math.round(bet * odds);
		if (winGet == bet) {
			winGet++;
		}
		return winGet;
	}
}
