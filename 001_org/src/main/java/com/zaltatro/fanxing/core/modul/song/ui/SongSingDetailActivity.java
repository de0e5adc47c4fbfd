/*
 * Lets a logged-in user send a song request: onCreate reads the SongEntity, price and target user
 * id from the Intent extras, shows the user's name, id and coin balance, and sets up a wish box
 * whose watcher gets a maximum of 40. Pressing the sing button compares the coin balance with the
 * price, shows a loading dialog and sends SingSongRequest with the song, wish text and target
 * user, handing SingSongCallback the time the request started. cancelLoadingDialog closes that
 * dialog if one exists, and each UserEvent refreshes the shown balance.
 */
package com.zaltatro.fanxing.core.modul.song.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.helper.ActionGuard;
import com.zaltatro.fanxing.core.common.utils.CoinFormatUtils;
import com.zaltatro.fanxing.core.common.utils.DialogUtils2;
import com.zaltatro.fanxing.core.modul.song.entity.SongEntity;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.modul.user.event.UserEvent;
import com.zaltatro.fanxing.core.protocol.song.SingSongRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class SongSingDetailActivity extends BaseUIActivity implements
		View.OnClickListener {

	private SongEntity songEntity;
	
	private EditText contentEdit;   //想说的话
	private Button singButton;    //来我节目演唱按钮
	 /** 价格 **/
	private Integer price;
	/**
	 * Set to this in onCreate and passed wherever helpers take an Activity or Context.
	 */
	Activity activity;
	
	/**
	 * Boxed, but filled from getLong in onCreate, so it is non-null afterwards; a missing extra
	 * yields 0.
	 */
	private Long userId;
	private String songName;
	private String singerName;
	private String hash;
    Dialog loadingDialog;

	/**
	 * Does nothing if no loading dialog has been shown yet.
	 */
	void cancelLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.cancel();
		}
	}

	@Override
	public void onClick(View v) {
		// The click is traced before any check, so clicks the guard rejects are traced too.
		NBSEventTrace.onClickEvent(v);
        // When ActionGuard disallows the click, nothing further happens.
        if(!ActionGuard.isClickAllowed()){
            return;
        }
		switch (v.getId()) {
		case R.id.song_sing:
			// Example: a balance of 3 against a price of 5 shows the not-enough dialog and no
			// request is sent.
			if(UserSession.getUserInfo().getCoin()<price){//星币不足
				DialogUtils2.showCoinNotEnoughDialog(activity);
				return;
			}
			// Taken before the request is built so SingSongCallback receives the moment it was
			// sent.
			long requestTime = System.currentTimeMillis();
			String songName = this.songName;// 歌名
			String songHash = this.hash;// 哈希值
			String s = contentEdit.getText().toString();
			String singerName = this.singerName;// 演唱人
			long userId = this.userId;// 用户id
			// An earlier loading dialog is cancelled first so only one is shown at a time.
			if (loadingDialog != null) {
				loadingDialog.cancel();
			}
			loadingDialog = DialogUtils2.showLoadingDialog(this);
			SingSongRequest request = new SingSongRequest(activity);
			// The wish text is sent as typed, including an empty string.
			request.request(userId, songName, songHash, s, singerName,new SingSongCallback(this, requestTime));
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		this.showHomeAsUpLayout(true);
		setContentView(R.layout.fx_song_sing_detail);
		setTitle(getResources().getString(R.string.fx_song_title));

        // The extras are the ones put by SongPresetedFragment.showSingDetail; getInt and getLong
        // give 0 when a key is missing.
        songEntity = (SongEntity) getIntent().getExtras().getSerializable("entity");
		price = getIntent().getExtras().getInt("price");
		userId = getIntent().getExtras().getLong("userId");
		songName = songEntity.songName;// 歌名
		singerName = songEntity.singerName;// 演唱人
		hash = songEntity.hash;// 哈希值
		// The header with name, id and balance is filled only for logged-in users; otherwise the
		// layout's defaults stay.
		if (UserSession.isLoggedIn()) {
			UserInfo info = UserSession.getUserInfo();
			TextView usernameText = (TextView) findViewById(R.id.username_text);
			TextView useridText = (TextView) findViewById(R.id.userid_text);
			TextView coinText = (TextView) findViewById(R.id.star_coin_text);
			usernameText.setText(info.getUserName());
			useridText.setText("(ID:" + String.valueOf(info.getUserId()) + ")");
			coinText.setText(CoinFormatUtils.format(info.getCoin()));
		}
		contentEdit = (EditText) findViewById(R.id.content_edit);
		singButton = (Button) findViewById(R.id.song_sing);

		final TextView tipText = (TextView) findViewById(R.id.fx_inputtip);
		final TextView priceText = (TextView) findViewById(R.id.price_for_song);

		// The label is followed by the formatted price and only the price part is colored, from
		// the label's length to the end.
		String str = activity.getString(R.string.fx_song_preseted_price, price);// 价格:x
		SpannableString spannableStr = new SpannableString("价格：" + str);
		spannableStr.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						R.color.fx_navigation_coin_count_color)),
				"价格：".length(), "价格：".length() + str.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		priceText.setText(spannableStr);
		
		// The watcher is given the 40 limit and tipText; the first counter text is set by hand as
		// length/40, e.g. 0/40 for an empty box.
		final MaxLengthTextWatcher textWatcher = new MaxLengthTextWatcher(this,contentEdit,tipText);
		textWatcher.setMaxLength(40);
		contentEdit.setTag(true);
		contentEdit.addTextChangedListener(textWatcher);
		tipText.setText(contentEdit.getText().length() + "/"+ 40);
		
		// 来我节目演唱按钮
		singButton.setOnClickListener(this);
	}
	
	@Override
	public void onEventMainThread(UserEvent event) {
		super.onEventMainThread(event);
		if (UserSession.isLoggedIn()) {
			String str = CoinFormatUtils.format(UserSession.getUserInfo().getCoin());
			TextView coinText = (TextView) findViewById(R.id.star_coin_text);
			coinText.setText(str);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ActivityHelper.onActivityResume((Context) this);
	}
}
