/*
 * Starts a download of each URL the web view passes in, using a file name taken from the URL's
 * last path segment, through Utils.downApkWithouDowning. A null URL or any exception shows a long
 * toast instead.
 */
package org.evvovo.v3.view;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.tencent.smtt.sdk.DownloadListener;

import java.io.File;

import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.Utils;

public class WebViewDownLoadListener implements DownloadListener {
    private Context context;

    public WebViewDownLoadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            if (url == null) {
                ShadowToast.show(Toast.makeText(context, "地址异常,无法下载", Toast.LENGTH_LONG));
                return;
            }
            Utils.downApkWithouDowning(url, fileNameOf(url));
        } catch (Exception e) {
            // Every exception, whatever its cause, shows the same storage message; the stack trace
            // is printed only when Constants.Debug is set.
            ShadowToast.show(Toast.makeText(context, "检测不到SD卡存在，请确认", Toast.LENGTH_LONG));
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Backslashes become slashes and File.getName keeps only the part after the last one, so the
     * segment "a\b.apk" gives "b.apk"; a URL with no path segment gives null.
     */
    private static String fileNameOf(String url) {
        String segment = Uri.parse(url).getLastPathSegment();
        if (segment == null) {
            return null;
        }
        return new File(segment.replace('\\', '/')).getName();
    }
}
