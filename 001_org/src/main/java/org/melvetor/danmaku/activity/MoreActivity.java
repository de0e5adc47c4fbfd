/*
 * Shows a web page inside a progress-aware web view under a title bar, with back, close and an
 * optional native share button. Callers use the static start methods, which pack title, URL, share
 * text, icon and source into the launching intent; onCreate reads them back, picks the autoplay
 * and user-agent mode, signs user-service URLs and loads the page. A listener on the web view
 * moves HTML5 video between the normal frame and a landscape fullscreen frame and injects an
 * autoplay-to-fullscreen script once loading succeeds. EventBus delivers block-setting changes to
 * the page, and onDestroy tears the web view down so later callbacks can test it for null.
 */
package org.melvetor.danmaku.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.brisarex.main.SwipeBackActivity;
import org.brisarex.yuntu.event.EventMessageUserBlockChange;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.R;
import org.evvovo.network.host.ServiceHostManager;
import org.evvovo.user.UserSp;
import org.evvovo.v5.helpers.AgreementConst;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.view.ProgressWebView;

public class MoreActivity extends SwipeBackActivity implements View.OnClickListener {

    private ProgressWebView mWebView;
    private FrameLayout mFrameWeb;
    private FrameLayout mFrameFull;
    private String prefix;
    private String title = "";
    /**
     * Turned off in onCreate when the prefix URL contains any entry of the server's filter list;
     * while on, media may start without a user gesture, the desktop user agent is used and the
     * fullscreen script is injected.
     */
    private boolean needFirstFullPlay = true;//默认开启自动全屏播放
    /**
     * Intent extra keys shared by the start methods and onCreate; the URL travels under the key
     * "prefix".
     */
    public static final String URL = "prefix";
    public static final String TITLE = "titlename";
    public static final String CONTENT = "shareContent";
    public static final String ICONURL = "iconUrl";
    public static final String SHARE = "share";
    public static final String FROME = "from";

    private String shareContent;
    private String iconUrl = "";
    private String from = "未知";

    public static void start(Context context, String titleName, String url) {
        start(context, titleName, url, "");
    }

    public static void startAgreement(Activity context, AgreementConst agreementConst) {
        start(context, agreementConst.getTitle(), agreementConst.getUrl());
    }

