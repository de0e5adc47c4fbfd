/*
 * Extends the Tencent X5 WebView with a thin horizontal progress bar, page-load and tap callbacks,
 * a timeout overlay, and script bridges that let the loaded page share content, download images,
 * open apps and read user and device data. init wires it all together: it adds the bar, applies
 * the settings, registers bridges under "client", "JSHost" and "h5sdk", and installs a
 * WebViewClient and a MyWebChromeClient. Those clients keep the shared isLoading, isLoadError and
 * pageUrl fields up to date and forward events to the optional YTwebListener. File-chooser
 * requests from the page store a callback, which onActivityResult later answers. The context is
 * cast to Activity in many places, and several bridges hop to the main thread before they touch
 * views.
 */
package org.melvetor.danmaku.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.aigestudio.downloader.bizs.DLManager;
import cn.aigestudio.downloader.interfaces.IDListener;

import com.alibaba.fastjson2.JSON;
import com.didiglobal.booster.instrument.ShadowToast;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.R;
import org.evvovo.network.host.ServiceHostManager;
import org.evvovo.user.UserSp;
import org.evvovo.v3.activity.game.H5GameHost;
import org.evvovo.v3.activity.scheme.SchemeActivity;
import org.evvovo.v3.model.JsLocationBean;
import org.evvovo.v3.model.ServerConfigForSocialShare;
import org.evvovo.v3.pay.PayUtils;
import org.evvovo.v3.view.JsHost;
import org.evvovo.v3.view.WebViewDownLoadListener;
import org.evvovo.v3.web.JsShareCallback;
import org.evvovo.v5.utils.PermissionHelper;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.ShareManager;
import org.melvetor.danmaku.helper.Utils;

/**
 * 带进度条的自定义WebView类
 */
public class ProgressWebView extends WebView {

    /**
     * The context passed to the constructor. Bridges and choosers cast it to Activity to start
     * activities, run code on the UI thread or finish, so a non-Activity context makes those paths
     * throw or, where checked, show a toast instead.
     */
    private Context context;
    /**
     * Position and time of the last ACTION_DOWN. onTouchEvent compares them on ACTION_UP to tell a
     * tap from a drag.
     */
    float[] downXY = new float[2];
    long downTimes = 0;
    private SharedPreferences prefs;

    /**
     * Child bar added in init, kept at the visible top by onScrollChanged and driven by
     * MyWebChromeClient.
     */
    private ProgressBar progressbar;

    /**
     * Loading dialog shared by the share and image-download listeners: onPrepare stores it, and
     * onError or onFinish cancels it on the main thread.
     */
    private Dialog loaddingView;

