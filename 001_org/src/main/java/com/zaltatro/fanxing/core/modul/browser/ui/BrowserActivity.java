/*
 * Shows a web page inside the app. onCreate reads the URL from the launching intent's data, sets
 * up a JavaScript-enabled WebView with a custom user agent, helper objects and clients, then loads
 * the page. A more button opens a cached popup whose menu actions (share, refresh, copy link, open
 * in an outside browser) are static helpers that take the activity as an argument. URLs that use
 * the app's own schemes are sent either to a VIEW intent for this package or to the JS message
 * helper. The back key first closes a full-screen custom view, then walks WebView history.
 */
package com.zaltatro.fanxing.core.modul.browser.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.base.GlobalState;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.common.utils.NetworkUtils;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.common.utils.VersionUtils;
import com.zaltatro.fanxing.core.modul.browser.helper.BrowserActionHelper;
import com.zaltatro.fanxing.core.modul.browser.helper.BrowserHost;
import com.zaltatro.fanxing.core.modul.browser.helper.DownloadHelper;
import com.zaltatro.fanxing.core.modul.browser.helper.JsMessageHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BrowserActivity
        extends BaseUIActivity implements BrowserHost
{
    WebView webView;
    private ImageView moreButton;
    ViewGroup rootLayout;
    ProgressBar progressBar;
    FrameLayout customViewContainer;
    /**
     * Non-null while a custom view is on screen; handleKeyDown checks it so that back closes that
     * view first.
     */
    View customView = null;
    /**
     * Starts true and is cleared by clearFirstLoad.
     */
    boolean firstLoad = true;
    /**
     * Passed to the action helper when sharing; null until it is assigned.
     */
    String shareUrl = null;
    MessageHandler messageHandler = new MessageHandler(this);
    private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
    PopupWindow popupWindow;
    private WebSettings webSettings;
    private BrowserChromeClient chromeClient;
    private DownloadHelper downloadHelper;
    BrowserActionHelper actionHelper;
    JsMessageHelper jsHelper;
    View.OnClickListener menuClickListener = new MenuClickListener(this);

    static void showMorePopup(BrowserActivity activity, View anchor)
    {
        // The popup is built once and reused, so the share-disabled check runs only at creation;
        // later changes to that flag do not hide or show the share row.
        if (activity.popupWindow == null)
        {
            View contentView = activity.getLayoutInflater().inflate(R.layout.fx_browser_more_popupview_layout, null);
            int width = activity.getResources()
                    .getDimensionPixelOffset(R.dimen.fx_browser_popupwindown_width);
            View shareLayout = activity.findAndSetClick(contentView, R.id.share_layout, activity.menuClickListener);
            activity.findAndSetClick(contentView, R.id.refresh_layout, activity.menuClickListener);
            activity.findAndSetClick(contentView, R.id.copy_layout, activity.menuClickListener);
            activity.findAndSetClick(contentView, R.id.browser_layout, activity.menuClickListener);
            if (GlobalState.isShareDisabled())
            {
                // 8 is View.GONE, so the share row takes no space.
                shareLayout.setVisibility(8);
            }
            // -2 gives a wrap-content height. Focusable plus outside-touchable with a transparent
            // background lets a touch outside the popup dismiss it.
            activity.popupWindow = new PopupWindow(contentView, width, -2);
            activity.popupWindow.setFocusable(true);
            activity.popupWindow.setOutsideTouchable(true);
            activity.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        int[] location = new int[2];
        activity.rootLayout.getLocationOnScreen(location);
        // Align the popup to the right edge of the root layout, minus a margin
        int x = (int) (activity.rootLayout.getWidth() - activity.popupWindow.getWidth()
                - activity.getResources().getDimension(R.dimen.fx_popupWindow_margin));
        // With root width 1080, popup width 400 and margin 24, x = 656. y is the root layout's top
        // on screen, and gravity 0 makes both absolute screen coordinates.
        activity.popupWindow.showAtLocation(anchor, 0, x, location[1]);
    }

    static void sendMessageToHtml(BrowserActivity activity, String script)
    {
        // The script gets a window. prefix, so "onShare(1)" runs as javascript:window.onShare(1)
        // in the current page.
        String js = "window." + script;
        new StringBuilder("sendMessageToHtml ->  javascript:").append(js);
        activity.webView.loadUrl("javascript:" + js);
    }

    // Always clears the flag and returns false, whatever value is passed
    static boolean clearFirstLoad(BrowserActivity activity, boolean value)
    {
        activity.firstLoad = false;
        return false;
    }

    private boolean handleUrl(String url)
    {
        boolean handled;
        // The app's own scheme and the action URL go to this package as a VIEW intent in a new
        // task (268435456 is FLAG_ACTIVITY_NEW_TASK) with HOME_PAGE set to false. The result is
        // true when that intent starts and false when starting it throws.
        if ((url.startsWith("fanxing://")) || (url.startsWith("http://live.example/?action=")))
        {
            try
            {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                intent.setPackage(getPackageName());
                intent.addFlags(268435456);
                intent.putExtra("HOME_PAGE", false);
                startActivity(intent);
                handled = true;
            }
            catch (Exception e)
            {
                handled = false;
                e.printStackTrace();
            }
        }
        else if (url.startsWith("fanxing2://"))
        {
            handled = true;

            String prefix = "fanxing2://send.message/?";
            int index = url.indexOf(prefix);
            if (index != -1)
            {
                // The text after the prefix is URL-decoded, so "...?a%3D1" becomes "a=1", and is
                // sent along with the current page URL. If decoding fails, the raw text is sent.
                String message = url.substring(index + prefix.length());
                try
                {
                    message = URLDecoder.decode(message, "UTF-8");
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
                new StringBuilder("url message:").append(message);
                String msg = message;

                JsMessageHelper.sendFanxingMessage(this, this.webView.getUrl(), msg);
            }
        }
        else
        {
            handled = false;
        }
        return handled;
    }

    static void openInBrowser(BrowserActivity activity)
    {
        // Opens the current page URL in any app that handles VIEW; if none can, the exception is
        // caught and a toast is shown.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(activity.webView.getUrl()));
        try
        {
            activity.startActivity(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            activity.toast = ToastUtils.show(activity, "\u5f53\u524d\u8bbe\u5907\u6ca1\u6709\u5b89\u88c5\u6d4f\u89c8\u5668");
        }
    }

    static boolean interceptUrl(BrowserActivity activity, String url)
    {
        return activity.handleUrl(url);
    }

    static void shareCurrentPage(BrowserActivity activity)
    {
        activity.actionHelper.share(activity.shareUrl);
    }

    static void copyUrl(BrowserActivity activity)
    {
        String url = activity.webView.getUrl();
        // Honeycomb and later use the ClipData clipboard API; older versions fall back to the
        // text-only ClipboardManager.
        if (VersionUtils.hasHoneycomb())
        {
            ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(null, url));
        }
        else
        {
            ((android.text.ClipboardManager) activity.getSystemService("clipboard")).setText(url);
        }
        activity.toast = ToastUtils.show(activity, activity.getString(R.string.fx_share_copy_url_success));
    }

    static void reloadPage(BrowserActivity activity)
    {
        activity.webView.reload();
    }

    static void dismissPopup(BrowserActivity activity)
    {
        if ((activity.popupWindow != null) && (activity.popupWindow.isShowing()))
        {
            activity.popupWindow.dismiss();
        }
    }

    @Override
    protected final boolean usesSlidingMenu()
    {
        return false;
    }

    @Override
    protected final boolean handleKeyDown(int keyCode, KeyEvent event)
    {
        // 4 is KEYCODE_BACK. Back first leaves a custom view, then goes back in page history, and
        // passes to the base class only when neither applies.
        if (keyCode == 4)
        {
            if (this.customView != null)
            {
                this.chromeClient.onHideCustomView();
                return true;
            }
            if (this.webView.canGoBack())
            {
                this.webView.goBack();
                return true;
            }
        }
        return super.handleKeyDown(keyCode, event);
    }

    @Override
    public final WebView getWebView()
    {
        return this.webView;
    }

    public final void applyFanxingUserAgent()
    {
        String ua = this.webSettings.getUserAgentString();
        String prefix = " Fanxing2";
        // Any earlier Fanxing2 suffix is cut off at its leading space, so repeated calls replace
        // the suffix instead of stacking it. For example, "... Fanxing2/2.100.1.0.0 NetType/WIFI"
        // on a 4G network becomes "... Fanxing2/2.100.1.0.0 NetType/4G".
        int index = ua.indexOf(prefix);
        if (index != -1)
        {
            ua = ua.substring(0, index);
        }
        String customAgent = ua + prefix + "/2.100.1.0.0 NetType/";
        // Network types -1 to 3 map to the labels below; any other value gets the default label.
        switch (NetworkUtils.getNetworkType(this))
        {
            case -1:
                customAgent = customAgent + "NONE";
                break;
            case 0:
                customAgent = customAgent + "WIFI";
                break;
            case 1:
                customAgent = customAgent + "2G";
                break;
            case 2:
                customAgent = customAgent + "3G";
                break;
            case 3:
                customAgent = customAgent + "4G";
                break;
            default:
                customAgent = customAgent + "UNKNWON";
        }
        this.webSettings.setUserAgentString(customAgent);
    }

    @Override
    protected final void applySlideTransition()
    {
        overridePendingTransition(R.anim.fx_slide_bottom_in, R.anim.fx_slide_bottom_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results for request code 100 go to the JS helper, which is not given the result code or
        // the data.
        if (requestCode == 100)
        {
            jsHelper.handleResult();
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Uri uri = getIntent().getData();
        // With no data URI or an empty URL, the activity closes at once with no transition and
        // leaves rootLayout and webView null; onDestroy, onPause and onResume check for that.
        if (uri == null)
        {
            finish();
            overridePendingTransition(0, 0);
        }
        else
        {
            String url = uri.toString();
            if (TextUtils.isEmpty(url))
            {
                finish();
                overridePendingTransition(0, 0);
            }
            else
            {
                new StringBuilder("display url:").append(url);
                showHomeAsUpLayout(true);

                setContentView(R.layout.fx_browser_activity);
                this.rootLayout = ((ViewGroup)findViewById(R.id.root_layout));
                this.webView = ((WebView)findViewById(R.id.webview));
                this.progressBar = ((ProgressBar)findViewById(R.id.progress_bar));
                this.customViewContainer = ((FrameLayout)findViewById(R.id.custom_view_container));

                // Settings and the user agent are set before the first load so that the page sees
                // them.
                this.webSettings = this.webView.getSettings();
                this.webSettings.setJavaScriptEnabled(true);
                this.webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                this.webSettings.setSupportZoom(true);
                this.webSettings.setDomStorageEnabled(true);
                this.webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                this.webSettings.setUseWideViewPort(true);
                this.webSettings.setLoadWithOverviewMode(true);
                applyFanxingUserAgent();

                // The helpers are created before the download listener is taken from
                // downloadHelper.
                this.downloadHelper = new DownloadHelper(this);
                this.actionHelper = new BrowserActionHelper(this);
                this.jsHelper = new JsMessageHelper(this);

                // The receiver listens for connectivity changes while the page is open and is
                // unregistered in onDestroy.
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                filter.setPriority(1000);
                registerReceiver(this.connectivityReceiver, filter);

                this.moreButton = new ImageView(this);
                this.moreButton.setImageResource(R.drawable.fx_common_more_black);

                // Wrap-content width, match-parent height, a 20dp right margin and gravity 16
                // (CENTER_VERTICAL) place the more button in the top bar's right-hand area.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
                params.rightMargin = AppUtils.dip2px(this, 20.0F);
                params.gravity = 16;
                addTopRightView(this.moreButton, params);
                this.moreButton.setOnClickListener(new MoreButtonClickListener(this));

                // The clients are attached before loadUrl so that the first navigation already
                // goes through them.
                this.webView.setWebViewClient(new BrowserWebViewClient(this));
                this.chromeClient = new BrowserChromeClient(this);
                this.webView.setWebChromeClient(this.chromeClient);
                getWebView().setDownloadListener(this.downloadHelper.getListener());
                this.webView.loadUrl(url);
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // rootLayout is set only when onCreate got a URL, so an activity that finished early skips
        // this cleanup. Errors from unregistering are ignored.
        if (this.rootLayout != null)
        {
            try
            {
                unregisterReceiver(this.connectivityReceiver);
            }
            catch (Exception e)
            {
            }
            // The WebView is detached from its parent before it is destroyed.
            this.rootLayout.removeView(this.webView);
            this.webView.destroy();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // WebView.onPause and onResume exist from API level 11, hence the version check.
        if ((this.webView != null) && (Build.VERSION.SDK_INT >= 11))
        {
            this.webView.onPause();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if ((this.webView != null) && (Build.VERSION.SDK_INT >= 11))
        {
            this.webView.onResume();
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        if (this.chromeClient != null)
        {
            // Leaving the screen also asks the chrome client to close any custom view.
            this.chromeClient.onHideCustomView();
        }
    }

    @Override
    public final Activity getActivity()
    {
        return this;
    }

    @Override
    public final void sendHandlerMessage(Message msg)
    {
        // Forwards the message to messageHandler, which was created with this activity.
        messageHandler.sendMessage(msg);
    }
}
