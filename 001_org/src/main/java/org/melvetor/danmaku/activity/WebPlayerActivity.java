/*
 * Opens a given URL in an embedded WebView and follows a search-then-sniff flow, driven by the
 * address of each page that finishes loading. On the Baidu home page it fills the search box with
 * the title; on a results page it redirects to PLAY_URL after 2 seconds; on PLAY_URL it turns the
 * control bar orange and sets isToPlay. A tap on the control bar opens the native player for tvid
 * only when isToPlay is true. The lifecycle methods pause, resume and finally destroy the WebView.
 */
package org.melvetor.danmaku.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

public class WebPlayerActivity extends SwipeBackActivity implements View.OnClickListener {

	private WebView mWebView;
	private TextView mEmptyView;
	private TextView textView;
	private View controlBar;
	private boolean isOnPause = false;

	/**
	 * These fields are filled from the Intent extras: tvid defaults to 0 and channelType to 1, and
	 * url stays null if no "url" extra is given.
	 */
	private String url;
	private String name;
	private int tvid;
	private int channelType;
	private boolean isToPlay = false;
	/**
	 * A Baidu address that contains this fragment is treated as a results page, and one without it
	 * as the home page.
	 */
	private static final String URL_KEY = "s?word";

	private static final String PLAY_URL = "http://sandbox.runjs.cn/show/nnm2n8ne";
	private static final String BD_URL = "www.baidu.com";
	private static final String BD_INDEX_TEXT = "暂无播放地址，建议百度一下";
	private static final String ACCESSING = "正在嗅探节目地址...";
	private static final String HAS_REF = "已经找到播放地址，请使用云图全屏播放！";

	@SuppressLint("SetJavaScriptEnabled") protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_web_player);

		TextView titleNameView = (TextView) findViewById(R.id.appname);
		titleNameView.setText("更多");

		ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				finish();
			}
		});

		mWebView = (WebView) findViewById(R.id.wv);
		mEmptyView = (TextView) findViewById(R.id.emptyview);
		textView = (TextView) findViewById(R.id.show_ref_state);
		controlBar = findViewById(R.id.controlbar);
		controlBar.setOnClickListener(this);

		Intent intent = getIntent();
		// The title only replaces the default "更多" when it is not blank; name may still be null,
		// which escapeJs turns into the text "null".
		if (intent != null && intent.getStringExtra("url") != null) {
			url = intent.getStringExtra("url");
			name = intent.getStringExtra("title");
			if(!StringUtils.isBlank(name)) {
				titleNameView.setText(name);
			}
			tvid = intent.getIntExtra("tvid", 0);
			channelType = intent.getIntExtra("channelType", 1);

		}

		mWebView.setVisibility(View.VISIBLE);
		mEmptyView.setVisibility(View.GONE);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				Log.w("web_play_test", url);
				// The branches are checked in order: a page that is on BD_URL matches one of the
				// first two before the PLAY_URL check is reached.
				if(url.contains(BD_URL) && !url.contains(URL_KEY)) {
					textView.setText(BD_INDEX_TEXT);
					isToPlay = false;
					controlBar.setBackgroundResource(R.color._bkgd__gray_light);
					// Puts the escaped title into the search field with the id index-kw on the
					// loaded page.
					view.loadUrl("javascript:document.getElementById('index-kw').value='"+ escapeJs(name) +"'");
				} else if(url.contains(BD_URL) && url.contains(URL_KEY)) {
					controlBar.setBackgroundResource(R.color._bkgd__gray_light);
					textView.setText(ACCESSING);
					isToPlay = false;
					// The delayed jump to PLAY_URL, with the title as its query, happens only when
					// Utils.ifWebViewTap accepts this tvid.
					if(Utils.ifWebViewTap(tvid)) {
						view.loadUrl("javascript:setTimeout(function(){document.location.href=\"" + PLAY_URL + "?title=" + escapeJs(name) + "\"},2000)");
					}
				} else if(url.contains(PLAY_URL) ) {
					if(Utils.ifWebViewTap(tvid)) {
						controlBar.setBackgroundResource(R.color.topic_orange);
						textView.setText(HAS_REF);
						isToPlay = true;
					}
					
				}
			}
		});

		mWebView.loadUrl(url);

	}

	// Escapes a value for use inside a quoted JavaScript string literal.
	private static String escapeJs(String value) {
		// The backslash is replaced first, so the backslashes added by the later replacements are
		// not doubled; for example it's becomes it\'s and a newline becomes \n.
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
				.replace("\n", "\\n").replace("\r", "\\r");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		try {
			// The WebView is resumed only after a matching pause, and the flag is then cleared;
			// any reflection error is swallowed and printed only when Constants.Debug is set.
			if (isOnPause) {
				if (mWebView != null) {
					mWebView.getClass().getMethod("onResume").invoke(mWebView, (Object[]) null);
				}
				isOnPause = false;
			}
		} catch (Exception e) {
			if(Constants.Debug) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		try {
			if (mWebView != null) {
				// Calls WebView.onPause by reflection, and the flag is set only if that call
				// succeeds.
				mWebView.getClass().getMethod("onPause").invoke(mWebView, (Object[]) null);
				isOnPause = true;
			}
		} catch (Exception e) {
			if(Constants.Debug) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mWebView != null) {
			// Destroy the WebView only after its zoom controls have timed out.
			mWebView.getSettings().setBuiltInZoomControls(true);
			mWebView.setVisibility(View.GONE);
			// The destroy is deferred by the zoom-controls timeout so it runs after the controls
			// have gone. The Timer thread hands it to the UI thread, where WebView methods must run.
			long delayMillis = ViewConfiguration.getZoomControlsTimeout();
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mWebView.destroy();
							mWebView = null;
						}
					});
				}
			}, delayMillis);
		}

		// Clears the flag so the lifecycle starts again from a non-paused state.
		isOnPause = false;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
			// Back first steps through the WebView history, and the activity closes only when
			// there is no page left to go back to.
			if (mWebView.canGoBack()) {
				mWebView.goBack();
				return true;
			} else {
				finish();
			}
		}
		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.controlbar:
		// Both ids share one branch; nothing happens until onPageFinished has reached PLAY_URL and
		// set isToPlay.
		case R.id.play:
			if(isToPlay) {
				Utils.gotoPlayerDirectly(WebPlayerActivity.this, tvid, channelType, "");
			}
			break;

		default:
			break;
		}
	}

}
