/*
 * Reports share outcomes back to a web page by calling a named JavaScript function in the WebView
 * with 'success' or 'failed'. It also shows short toasts to the user for success and for cancel.
 */
package org.evvovo.v3.web;

import android.widget.Toast;

import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.feature.share.ShareHandlerCallback;

public class JsShareCallback extends ShareHandlerCallback {
    private WebView webview;
    private String jsCallback;
    public JsShareCallback(WebView webView, String jsCallback) {
        this.webview = webView;
        this.jsCallback = jsCallback;
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // A blank callback name skips the script call, but the success toast is still shown.
        if(!StringUtils.isBlank(jsCallback)){
            webview.loadUrl("javascript:"+jsCallback+"('success');");
        }
        Toast.makeText(webview.getContext(), "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        if(!StringUtils.isBlank(jsCallback)){
            webview.loadUrl("javascript:"+jsCallback+"('failed');");
        }

        Logger.e("失败" + share_media);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Cancel only shows a toast naming the platform; the page's callback is not called.
        Toast.makeText(webview.getContext(), "取消分享" + share_media, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void getYunBiCall(int count) {

    }
}
