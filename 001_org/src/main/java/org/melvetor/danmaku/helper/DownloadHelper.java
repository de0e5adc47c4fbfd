/*
 * Starts installing an APK from a URL. A Builder collects the URL, file name, package name, an
 * optional confirmation step and the dialog texts; build() wraps it in a DownloadHelper, and
 * start() runs the checks. The checks run in this order: an empty URL shows an error toast, an
 * installed package is launched instead, and a name already listed in CommonCache.ttDownloadingAds
 * shows a "downloading" toast. Otherwise the download runs at once, or after the user taps the
 * sure button of a YesOrNoDialog. downAPK hands the request to the system DownloadManager, which
 * saves into the app's external Downloads folder, and records the download id against the name in
 * CommonCache.
 */
package org.melvetor.danmaku.helper;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.v3.view.YesOrNoDialog;

/**
 * 下载工具类
 */

public class DownloadHelper {
    /**
     * Holds every setting that start() reads; it is assigned from the Builder passed to the
     * private constructor.
     */
    Builder downloadBuilder;

    private DownloadHelper() {
        downloadBuilder = new Builder();
    }

    private DownloadHelper(Builder functionBuilder) {
        downloadBuilder = new Builder();
        this.downloadBuilder = functionBuilder;
    }

    /**
     * Both constructors are private, so callers chain the setters on this Builder and then call
     * build() and start().
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Only the URL is checked here; apkName and packageName may still be null and are passed on as
     * they are.
     */
    public void start() {
        if(TextUtils.isEmpty(downloadBuilder.downloadUrl)) {
            ToastUtils.showShort("下载地址错误");
            return;
        }
        checkDownAPK(downloadBuilder.downloadUrl, downloadBuilder.apkName, downloadBuilder.packageName,
                downloadBuilder.hasUserCheck, downloadBuilder.listener,
                downloadBuilder.d_title, downloadBuilder.d_message, downloadBuilder.d_sure, downloadBuilder.d_cancel);
    }

    public static class Builder {
        private String  downloadUrl;//下载地址
        private String apkName;//文件名称
        private String packageName;//包名
        /**
         * With the default false, start() downloads at once and shows no dialog.
         */
        private boolean hasUserCheck = false;//用户是否需要确认

        private YesOrNoDialog.OnClickListener listener;

        //对话框内容
        private String d_title = "确认下载";
        /**
         * These defaults stay in place for the button labels when the two-argument setDialogConfig
         * changes only the title and message.
         */
        private String d_message = "是否马上下载该应用？";
        private String d_sure = "马上下载";
        private String d_cancel = "暂时不用";

        private Builder() {
        }

        /**
         * Leaves packageName as it was, which is null unless an earlier call set it.
         */
        public Builder setApkConfig(String downloadUrl, String apkName) {
            this.downloadUrl = downloadUrl;
            this.apkName = apkName;
            return this;
        }
        public Builder setApkConfig(String downloadUrl, String apkName, String packageName) {
            this.downloadUrl = downloadUrl;
            this.apkName = apkName;
            this.packageName = packageName;
            return this;
        }

        /**
         * The listener is only used when hasUserCheck is true. On confirm it is called before the
         * download starts, and on cancel it is the only action taken.
         */
        public Builder setUserCheck(boolean hasUserCheck, YesOrNoDialog.OnClickListener listener) {
            this.hasUserCheck = hasUserCheck;
            this.listener = listener;
            return this;
        }

        public Builder setDialogConfig(String d_title, String d_message) {
            this.d_title = d_title;
            this.d_message = d_message;
            return this;
        }

        public Builder setDialogConfig(String d_title, String d_message, String d_sure, String d_cancel) {
            this.d_title = d_title;
            this.d_message = d_message;
            this.d_sure = d_sure;
            this.d_cancel = d_cancel;
            return this;
        }


        public DownloadHelper build() {
            return new DownloadHelper(this);
        }

    }

    private void checkDownAPK(final String url, final String name,String packageName, boolean hasUserCheck,
                              final YesOrNoDialog.OnClickListener listener, String d_title, String d_message, String d_sure, String d_cancel) {

        //如果应用已经安装则打开应用
        if (AppUtils.isAppInstalled(packageName)) {
            AppUtils.launchApp(packageName);
            return;
        }
        // The check compares values of the map, so it is by name. Two different URLs saved under
        // the same name count as one download in progress.
        if (CommonCache.ttDownloadingAds.containsValue(name)) {
            ToastUtils.showShort("正在下载...");
            return;
        }
        // With no top activity there is nowhere to show the dialog, so the download starts
        // directly even though confirmation was requested.
        if (hasUserCheck && ActivityUtils.getTopActivity() != null) {
            YesOrNoDialog dialog = null;
            dialog = new YesOrNoDialog(ActivityUtils.getTopActivity(), true, new YesOrNoDialog.OnClickListener() {
                @Override
                public void onSure() {
                    if (listener != null)
                        listener.onSure();
                    downAPK(url, name, true,false);
                }

                @Override
                public void onCancel() {
                    if (listener != null)
                        listener.onCancel();
                }
            });
            dialog.setmTitle(d_title);
            dialog.setmContent(d_message);
            dialog.setmSureContent(d_sure);
            dialog.setmCancleContent(d_cancel);
            dialog.showDialog();
        } else
            downAPK(url, name, true,false);
    }

    /**
     * Static and package-level, so other helpers can start a download without a Builder. showToast
     * controls every toast shown here, and hideNotification hides the system download
     * notification.
     */
    static void downAPK(String url, String name, boolean showToast,boolean hideNotification) {
        Context context = EvvovoApplication.getAppContext();
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Without a DownloadManager the method returns silently, even when showToast is true.
        if (dm == null) {
            return;
        }
        try {
            url = url.trim();
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            if(hideNotification){
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            }
            //判断是否挂载了SD卡
            String storageState = Environment.getExternalStorageState();
            if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                File savePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (savePath != null) {
                    String fileName;
                    // Example: "game" becomes "game.apk", a blank name becomes "recommend.apk",
                    // and "game.apk.zip" is kept as it is because it already contains ".apk".
                    if (StringUtils.isBlank(name)) {
                        fileName = "recommend.apk";
                    } else if (!name.contains(".apk")) {
                        fileName = name + ".apk";
                    } else {
                        fileName = name;
                    }
                    File file = new File(savePath, fileName);
                    //检查文件是否存在
                    if (file.exists()) {
                        Utils.startInstaller(context, file);
                    } else {
                        Uri fileuri = Uri.fromFile(file);

                        request.setDestinationUri(fileuri);
                        long downloadId = dm.enqueue(request);
                        // The key is the DownloadManager id and the value is the name, which is
                        // the entry that the containsValue check in checkDownAPK looks for.
                        CommonCache.ttDownloadingAds.put(downloadId, name);
                        CommonCache.isDownloading = true;
                        if (showToast)
                            Toast.makeText(context, "开始下载...", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (showToast)
                        Toast.makeText(context, "检测不到SD卡存在，请确认", Toast.LENGTH_LONG).show();
                    // In the shown code, this branch is the only place in this method that clears
                    // isDownloading.
                    CommonCache.isDownloading = false;
                }
            } else {
                if (showToast)
                    Toast.makeText(context, "检测不到SD卡存在，请确认", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any exception, for example from parsing the URI or building the request, ends here
            // and only shows a failure toast.
            if (Constants.Debug)
                e.printStackTrace();
            if (showToast)
                Toast.makeText(context, "下载失败请稍后再试", Toast.LENGTH_LONG).show();
        }
    }
}
