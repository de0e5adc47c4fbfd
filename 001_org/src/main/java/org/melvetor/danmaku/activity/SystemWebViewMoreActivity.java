/*
 * Opens a web page in a portrait WebView screen with a title bar, back and close buttons, and an
 * optional share button. The static start methods pack the title, URL, share text, icon and source
 * into the intent. onCreate reads them, rewrites the URL where needed (the store shortcut, a
 * desktop user agent, signing for the app's own user service) and loads it. The page's own title
 * fills the bar only when no title was passed. Back navigation walks the web history before
 * closing, and onDestroy tears the WebView down.
 */
package org.melvetor.danmaku.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;

import org.brisarex.main.SwipeBackActivity;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.R;
import org.evvovo.network.host.ServiceHostManager;
import org.evvovo.user.UserSp;
import org.melvetor.danmaku.helper.Utils;

public class SystemWebViewMoreActivity extends SwipeBackActivity implements View.OnClickListener {

  private WebView mWebView;
  /**
   * Holds the URL as passed in the intent. onCreate derives the loaded URL from it, while the
   * share dialog uses it unchanged.
   */
  private String prefix;

  public static final String TITLE = "titlename";

  public static final String CONTENT = "shareContent";
  public static final String URL = "prefix";
  public static final String ICONURL = "iconUrl";//分享icon地址
  public static final String SHARE = "share";
  public static final String FROME = "from";

  /**
   * Stays empty unless a title arrives in the intent; onReceivedTitle checks it to decide whether
   * the page title may replace the bar text.
   */
  private String title = "";

  public static void start(Context context, String title, String url) {
    start(context, title, url, "");
  }

  public static void start(Context context, String title, String url, String from) {
    // The yuntushare query flag turns on the share button and is stripped from the URL:
    // "p?yuntushare=1&a=2" becomes "p?a=2", and "p?yuntushare=1" becomes "p". When the flag is not
    // the first parameter, neither replace matches, so the URL stays as is while sharing is still
    // enabled.
    boolean isYuntuShare = false;
    try {
      Uri uri = Uri.parse(url);
      String yuntuShareStr = uri.getQueryParameter("yuntushare");
      if ("1".equals(yuntuShareStr)) {
        isYuntuShare = true;
        url = url.replace("?yuntushare=1&", "?").replace("?yuntushare=1", "");
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Runs from finally so the screen opens even if parsing the URL throws; in that case sharing
      // stays off.
      start(context, title, null, url, null, isYuntuShare, from);
    }
  }

  /**
   * 启动Activity
   *
   * @param from 来源
   */
  public static void start(Context context, String title, String shareContent, String url, String iconUrl, boolean needShare, String from) {
    try {
      Intent intent = new Intent(context, SystemWebViewMoreActivity.class);
      intent.putExtra(TITLE, title);
      intent.putExtra(CONTENT, shareContent);
      intent.putExtra(URL, url);
      intent.putExtra(ICONURL, iconUrl);
      if (needShare) intent.putExtra(SHARE, "1");
      // The source extra is added only for a non-empty value, so an empty from leaves it absent.
      if (!StringUtils.isEmpty(from)) {
        intent.putExtra(FROME, from);
      }
      context.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    setContentView(R.layout.activity_system_webview_more);

    TextView textView = (TextView) findViewById(R.id.appname);
    textView.setText("更多");
    ImageButton mBackBtn = (ImageButton) findViewById(R.id.back_button);
    mBackBtn.setOnClickListener(this);

    findViewById(R.id.close).setOnClickListener(this);

    mWebView = (WebView) findViewById(R.id.wv);

    Intent intent = getIntent();
    // The title and the share flag are read only when a URL extra is present.
    if (intent != null && intent.getStringExtra(URL) != null) {
      prefix = intent.getStringExtra(URL);
      title = intent.getStringExtra(TITLE);
      if (!StringUtils.isBlank(title)) textView.setText(title);
      boolean needShare = intent.getStringExtra(SHARE) != null && intent.getStringExtra(SHARE).equals("1");
      if (needShare) {
        View shareTile = findViewById(R.id.title_share);
        shareTile.setVisibility(View.VISIBLE);
        shareTile.setOnClickListener(this);
      }
    }

    mWebView.setVisibility(View.VISIBLE);
    mWebView.setWebChromeClient(new WebChromeClient() {

      @Override
      public void onReceivedTitle(WebView view, String news_title) {
        super.onReceivedTitle(view, news_title);
        TextView textView = (TextView) findViewById(R.id.appname);
        if (textView != null && TextUtils.isEmpty(title) && !TextUtils.isEmpty(news_title)) {
          textView.setText(news_title);
        }
      }
    });
    String url = prefix;
    // A userAgentPC=1 marker makes the page see a desktop-style agent, by replacing "android" in
    // either case with "windows".
    if (prefix.contains("userAgentPC=1")) {
      String newUserAgent = mWebView.getSettings().getUserAgentString();
      newUserAgent = newUserAgent.replace("android", "windows").replace("Android", "windows");
      mWebView.getSettings().setUserAgentString(newUserAgent);
    }
    //悠商店
    if (!StringUtils.isBlank(prefix) && prefix.equals("yunbimarket")) {
      url = ServiceHostManager.getInstall().getUser_service() + "/v3/store/index?stype=1";
    }
    // 根据域名判断是否是我们自己的站点，是则签名并加上_u
    if (isUserServiceUrl(url)) {
      // The signed URL gets the current user's _u value appended as another query parameter.
      url = org.melvetor.danmaku.helper.Utils.signUrl(url) + "&_u=" + UserSp.getInstance().getEntity()._u;
    }
    mWebView.loadUrl(url);
  }

  /**
   * Matches only when the URL's host equals the user service host ignoring case, its scheme
   * matches whenever the service URL has one, and the ports are equal. A missing port reads as -1,
   * so "host:8080" against "host" fails.
   */
  private static boolean isUserServiceUrl(String url) {
    String base = ServiceHostManager.getInstall().getUser_service();
    if (TextUtils.isEmpty(base) || TextUtils.isEmpty(url)) return false;
    Uri service = Uri.parse(base);
    Uri target = Uri.parse(url);
    String host = service.getHost();
    if (host == null || !host.equalsIgnoreCase(target.getHost())) return false;
    String scheme = service.getScheme();
    if (scheme != null && !scheme.equalsIgnoreCase(target.getScheme())) return false;
    return service.getPort() == target.getPort();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (mWebView != null) {
      mWebView.onResume();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (mWebView != null) {
      mWebView.onPause();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    try {
      if (mWebView != null) {
        // Loading empty content and dropping the clients and scripts stops page activity. The view
        // is then removed from its parent before destroy, which must come after removal.
        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearCache(true);

        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        mWebView.destroy();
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
        // Back steps through web history first; with none left, the screen closes and false is
        // returned.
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

  /**
   * 取消系统的沉浸模式
   */
  @Override
  protected boolean needImmersionBar() {
    return false;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back_button:
        if (mWebView.canGoBack()) {
          mWebView.goBack();
          break;
        } else {
          finish();
        }
        break;
      case R.id.title_share:
        // Shares the URL as originally passed, not the signed one, together with the intent's icon
        // and content.
        Utils.showShareDialog(this, prefix, getIntent().getStringExtra(ICONURL), title,
            getIntent().getStringExtra(CONTENT), false, true, "today_click_share");
        break;
      case R.id.close:
        finish();
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarded so the share SDK receives results from the apps it opened for sharing.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }
}