    /**
     * Every constructor stores the context before calling init, because init and the listeners it
     * creates read this.context.
     */
    public ProgressWebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        this.context = context;
        init();
    }

    @SuppressLint("AddJavascriptInterface")
    private void init() {
        // Full-width bar 8 px tall, placed at (0,0) with absolute layout params; onScrollChanged
        // later rewrites its x and y.
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8, 0, 0));
        addView(progressbar);

        prefs = PrefsUtils.getPrefs(context);

        // Settings are applied before the bridges and clients are attached.
        settingsForWebView();
        //android 接口注入到 h5
        addJavascriptInterface(new JavaScriptinterface(), "client");
        // JsHost and H5GameHost both need the context as an Activity. If the cast fails, both are
        // skipped and mH5GameHost stays null, which destroy tolerates, while the "client" bridge
        // added above stays in place.
        try {
            addJavascriptInterface(new JsHost((Activity) getContext(), this), "JSHost");
            mH5GameHost = new H5GameHost((Activity) getContext(), this);
            addJavascriptInterface(mH5GameHost, "h5sdk");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The client keeps three fields in step for each load: onPageStarted sets pageUrl, sets
        // isLoading and clears isLoadError; onReceivedError sets isLoadError; onPageFinished
        // clears isLoading and reports success only when no error came in between. A load that
        // hits an error therefore reports onLoadError and never onLoadSuccess.
        setWebViewClient(new WebViewClient() {
            View errorView;

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Recorded at the start of a load so isUserServicePage judges the page being
                // loaded, not the one that was showing before.
                pageUrl = s;
                isLoading = true;
                isLoadError = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Log.e("shouldOverrideUrl: ", ""+url);
                CommonCache.getSchemeFilter();
                try {

                    String[] split = url.split("://");
                    if (url.startsWith("evvovo://")) {
                        SchemeActivity.start(context, Uri.parse(url));
                        return true;
                    }
                    if (("http".equals(split[0]) || "https".equals(split[0])) && !CommonCache.getSchemeFilter().checkSchemes(url) && !url.startsWith("http://v.youku.com")) {
                        return false;
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // If no app handles the intent, the exception is logged below and the
                        // returned false lets the WebView try the URL itself.
                        context.startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    Logger.e(e);
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Set on any reported error. It suppresses onLoadSuccess in onPageFinished and
                // onWebClick in onTouchEvent until the next onPageStarted.
                isLoadError = true;
                if (mYTwebListener != null) {
                    mYTwebListener.onLoadError(error.toString());
                }
                // The overlay appears only while a load is in progress, on Android M and above,
                // and for code -8. Every other error just notifies the listener.
                if (isLoading) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (error.getErrorCode() == -8) {
                            // -8: 请求超时
                            if (errorView == null) {
                                FrameLayout frameLayout = new FrameLayout(ProgressWebView.this.getContext());
                                frameLayout.setBackgroundColor(Color.WHITE);
                                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                frameLayout.setLayoutParams(layoutParams);
                                TextView textView = new TextView(ProgressWebView.this.getContext());
                                textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.img_blank_plane, 0, 0);
                                textView.setText("加载失败，检查网络后重试");
                                textView.setTextColor(Color.DKGRAY);
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Retry hides the WebView, reloads and removes the
                                        // overlay. onProgressChanged makes the view visible again
                                        // once progress reaches 100.
                                        ProgressWebView.this.setVisibility(View.INVISIBLE);
                                        ProgressWebView.this.reload();
                                        ProgressWebView.this.removeAllViews();
                                    }
                                });
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.gravity = Gravity.CENTER;
                                textView.setLayoutParams(params);
                                frameLayout.addView(textView);
                                errorView = frameLayout;
                            }
                            // Clearing children also removes the progress bar added in init and
                            // any earlier overlay. The parent check detaches the reused overlay
                            // first, because addView throws for a view that already has a parent.
                            ProgressWebView.this.removeAllViews();
                            ViewGroup parent = (ViewGroup) errorView.getParent();
                            if (parent != null) {
                                parent.removeAllViews();
                            }
                            ProgressWebView.this.addView(errorView);
                        }
                    }
                }

                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                // Every SSL error cancels the load, so a page with a certificate problem is not
                // shown.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Guarded by isLoading so that if onPageFinished fires more than once for a load,
                // success is reported at most once.
                if (isLoading) {
                    isLoading = false;

                    if (mYTwebListener != null) {
                        if (!isLoadError) {
                            mYTwebListener.onLoadSuccess();
                        }
                    }
                }
            }
        });
        setWebChromeClient(new MyWebChromeClient(getProgressBar()));

        setDownloadListener(new WebViewDownLoadListener(context));
    }

    /**
     * isLoading runs from onPageStarted to onPageFinished, and isLoadError is reset at each start.
     * Together they gate the listener's load and tap callbacks.
     */
    private boolean isLoading = false;
    private boolean isLoadError = false;
    // the page last started, for the script bridges, which run off the UI thread
    private volatile String pageUrl;

    /** whether the page shown is on the user service host, the one whose pages are handed the user's session */
    public boolean isUserServicePage() {
        // Read once into a local because pageUrl can change on the UI thread while a bridge thread
        // is here. A null URL, or one whose host can't be parsed, gives false, since
        // equalsIgnoreCase(null) is false. A host that differs only in letter case still matches.
        String url = pageUrl;
        return url != null && ServiceHostManager.getInstall().getUserServiceHost().equalsIgnoreCase(Uri.parse(url).getHost());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down at (100, 200) and an up at (106, 203) after 300 ms counts as a tap: both moves
        // are under 10 px and the time is under 500 ms. A 12 px move or a 600 ms press does not
        // count. The event always goes on to super, so the page still receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downXY = new float[]{event.getX(), event.getY()};
            downTimes = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float xMove = Math.abs(downXY[0] - event.getX());
            float yMove = Math.abs(downXY[1] - event.getY());
            // 位移小且时间短，视为点击
            if (xMove < 10 && yMove < 10 && System.currentTimeMillis() - downTimes < 500) {
                // Taps are reported only after a load has finished without error.
                if (mYTwebListener != null && !isLoading && !isLoadError) {
                    mYTwebListener.onWebClick("touch");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private static final String APP_CACAHE_DIRNAME = "/webcache";

    /**
     * 为WebView设置属性
     */
    private void settingsForWebView() {
        // JavaScript, DOM storage and the database are on for page scripts and the bridges. Wide
        // viewport with overview mode fits wide pages to the screen, and the app cache is off.
        // Mixed content uses compatibility mode, passing the platform WebSettings constant to the
        // X5 settings.
        WebSettings webSettings = getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);//开启DOM存储
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * Only one listener is held: a new one replaces the old, and null turns the callbacks off,
     * since every call site checks for null.
     */
    public void setYTwebListener(YTwebListener twebListener) {
        mYTwebListener = twebListener;
    }

    private YTwebListener mYTwebListener;   //通知外层接口

    /**
     * Base class with empty hooks, so a caller overrides only the events it needs. onLoadError and
     * onLoadSuccess come from the WebViewClient; the custom-view and title hooks come from
     * MyWebChromeClient; onWebClick comes from onTouchEvent.
     */
    public static class YTwebListener {

        //页面加载失败
        protected void onLoadError(String errorInfo) {
        }

        //页面加载成功
        protected void onLoadSuccess() {
        }

        protected void onHideCustomView() {
        }

        protected void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        }

        protected void onReceivedTitle(String title) {
        }

        protected void onWebClick(String gameUri) {
        }
    }

    /**
     * Results are split on resultCode first. On RESULT_OK, a CHOOSE_REQUEST_CODE result passes the
     * picked Uri, or null when no intent came back, to whichever chooser callback is pending, and
     * request code 2 reloads after login. On RESULT_CANCELED, pending callbacks receive null. Each
     * callback is cleared after use so it is answered only once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                try {
                    switch (requestCode) {
                        case CHOOSE_REQUEST_CODE:
                            if (uploadFile != null) {
                                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                                uploadFile.onReceiveValue(result);
                                uploadFile = null;
                            }
                            if (uploadFiles != null) {
                                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                                // The multi-file callback gets a one-element array: one picked
                                // image becomes {uri}, and a missing intent becomes {null}.
                                uploadFiles.onReceiveValue(new Uri[]{result});
                                uploadFiles = null;
                            }
                            break;
                        case 2:
                            // 登录后重新加载页面
                            if (UserSp.getInstance().isLogin()) {
                                loadUrl(getOriginalUrl());
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ShadowToast.show(Toast.makeText(context, "获取相册异常", Toast.LENGTH_LONG));
                }

                break;
            case Activity.RESULT_CANCELED:
                try {
                    // Even when cancelled, the callbacks must be answered with null; otherwise the
                    // page's file input keeps waiting and won't open again.
                    if (uploadFile != null) {
                        uploadFile.onReceiveValue(null);
                        uploadFile = null;
                    }
                    if (uploadFiles != null) {
                        uploadFiles.onReceiveValue(null);
                        uploadFiles = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ShadowToast.show(Toast.makeText(context, "获取相册异常", Toast.LENGTH_LONG));
                }

                break;
            default:
                break;
        }
    }

    /**
     * Request code for the image picker started from onShowFileChooser; onActivityResult matches
     * on it.
     */
    private static final int CHOOSE_REQUEST_CODE = 0x9001;
    /**
     * Pending chooser callbacks from the page. At most one of each is held, and each is set to
     * null once answered.
     */
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;

    /**
     * Chrome client that handles progress, permission and file-chooser requests, and full-screen
     * and title events. init passes it the bar to update.
     */
    public class MyWebChromeClient extends WebChromeClient {

        ProgressBar progressbar;

        public MyWebChromeClient(ProgressBar progressbar) {
            this.progressbar = progressbar;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Every web permission request from the page, such as camera or microphone, is
            // refused.
            request.deny();
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            // Progress runs from 0 to 100. Below 100, the bar is shown if hidden and set to i. At
            // 100, the bar hides and the WebView becomes visible, which ends the hidden state set
            // by the overlay's retry.
            if (i == 100) {
                progressbar.setVisibility(View.GONE);
                ProgressWebView.this.setVisibility(View.VISIBLE);
            } else {
                if (progressbar.getVisibility() == View.GONE) {
                    progressbar.setVisibility(View.VISIBLE);
                }
                progressbar.setProgress(i);

            }

            super.onProgressChanged(webView, i);
        }

        /**
         * The overloads chain to the three-argument form, which drops acceptType and capture and
         * opens a chooser for any file type through openFileInput.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            openFileChooser(valueCallback, null);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            openFileChooser(valueCallback, acceptType, null);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            openFileInput(valueCallback, null);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the callback will be answered; onActivityResult
            // does that with the picked image or null.
            uploadFiles = filePathCallback;
            openFileChooseProcess();
            return true;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            // The full-screen and title events each run the default handling first, then forward
            // to the listener if one is set.
            super.onShowCustomView(view, customViewCallback);
            if (mYTwebListener != null) {
                mYTwebListener.onShowCustomView(view, customViewCallback);
            }
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            if (mYTwebListener != null) {
                mYTwebListener.onHideCustomView();
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            if (mYTwebListener != null) {
                mYTwebListener.onReceivedTitle(s);
            }
        }

        /**
         * Image-only picker for onShowFileChooser. Without an Activity context it cannot start for
         * a result, so it shows a toast instead.
         */
        private void openFileChooseProcess() {
            try {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(
                            Intent.createChooser(i, "Choose"),
                            CHOOSE_REQUEST_CODE);
                } else {
                    ShadowToast.show(Toast.makeText(context, "打开失败,请检查参数 context", Toast.LENGTH_LONG));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ShadowToast.show(Toast.makeText(context, "打开失败,请检查参数", Toast.LENGTH_LONG));
            }
        }

    }

    public static final int REQ_CHOOSE_FILE = 0xc8e2;
    public static final int REQ_CODE_PAYMENT = 11;
    public ValueCallback<Uri> mFileUploadCallbackFirst;
    public ValueCallback<Uri[]> mFileUploadCallbackSecond;

    /**
     * A callback still pending from an earlier request is answered with null before it is
     * replaced, so that request is not left waiting. The chooser accepts any type and is started
     * with REQ_CHOOSE_FILE.
     */
    protected void openFileInput(ValueCallback<Uri> fileUploadCallbackFirst, ValueCallback<Uri[]> fileUploadCallbackSecond) {
        if (mFileUploadCallbackFirst != null) {
            mFileUploadCallbackFirst.onReceiveValue(null);
        }
        mFileUploadCallbackFirst = fileUploadCallbackFirst;

        if (mFileUploadCallbackSecond != null) {
            mFileUploadCallbackSecond.onReceiveValue(null);
        }
        mFileUploadCallbackSecond = fileUploadCallbackSecond;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(Intent.createChooser(intent, "选择图片"), REQ_CHOOSE_FILE);
        }
    }


    /**
     * Bridge registered as "client". Its methods annotated with JavascriptInterface can be called
     * from page scripts and run off the UI thread, which is why the ones that touch views post to
     * it first.
     */
    class JavaScriptinterface {

        @android.webkit.JavascriptInterface
        public void share(final String title, final String imageUrl, final String content, final String shareUrl, final String type, final String jsCallback) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getShare(title, imageUrl, content, shareUrl, type, jsCallback);
                    AnalyticsCore.getInstance().onEvent(ProgressWebView.this.context, "full_screen_webview_share", type + " : " + shareUrl);
                }
            });
        }

        @JavascriptInterface
        public void shareImg(final String imageUrl, final String title, final String type, final String jsCallback) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AnalyticsCore.getInstance().onEvent(ProgressWebView.this.context, "webview_share_img", type + " : " + imageUrl);
                    // An unknown or null type falls back to WEIXIN_CIRCLE through
                    // getSharePlatform.
                    SHARE_MEDIA sharePlatform = getSharePlatform(type);
                    JsShareCallback jsShareCallback = new JsShareCallback(ProgressWebView.this, jsCallback);
                    // The share has an empty title and content and carries only the image; results
                    // go to a JsShareCallback built from this view and jsCallback.
                    new ShareManager.ShareBuilder(context, "", "").setShareImg(imageUrl).setShareListener(jsShareCallback).build().normalShare(sharePlatform);
                }
            });
        }

        @android.webkit.JavascriptInterface
        public boolean isWifi() {
            return Utils.isWifiActive(context);
        }

        @android.webkit.JavascriptInterface
        public void shareWxScene(final String title, final String dec, final String webPageUrl, final String imageUrl, final String wxSceneName, final String wxScenePath, final String extra) {

            // The thumbnail is first downloaded into an "image" folder under the external cache
            // directory, created if absent; everything else happens in the download listener.
            String name = context.getExternalCacheDir().getAbsolutePath() + File.separator + "image";
            File path = new File(name);
            if (!path.exists()) path.mkdirs();

            // Each listener body is moved to the main thread with
            // Observable.empty().observeOn(main).doOnComplete(...).subscribe(): the empty source
            // completes at once, so the action runs exactly once on the main thread.
            DLManager.getInstance(context).dlStart("wxscene_img", imageUrl, name, new IDListener() {

                @Override
                public void onError(int code, String msg) {

                    Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnComplete(new io.reactivex.functions.Action() {
                        @Override
                        public void run() throws Exception {
                            Utils.cancelLoaddingView(loaddingView);
                            ShadowToast.show(Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT));
                        }
                    }).subscribe();
                }

                @Override
                public void onPrepare() {
                    Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnComplete(new io.reactivex.functions.Action() {
                        @Override
                        public void run() throws Exception {
                            // Stored in the shared field so onError or onFinish can close it.
                            loaddingView = Utils.showLoaddingView(context, "分享数据准备中");
                        }

                    }).subscribe();
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onStart(String refer, String filename, int type) {

                }

                @Override
                public void onStop(int progress) {

                }

                @Override
                public void onFinish(final File path) {

                    Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnComplete(new io.reactivex.functions.Action() {
                        @Override
                        public void run() throws Exception {
                            Utils.cancelLoaddingView(loaddingView);
                            String fileCache = path.getPath();
                            // A file that doesn't decode as a bitmap ends the share with a failure
                            // toast.
                            Bitmap bitMap = BitmapFactory.decodeFile(fileCache);
                            if (bitMap == null) {
                                ShadowToast.show(Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT));
                                return;
                            }
                            // Scaled to a fixed 300 x 240 for thumbData without keeping the aspect
                            // ratio, so a 600 x 600 image becomes 300 x 240. The full bitmap is
                            // recycled straight after, since only the thumbnail is used.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitMap, 300, 240, true);
                            bitMap.recycle();

                            // Builds a WeChat mini program card from the web page URL, program
                            // user name and path, and sends it to the chat-session scene.
                            final IWXAPI api = WXAPIFactory.createWXAPI(context, PayUtils.getWxAppId());

                            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                            miniProgramObj.webpageUrl = webPageUrl;
                            miniProgramObj.userName = wxSceneName;
                            miniProgramObj.path = wxScenePath;

                            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                            msg.title = title;
                            msg.description = dec;
                            msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = "";
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            req.message = msg;

                            api.sendReq(req);
                        }

                    }).subscribe();
                }
            });
        }

        /**
         * @param imageName 图片名称
         * @param imageUrl  图片url
         */
        @android.webkit.JavascriptInterface
        public void downLoadImage(String imageName, String imageUrl) {

            final String name = imageName;
            final String url = imageUrl;

            // Both storage permissions must be granted. If they already are, the download starts
            // at once; otherwise the permission request runs first.
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);


            if (XXPermissions.isGranted(context.getApplicationContext(), permissions)) {
                startDownload(name, url);
            } else {

                XXPermissions.with(context)
                        .permission(permissions)
                        .interceptor(new OnPermissionInterceptor() {

                            @Override
                            public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                                PermissionHelper.getInstance().createPermissionTipsDialog("设备存储授权提示","为了实现下载图片功能。需要访问您的设备存储权限，您如果拒绝开启，将无法使用上述功能。");
                                PermissionHelper.getInstance().showPermissionTipsDialog();
                                OnPermissionInterceptor.super.launchPermissionRequest(activity,allPermissions,callback);
                            }

                            @Override
                            public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean all, OnPermissionCallback callback) {
                                OnPermissionInterceptor.super.grantedPermissionRequest(activity, allPermissions, grantedPermissions, all, callback);
                            }

                            @Override
                            public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean never, OnPermissionCallback callback) {
                                OnPermissionInterceptor.super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, never, callback);

                            }

                        })
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // The explanation dialog is closed and the download started only
                                // once permission is granted.
                                PermissionHelper.getInstance().dismissPermissionTipsDialog();
                                startDownload(name, url);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // After the library's default handling, a dialog offers to open
                                // the app settings.
                                OnPermissionCallback.super.onDenied(permissions,never);

                                PermissionHelper.getInstance().showOpenAppSettingDialog("设备存储授权提示","您已永久拒绝设备存储权限，无法使用图片下载功能，是否跳转到设置自行开启权限?");

                            }

                        });

            }

        }

        private void startDownload(final String imageName, String imageUrl) {
            // Images go to DCIM/Camera in external storage for the device brand matched here,
            // otherwise to DCIM. ".JPEG" is always appended to the name.
            String path = Build.BRAND.equals("Xiaomi") ? Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" : Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
            // A page-supplied name such as "../x" resolves outside the folder, so the download is
            // skipped with a log line. "a/b" stays inside and is allowed.
            if (!isInsideFolder(path, imageName + ".JPEG")) {
                Logger.e("H5保存图片，文件名无效");
                return;
            }
            DLManager.getInstance(context).dlStart(imageName + ".JPEG", imageUrl, path, new IDListener() {

                @Override
                public void onError(int code, String msg) {

                    Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnComplete(new io.reactivex.functions.Action() {
                        @Override
                        public void run() throws Exception {
                            Utils.cancelLoaddingView(loaddingView);
                            ShadowToast.show(Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT));
                        }
                    }).subscribe();
                }

                @Override
                public void onPrepare() {
                    Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnComplete(new io.reactivex.functions.Action() {
                        @Override
                        public void run() throws Exception {
                            loaddingView = Utils.showLoaddingView(context, "正在下载图片");
                        }
                    }).subscribe();
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onStart(String refer, String filename, int type) {

                }

                @Override
                public void onStop(int progress) {

                }

                @Override
                public void onFinish(final File file) {

                    Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnComplete(new io.reactivex.functions.Action() {
                        @Override
                        public void run() throws Exception {
                            Utils.cancelLoaddingView(loaddingView);
                            // The success toast shows before the gallery insert, so a later insert
                            // failure is only logged.
                            ShadowToast.show(Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT));

                            String filePath = file.getPath();
                            try {
                                // The saved file is inserted into the MediaStore and a media scan
                                // is broadcast so that gallery apps pick it up.
                                MediaStore.Images.Media.insertImage(context.getContentResolver(), filePath, imageName, null);
                                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
                            } catch (Exception e) {
                                Logger.e("H5保存图片，更新到相册失败");
                            }
                            Logger.e("小程序下载图片保存的地址： " + filePath);
                        }
                    }).subscribe();
                }
            });
        }

        /**
         * Canonical paths resolve "..", "." and symbolic links before the prefix test. The
         * separator is appended so that a sibling such as /sdcard/DCIMx does not count as inside
         * /sdcard/DCIM. Any IOException counts as outside.
         */
        private boolean isInsideFolder(String folder, String fileName) {
            try {
                String base = new File(folder).getCanonicalPath();
                String target = new File(folder, fileName).getCanonicalPath();
                return target.startsWith(base + File.separator);
            } catch (IOException e) {
                return false;
            }
        }

        /**
         * 打开微信小程序
         */
        @android.webkit.JavascriptInterface
        public void openWxScene(String wxSceneName, String wxScenePath) {

            // The name and path are passed straight through, with no checks here.
            Utils.wXLaunchMiniProgram(context, wxSceneName, wxScenePath);
        }

        @android.webkit.JavascriptInterface
        public String yuntuGetId() {

            // Returns the serial id of the user entity held by UserSp.
            return UserSp.getInstance().getEntity().getSerial_id();
        }


        @android.webkit.JavascriptInterface
        public String getClientCookie() {

            // The session cookie goes only to pages on the user service host. Any other page, or
            // no page yet, gets "{}".
            return isUserServicePage() ? PostClientWithCookie.getCookie(context) : "{}";
        }

        @android.webkit.JavascriptInterface
        public boolean isInstalledApp(String packageName) {
            return CommonCache.checkIsInstall(packageName);
        }

        @android.webkit.JavascriptInterface
        public void jumpApp(String packageName) {
            // Any exception while looking up or starting the package is swallowed, so the page
            // gets no result either way.
            try {
                Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
                context.startActivity(launchIntentForPackage);
            } catch (Exception e) {

            }
        }

        @android.webkit.JavascriptInterface
        public void gotoPlayer(int p_id) {
            Utils.gotoPlayer((Activity) context, p_id, 1, "", "");
        }

        @android.webkit.JavascriptInterface
        public void exitActivity() {
            ((Activity) context).finish();
        }

        public String getUser() {
            // Builds a JSON object with nick, yunbi and avatar from the stored user. The points
            // value becomes a string by concatenation, so 25 becomes "25".
            Map resultMap = new HashMap();
            resultMap.put("nick", UserSp.getInstance().getEntity().getNickname());
            resultMap.put("yunbi", UserSp.getInstance().getEntity().newPoints + "");
            resultMap.put("avatar", UserSp.getInstance().getEntity().getAvatar());
            String userResutl = GsonManager.getInstance().toJson(resultMap);
            return userResutl;
        }

        public String getVersion() {
            return Utils.getVersionName(context);
        }

        @android.webkit.JavascriptInterface
        public String getAppName(int index) {
            // Index 1, 2 or 3 picks a name string; any other index, 0 included, returns an empty
            // string.
            String str = "";
            switch (index) {
                case 1:
                    // Index 1 reads app_name through the com.qq.e R class, not this app's R.
                    str = getResources().getString(com.qq.e.R.string.app_name);
                    break;
                case 2:
                    str = getResources().getString(R.string.app_name_short);
                    break;
                case 3:
                    str = getResources().getString(R.string.app_name_long);
                    break;
            }

            return str;
        }

        @android.webkit.JavascriptInterface
        public String getLocation() {

            double latitude = Utils.getUserLatitude();
            double longitude = Utils.getUserLongitude();

            // Latitude and longitude are serialised to JSON through JsLocationBean with fastjson2.
            return JSON.toJSONString(new JsLocationBean(latitude, longitude));
        }

    }

    /**
     * Kept so destroy can call onDestory on it; stays null if the bridge setup in init failed.
     */
    private H5GameHost mH5GameHost;

    public ProgressBar getProgressBar() {
        return progressbar;
    }

    @Override
    protected void onScrollChanged(int x, int y, int scrollX, int scrollY) {
        // Moves the bar's absolute coordinates to the new scroll position so it stays at the top
        // of the visible area as the content scrolls.
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) progressbar.getLayoutParams();
        layoutParams.x = x;
        layoutParams.y = y;
        progressbar.setLayoutParams(layoutParams);
        super.onScrollChanged(x, y, scrollX, scrollY);

    }

    public void setProgressBarColor(int color) {
        if (progressbar != null) {
            // Sets a plain ColorDrawable of the given colour as the bar's progress drawable.
            progressbar.setProgressDrawable(new ColorDrawable(color));
        }
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void destroy() {
        // Turns on built-in zoom controls, hides the view and, if the h5sdk bridge was created,
        // calls its onDestory.
        getSettings().setBuiltInZoomControls(true);
        setVisibility(View.GONE);
        if (mH5GameHost != null) {
            mH5GameHost.onDestory();
        }
    }

    /**
     * 分享，空参数使用默认值
     */
    public void getShare(String title, String image_url, String content, String url, String platform, String jscall_back) {
        // A blank url, image, title or content falls back to a fixed store URL or the server's
        // share config. For example, a blank title with content "hi" shares the config title with
        // "hi". Any exception, including a ClassCastException from a non-Activity context, ends in
        // a toast.
        try {
            //分享参数的默认值
            if (StringUtils.isBlank(url)) {
                url = "http://a.app.qq.com/o/simple.jsp?pkgname=org.evvovo.fungolive&g_f=991653";
            }
            if (StringUtils.isBlank(image_url)) {
                image_url = ServerConfigForSocialShare.getConfig().getSocial_share_img_url();
            }

            if (StringUtils.isBlank(title)) {
                title = ServerConfigForSocialShare.getConfig().getSocial_share_title();
            }
            if (StringUtils.isBlank(content)) {
                content = ServerConfigForSocialShare.getConfig().getSocial_share_new();
            }

            Utils.showShareDialog((Activity) context, url, image_url, title, content, false, true, "today_click_share");
            AnalyticsCore.getInstance().onEvent(context, "share_in_browser", title);

        } catch (Exception e) {
            e.printStackTrace();
            ShadowToast.show(Toast.makeText(context, "分享异常", Toast.LENGTH_LONG));
        }
    }


    /**
     * Maps "circle", "weixin", "qq" and "qzone" to share platforms. Anything else, null included,
     * gives WEIXIN_CIRCLE, since "circle".equals(null) is false.
     */
    private SHARE_MEDIA getSharePlatform(String type) {
        SHARE_MEDIA sharePlatform = SHARE_MEDIA.WEIXIN_CIRCLE;
        if ("circle".equals(type)) {

            sharePlatform = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if ("weixin".equals(type)) {

            sharePlatform = SHARE_MEDIA.WEIXIN;
        } else if ("qq".equals(type)) {

            sharePlatform = SHARE_MEDIA.QQ;
        } else if ("qzone".equals(type)) {

            sharePlatform = SHARE_MEDIA.QZONE;
        }
        return sharePlatform;
    }

    /**
     * Maps the same four keys to analytics event names, with "none" for any other value.
     */
    private String getStatType(String platform) {

        String type = "none";

        if ("circle".equals(platform)) {
            type = "webview_js_share_circle";
        } else if ("weixin".equals(platform)) {
            type = "webview_js_share_weixin";
        } else if ("qq".equals(platform)) {
            type = "webview_js_share_qq";
        } else if ("qzone".equals(platform)) {
            type = "webview_js_share_qzone";
        }
        return type;
    }

}
