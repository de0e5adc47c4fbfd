/*
 * When the package "c.appStartTime.a" is installed, preDownloadIfNeed shows a BlockPlayDialog
 * offering to open it; otherwise it shows one offering to download an APK. The caller gets the
 * follow-up through PreDownloadListener, since the dialog's button handlers only call back, start
 * a download or log. Each dialog logs an analytics event when shown and one for each button. The
 * other methods work on their own: one scans installed packages for the same name, one checks a
 * marker file in the app's data directory, and one starts an explicit activity in that package
 * with a video URL.
 */
package org.evvovo.v3.thirdParty.sdbox;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.List;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.fungolive.R;
import org.evvovo.v3.view.BlockPlayDialog;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Utils;

public class CLAUtils {

    /**
     * Callbacks for preDownloadIfNeed; they run only from a dialog's yes button, never when it
     * opens.
     */
    public interface PreDownloadListener {
        void onClaInstalled(String path);

        void onFileExist(File file);
    }

    /**
     * The same name builds the local save path checked for existence and is passed to the download
     * call.
     */
    public static final String APK_SAVE_FILE_NAME = "appbox_20180118.apk";

    public static void preDownloadIfNeed(Context context, PreDownloadListener preDownloadListener) {
        // getExternalFilesDir can return null when shared storage is unavailable; the path then
        // stays a bare relative file with only the name.
        File bestDownloadSave = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File savePath = new File(APK_SAVE_FILE_NAME);
        if (bestDownloadSave != null) {
            savePath = new File(bestDownloadSave, APK_SAVE_FILE_NAME);
        }
        BlockPlayDialog blockPlayDialog;
        // Same package name as checkClaInstalled and launchCLA use; each branch builds its own
        // dialog, listener and events.
        if (Utils.isAppInstalled(context, "c.appStartTime.a")) {
            blockPlayDialog = new BlockPlayDialog(context);
            File finalSavePath = savePath;
            // One listener serves both buttons. Yes hands the absolute save path to
            // onClaInstalled, no only logs, and both dismiss the dialog.
            blockPlayDialog.setListener(v -> {
                switch (v.getId()) {
                    case R.id.yes:
                        preDownloadListener.onClaInstalled(finalSavePath.getAbsolutePath());
                        AnalyticsCore.getInstance().onEvent(context, "open_toast_open");
                        blockPlayDialog.dismiss();
                        break;
                    case R.id.no:
                        AnalyticsCore.getInstance().onEvent(context, "open_toast_close");
                        blockPlayDialog.dismiss();
                        break;
                }
            });
            // Message text comes from the cached sdbox config's open_tips field.
            blockPlayDialog.setContent(CommonCache.getSdBoxConifg().open_tips).setYesText("前往观看");
            blockPlayDialog.show();
            AnalyticsCore.getInstance().onEvent(context, "open_toast_pvuv");
        } else {
            blockPlayDialog = new BlockPlayDialog(context);
            File finalSavePath1 = savePath;
            blockPlayDialog.setListener(v -> {
                switch (v.getId()) {
                    case R.id.yes:
                        // The download starts only when no file exists at the save path; otherwise
                        // the existing file goes to onFileExist. The event is logged in both
                        // cases.
                        if (!finalSavePath1.exists()) {
                            Utils.downApkWithouDowning(CommonCache.getSdBoxConifg().download_url, APK_SAVE_FILE_NAME);
                        } else {
                            preDownloadListener.onFileExist(finalSavePath1);
                        }
                        AnalyticsCore.getInstance().onEvent(context, "download_toast_download");
                        blockPlayDialog.dismiss();
                        break;
                    case R.id.no:
                        AnalyticsCore.getInstance().onEvent(context, "download_toast_close");
                        blockPlayDialog.dismiss();
                        break;
                }
            });
            // Message text comes from the config's install_tips field.
            blockPlayDialog.setContent(CommonCache.getSdBoxConifg().install_tips).setYesText("点击下载");
            blockPlayDialog.show();
            AnalyticsCore.getInstance().onEvent(context, "download_toast_pvuv");
        }
    }

    public static boolean checkClaInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        // Fetches the full installed-package list with no flags and compares each name, so the
        // cost grows with the number of installed apps.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if (TextUtils.equals(info.packageName, "c.appStartTime.a")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInCLA(Context context) {
        // The marker path is built by hand from the package name; the result is true only when a
        // file named appbox.in exists there.
        String filepath = "/data/data/" + context.getPackageName() + "/appbox.in";
        File file = new File(filepath);
        return file.exists();
    }

    public static boolean launchCLA(Context context, String videoUrl) {
        try {
            // The call names both an explicit component and an action, and it passes two extras:
            // the caller's package name and videoUrl under "uriStr".
            ComponentName componentName = new ComponentName("c.appStartTime.a",
                    "c.appStartTime.a.views.ExternalCallingActivity");
            Intent intent = new Intent("c.appStartTime.a.outer.call");
            Bundle bundle = new Bundle();
            bundle.putString("packageName", context.getPackageName());
            bundle.putString("uriStr", videoUrl);
            intent.putExtras(bundle);
            intent.setComponent(componentName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
