/*
 * Shows a bundled HTML guide page in a ProgressWebView and hides the refresh button. Links stay
 * inside the same view, and SSL errors cancel the load. The page can call openFeedBackPage on the
 * JavaScript object named client2 to open the feedback screen. The back button, wired by
 * DlnaActivity_ViewBinding through @OnClick, just finishes.
 */
package org.evvovo.v3.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.brisarex.main.SwipeBackActivity;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.view.ProgressWebView;

public class DlnaActivity extends SwipeBackActivity {
    @BindView(R.id.appname)
    TextView appname;
    @BindView(R.id.refresh_button)
    ImageButton refreshButton;
    @BindView(R.id.dlna_guide)
    ProgressWebView dlnaGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlna);
        new DlnaActivity_ViewBinding(this);

        initViews();
    }

    private void initViews() {
        appname.setText("投电视步骤");
        refreshButton.setVisibility(View.GONE);
        // Every link is loaded back into this same view instead of being handed to another app.
        dlnaGuide.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书校验失败时取消加载
                sslErrorHandler.cancel();
            }
        });

        dlnaGuide.loadUrl("file:///android_asset/html/dlna_guide.html");
        // Page scripts reach DlnaMethor as client2, for example client2.openFeedBackPage().
        dlnaGuide.addJavascriptInterface(new DlnaMethor(this), "client2");
    }

    /**
     * DlnaActivity_ViewBinding reads this annotation's target: it attaches a debounced listener to
     * back_button that calls this method.
     */
    @OnClick(R.id.back_button)
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Bridge object handed to page scripts; it keeps the activity as its Context.
     */
    private class DlnaMethor {
        Context mContext;

        public DlnaMethor(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void openFeedBackPage() {
            // The cast holds because the only instance is built with this activity.
            Utils.giveSuggestion((Activity) mContext);
            AnalyticsCore.getInstance().onEvent(mContext, "my_head_click", "意见反馈");
        }
    }
}