    /**
     * Strips the yuntushare flag from the URL and turns it into the share switch. For example
     * "…/p?yuntushare=1&a=2" becomes "…/p?a=2" with share true, and "…/p?yuntushare=1" becomes
     * "…/p".
     */
    public static void start(Context context, String titleName, String url, String from) {
        boolean share = false;
        try {
            Uri uri = Uri.parse(url);
            String value = uri.getQueryParameter("yuntushare");
            if (value != null && "1".equals(value)) {
                share = true;
                url = url.replace("?yuntushare=1&", "?").replace("?yuntushare=1", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally so the page still opens, unshared and with the URL unchanged, if
            // parsing throws.
            start(context, titleName, null, url, null, share,from);
        }

    }

    /**
     * @param context
     * @param titleName   标题
     * @param shareTitle  分享标题
     * @param url
     * @param iconUrl     分享图标
     * @param isShareable 是否支持分享
     */
    public static void start(Context context, String titleName, String shareTitle, String url, String iconUrl, boolean isShareable, String from) {
        // The share extra is written as "1" only when sharing is on, and from only when non-empty,
        // so onCreate keeps its default source otherwise; launch failures are printed and
        // swallowed.
        try {
            Intent it = new Intent(context, MoreActivity.class);
            it.putExtra(TITLE, titleName);
            it.putExtra(CONTENT, shareTitle);
            it.putExtra(URL, url);
            it.putExtra(ICONURL, iconUrl);

            if (isShareable) {
                it.putExtra("share", "1");
            }
            if (!StringUtils.isEmpty(from)) {
                it.putExtra("from", from);
            }
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before the content view is set, or the window feature request is rejected.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_more);

        try {
            // Registration is needed for blockChange to receive events; a failure here is ignored.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        TextView appName = findViewById(R.id.appname);
        appName.setText("更多");
        ImageButton backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        View closeView = findViewById(R.id.close);
        closeView.setOnClickListener(this);

        mWebView = findViewById(R.id.wv);

        mFrameWeb = findViewById(R.id.frame_web);
        mFrameFull = findViewById(R.id.frame_full);

        Intent it = getIntent();
        if (it != null) {
            // The title, share fields and source are read only when a URL extra exists; otherwise
            // prefix stays null.
            if (it.getStringExtra(URL) != null) {
                prefix = it.getStringExtra(URL);
                title = it.getStringExtra(TITLE);
                shareContent = it.getStringExtra(CONTENT);
                iconUrl = it.getStringExtra(ICONURL);

                if (!StringUtils.isBlank(title)) {
                    appName.setText(title);
                }
                String shareEnable = it.getStringExtra(SHARE);
                if (shareEnable != null && shareEnable.equals("1")) {
                    View share = findViewById(R.id.title_share);
                    share.setVisibility(View.VISIBLE);
                    share.setOnClickListener(this);
                }
                String from2 = it.getStringExtra(FROME);
                if (!StringUtils.isEmpty(from2)) {
                    from = from2;
                }
            }
        }
        //根据后台配置重设默认播放模式
        try {
            // The config holds JSON such as {"filter":"live,news"}; with that value, a prefix
            // containing "news" sets needFirstFullPlay to false. Missing config, bad JSON or a
            // null prefix throws into the empty catch and keeps the default.
            String filterString = CommonCache.serverConfig.h5_auto_full_player_filter;
            JSONObject jsonObject = new JSONObject(filterString);
            String filters = jsonObject.getString("filter");
            if (filters != null) {
                String[] filterArr = filters.split(",");
                for (String filter : filterArr) {
                    if (prefix.contains(filter))
                        needFirstFullPlay = false;
                }
            }
        } catch (Exception e) {
        }

        mWebView.setVisibility(View.VISIBLE);

        if (needFirstFullPlay) {
            // Allows the page's video to start playing without a tap, which the injected
            // fullscreen script relies on.
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        mWebView.setYTwebListener(new ProgressWebView.YTwebListener() {

            private View myView;

            @Override
            protected void onShowCustomView(View view,
                                            IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // Fullscreen swap: the web content leaves mFrameWeb, the player view goes into the
                // now visible mFrameFull, the screen turns landscape and the status bar is hidden.
                mFrameWeb.removeAllViews();
                mFrameFull.setVisibility(View.VISIBLE);
                mFrameFull.addView(view);
                myView = view;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                ImmersionBar.with(MoreActivity.this).fitsSystemWindows(false).init();
                ImmersionBar.hideStatusBar(getWindow());
            }

            @Override
            protected void onHideCustomView() {
                super.onHideCustomView();
                // Nothing to undo if no custom view was shown, which also keeps mWebView from
                // being added to mFrameWeb twice.
                if (null == myView) {
                    return;
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mFrameFull.removeAllViews();
                // Puts the web view back into the frame it was removed from in onShowCustomView,
                // then restores portrait and the status bar.
                mFrameWeb.addView(mWebView);
                mFrameFull.setVisibility(View.GONE);
                myView = null;
                ImmersionBar.with(MoreActivity.this).fitsSystemWindows(true).init();
                ImmersionBar.showStatusBar(getWindow());
            }

            @Override
            protected void onLoadSuccess() {
                super.onLoadSuccess();
                //自动全屏
                if (needFirstFullPlay) {
                    // Hooks the first video element's play event so playback switches to native
                    // fullscreen.
                    mWebView.loadUrl("javascript:(function() {var eleVideo=document.getElementsByTagName('video')[0];eleVideo.addEventListener(\"play\",function(){eleVideo.webkitEnterFullscreen(); });})()");
                }

            }

            @Override
            protected void onReceivedTitle(String title) {
                super.onReceivedTitle(title);
                TextView appName = findViewById(R.id.appname);
                // The page title is shown only when the intent supplied no title, so a caller's
                // title always wins.
                if (appName != null && TextUtils.isEmpty(MoreActivity.this.title) && !TextUtils.isEmpty(title)) {
                    appName.setText(title);
                }
            }
        });

        String webviewUrl = prefix;
        //强制使用了PC用户代理或者是全屏模式
        if (webviewUrl.contains("userAgentPC=1") || needFirstFullPlay) {
            //将用户代理改为PC
            String userAgent = mWebView.getSettings().getUserAgentString();
            // Both spellings are replaced so the page sees a desktop user agent; applied when the
            // URL asks for it with userAgentPC=1 or when auto-fullscreen is on.
            userAgent = userAgent.replace("android", "windows").replace("Android", "windows");
            mWebView.getSettings().setUserAgentString(userAgent);

        }

        // The keyword yunbimarket is not a URL; it maps to the user service's store page.
        if (!StringUtils.isBlank(prefix) && prefix.equals("yunbimarket")) {
            webviewUrl = ServiceHostManager.getInstall().getUser_service() + "/v3/store/index?stype=1";
        }
        // Kept before signing so analytics record the URL without the signature and user token.
        String loggedUrl = webviewUrl;
        if (isUserServiceUrl(webviewUrl, ServiceHostManager.getInstall().getUser_service())) {
            // Only URLs on the user service host get the signature and the current user's _u value
            // appended.
            webviewUrl = Utils.signUrl(webviewUrl) + "&_u=" + UserSp.getInstance().getEntity()._u;

        }
        mWebView.loadUrl(webviewUrl);
        AnalyticsCore.getInstance().onEvent(MoreActivity.this, "open_web_view",  from + " " + title + " url:" + loggedUrl);
    }

    /**
     * A plain prefix match is not enough: a URL whose host merely begins with the service host
     * passes startsWith, so host (case-insensitive) and port are compared as well. Empty input
     * gives false.
     */
    private static boolean isUserServiceUrl(String url, String userService) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(userService) || !url.startsWith(userService)) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri service = Uri.parse(userService);
        return service.getHost() != null
                && service.getHost().equalsIgnoreCase(target.getHost())
                && service.getPort() == target.getPort();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 103) {
            if (grantResults.length > 0) {
                List<String> deniedPermissions = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    String permission = permissions[i];
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
                    }
                }
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * onPause时抢占音频焦点，onResume时释放
     */
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener listener;

    @Override
    protected void onResume() {
        // 释放掉焦点
        if (audioManager != null) {
            // Focus taken in onPause is given back here; a null audioManager means none is held.
            audioManager.abandonAudioFocus(listener);
            audioManager = null;
        }

        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        // Requests transient music focus while the screen is paused; the listener ignores focus
        // changes, and the request stays until onResume abandons it.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        listener = focusChange -> {
        };
        audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        try {
            if (mWebView != null) {
                // Blanks the page, detaches both clients, disables JavaScript and clears the
                // cache, then removes the view from its parent before destroy, since a destroyed
                // view should no longer be attached.
                mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                mWebView.setWebChromeClient(null);
                mWebView.setWebViewClient(null);
                mWebView.getSettings().setJavaScriptEnabled(false);
                mWebView.clearCache(true);
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                mWebView.destroy();
                // Cleared so onActivityResult and blockChange, which test for null, skip the
                // destroyed view.
                mWebView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back walks the web history first; with no history left the activity finishes.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
                MoreActivity.this.finish();
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.close:
                finish();
                break;

            case R.id.title_share:
                // Shares through the web view using the title, icon, share text and prefix from
                // the intent.
                mWebView.getShare(title, iconUrl, shareContent, prefix, "circle", "");
                AnalyticsCore.getInstance().onEvent(MoreActivity.this, "webview_native_share", title + "," + prefix);
                break;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mWebView != null) {
            mWebView.onActivityResult(requestCode, resultCode, data);
        }
        // Results go to the web view first and then to the share SDK so its share callbacks
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void blockChange(EventMessageUserBlockChange eventMessageBlockChange) {
        // Progress 100 means the page has fully loaded, so the page script defining
        // blockConfChanged has had a chance to run.
        if (mWebView != null && 100 == mWebView.getProgress()) {
            mWebView.loadUrl("javascript:window.blockConfChanged()");
        }
    }

}
