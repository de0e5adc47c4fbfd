/*
 * Hosts a web game center in a WebView and bridges it to the app's own login, profile and sharing
 * through a callback object handed to WM. onCreate builds the title bar, tells WM up front when a
 * user is already logged in, configures the WebView and loads either the default site or a URL
 * from the intent. Login outcomes come back through the login panel's dismissal or through
 * onActivityResult. Lifecycle calls are forwarded to the WebView, to WM and to the analytics
 * agent.
 */
package org.evvovo.v3.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.lannotra.sdk.DefaultThirdParty;
import com.lannotra.sdk.WM;

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.LoginPanelWindow;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

public class H5GameActivity extends SwipeBackActivity implements View.OnClickListener {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_h5_game);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.share_titlebar);
        TextView titleName = (TextView) findViewById(R.id.appname);
        titleName.setText("云图游戏中心");
        ImageButton mBackButton = (ImageButton) findViewById(R.id.back_button);
        mBackButton.setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);

        // An existing session is reported to WM as a successful login before the site is loaded.
        if (Utils.isLogin(prefs)) {
            WM.getInstance().notifyLoginResult(
                    com.lannotra.sdk.WM.LoginResult.SUCCESS, "success");
        }
        mWebView = (WebView) findViewById(R.id.wv);
        setupWebView(mWebView);
        // Callbacks WM uses to reach the app: login is always reported as supported, and profile
        // and share requests are answered from stored preferences and the social share helper.
        DefaultThirdParty thirdPartyParty = new DefaultThirdParty() {
            @Override
            public boolean isLoginSupported() {
                return true;
            }

            @Override
            public void login() {
                // Nothing happens when already logged in; otherwise a login panel opens, and only
                // a dismissal flagged as cancelled is reported back from here.
                if (!Utils.isLogin(prefs)) {
                    final LoginPanelWindow loginPanelWindow = Utils.login(
                            H5GameActivity.this, "");
                    loginPanelWindow
                            .setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {

                                    if (loginPanelWindow.isCancelLogin) {
                                        WM.getInstance()
                                                .notifyLoginResult(
                                                        com.lannotra.sdk.WM.LoginResult.CANCELLED,
                                                        "Cancel");
                                    }

                                }
                            });

                }
            }

            @Override
            public Bundle getProfile() {
                // Returns an empty bundle when nobody is logged in; otherwise uid, name and avator
                // come from preferences, each defaulting to an empty string.
                Bundle bundle = new Bundle();
                if (Utils.isLogin(prefs)) {
                    bundle.putString("uid", prefs.getString("userserialid", ""));
                    bundle.putString("name",
                            prefs.getString("userscreentname", ""));
                    bundle.putString("avator",
                            prefs.getString("useravataurl", ""));
                }
                return bundle;
            }

            @Override
            public boolean share(Bundle shareInfo) {
                // Every share goes to the WEIXIN_CIRCLE target whatever the bundle holds, and true
                // is returned without waiting for the outcome.
                Utils.shareToSocial(SHARE_MEDIA.WEIXIN_CIRCLE,
                        H5GameActivity.this, shareInfo.getString("title"),
                        shareInfo.getString("page_url"),
                        shareInfo.getString("image_url"),
                        shareInfo.getString("content"), "share_h5_game", "");
                return true;
            }
        };
        String url = getIntent().getStringExtra("url");
        // A blank or missing url extra loads WM's default site; any other value is loaded as
        // given.
        if (StringUtils.isBlank(url)) {
            WM.getInstance().loadSite(mWebView, thirdPartyParty);
        } else {
            WM.getInstance().loadSite(url, mWebView, thirdPartyParty);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
	private void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // Script, windows opened by script and DOM storage are all switched on for the loaded
        // pages.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView and marked handled, so links
                // never leave the screen for an outside browser.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The WebView is resumed and paused along with the activity, so page work is held while
        // the screen is hidden.
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        mWebView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // WM releases the loaded site when the activity goes away; the WebView itself is destroyed
        // in onDetachedFromWindow.
        WM.getInstance().unloadSite();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history first and closes the screen only when there is none;
        // false is returned in every other case, including after finish.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                } else {
                    finish();
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
    	NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {

        case R.id.back_button:
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            break;
        // Close ends the screen at once, skipping any page history the back button would walk.
        case R.id.close:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check keeps a second detach from touching an already destroyed WebView.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2 is the login request code
        if (requestCode == 2) {
            // Any result other than RESULT_OK on that request counts as a cancelled login for WM.
            if (resultCode == Activity.RESULT_OK) {
                WM.getInstance().notifyLoginResult(
                        com.lannotra.sdk.WM.LoginResult.SUCCESS, "success");
            } else {
                WM.getInstance().notifyLoginResult(
                        com.lannotra.sdk.WM.LoginResult.CANCELLED, "Cancel");
            }
        }

        // Any social sign-in handler registered for this request code then completes its
        // authorization.
        UMSocialService mController = UMServiceFactory
                .getUMSocialService("com.umeng.login");
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
                requestCode);

        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);

        }

    }

}
