/*
 * Runs one APK download as a Callable. It first checks whether a recovered task may go on and
 * picks the target file. Under a process-wide lock it then decides whether the package is already
 * installed, installing or downloading, and it saves the task row. If cleared, it downloads the
 * file, verifies its package name and hands it to DownloadReceiver for installation. Failure
 * causes collect as bits in flags, which drive the result, the error text, the reported properties
 * and whether the store gets status 8 or 16. A DownloadNotifier, created lazily, receives start,
 * progress, completion and failure events.
 */
package com.qq.e.v2.plugin.download;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;

import com.qq.e.v2.plugin.util.PluginHelper;
import com.qq.e.v2.plugin.download.transfer.DownloadProgressListener;
import com.qq.e.v2.plugin.download.transfer.core.ApkDownloader;
import com.qq.e.v2.plugin.download.transfer.core.DownloadConfig;
import com.qq.e.v2.plugin.download.transfer.request.ApkDownloadRequest;
import com.qq.e.v2.plugin.download.notification.DownloadListener;
import com.qq.e.v2.plugin.download.notification.DownloadNotifier;
import com.qq.e.v2.plugin.download.check.PermissionChecker;
import com.qq.e.v2.plugin.download.status.StatusCodes;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantLock;

public final class DownloadTask implements Callable {

    /**
     * Static, so checkApkState runs for only one DownloadTask at a time in the process, and its
     * status read and write are not interleaved with another task's.
     */
    private static final ReentrantLock lock = new ReentrantLock();
    /**
     * Shared by every task; notification icons load one at a time on its single thread.
     */
    private static final ExecutorService executor = Executors
            .newSingleThreadExecutor();
    private final Context context;
    private final AdItemInfo task;
    private final Intent intent;
    private final DownloadReporter reporter;
    /**
     * Error bitmask, where 0 means success. Bits set here are 0x400 for no download directory,
     * 0x800 when the directory cannot be created, 0x40, 0x80 and 0x100 from checkApkState, and 8
     * for a package mismatch. The downloader's own error code is OR-ed in after the transfer.
     */
    private int flags;
    private final DownloadStatusStore statusStore;
    private final PermissionChecker permissionChecker;
    private File apkFile;
    private DownloadNotifier downloadHandler;
    private Future<Bitmap> bitmapFuture;

    public DownloadTask(final AdItemInfo task, final Context context,
            final Intent intent) {
        this.task = task;
        this.context = context;
        this.statusStore = new DownloadStatusStore();
        this.permissionChecker = new PermissionChecker();
        this.intent = intent;
        this.reporter = new DownloadReporter(task);
    }

    private DownloadResult runDownload() throws Exception {
        // 初始化下载状态，默认下载失败
        this.task.setRunning(true);
        // FAIL is the fallback result, kept when no target file can be chosen.
        DownloadResult res = DownloadResult.FAIL;
        boolean canDowload = true;

        // For a recovered task, shouldRemove deletes its row and ends with CANCEL; otherwise
        // isAllowed decides whether to go on. CANCEL is preset so a refused task stops there,
        // while an allowed one has res overwritten below.
        if (task.isRecovered()) {
            if (permissionChecker.shouldRemove(task)) {
                // 从数据库删除任务
                canDowload = false;
                removeTaskFromDb();
                res = DownloadResult.CANCEL;
            } else {
                canDowload = permissionChecker.isAllowed();
                res = DownloadResult.CANCEL;
            }
        }
        if (canDowload) {
            final File dir = PluginHelper.getDownloadDir();
            if (dir == null) {
                flags |= 0x400;
                apkFile = null;
            } else {
                if (dir.exists() || dir.mkdirs()) {
                    // The name depends only on package and key, so a rerun of the same task reuses
                    // the same path and checkApkState can find an earlier file.
                    apkFile = new File(dir,
                            PluginHelper.appendSuffix(task.getPackageName(), task.getKey())
                                    + ".apk");
                } else {
                    flags |= 0x800;
                    apkFile = null;
                }
            }

            // Example: PluginHelper returns no directory, flags becomes 0x400, res stays FAIL, and
            // the notifier later shows getErrorMessage(0x400).
            if (apkFile == null) {
                res = DownloadResult.FAIL;
            } else {
                final DownloadResult res1 = checkApkState();
                if (res1 == DownloadResult.FAIL) {
                    DownloadController.getInstance().updateStatus(
                            task.getPackageName(), task.getKey(),
                            16);
                }
                res = res1;
            }

        }

        // 保存任务信息到数据库
        if (res != DownloadResult.CANCEL && !task.isRecovered()) {
            try {
                final DownloadDatabase taskDB = DownloadDatabase
                        .getInstance(context);
                final DownloadDatabase.DownloadTaskCursor c = taskDB
                        .queryByUrl(task.getUrl());
                if (c.hasNext()) {
                    task.setId(c.nextTask()
                            .getId());
                    taskDB.update(task);
                } else {
                    taskDB.insert(task);
                }
                c.close();
            } catch (final SQLException e) {

                DownloadReporter.reportError("newOrUpdateTaskInDB", e.getMessage());
            }
        }

        // 上报下载结果
        reporter.reportResult(res, flags);

        // 调用监听器
        switch (res) {
            case SUCC:
                getNotifier().onStart();
                break;
            case FAIL:
                getNotifier().onFail(
                        PluginHelper.getErrorMessage(flags));
                break;
            default:
                break;
        }

        /*
         * 最终结果为成功的，真正开始下载流程，记录失败原因
         */
        if (res == DownloadResult.SUCC) {
            // 1.调用启动监听器
            PluginHelper.reportAction5(task);
            getNotifier().onStart();

            ApkDownloadRequest request = new ApkDownloadRequest(
                    task.getUrl(), apkFile, statusStore.getOptions());
            final ApkDownloader downloader = new ApkDownloader(
                    request,
                    new DownloadConfig());
            downloader.setProgressListener(new DownloadProgressListener() {

                @Override
                public final void onProgress(long downloaded, long total) {
                    getNotifier().onProgress(downloaded, total);
                    DownloadController.getInstance().clearStatus(
                            task.getPackageName(),
                            task.getKey(), (int) (downloaded * 100 / total));

                }
            });

            // 下载.
            downloader.download();

            // 下载的错误状态码.
            flags |= downloader.getErrorCode();
            // The file is checked again after the transfer; a package other than the task's adds
            // bit 8 and deletes the file, which turns the result into a failure.
            if (apkFile.exists()) {
                // 校验APK.
                if (!PluginHelper.isMatchingPackage(apkFile, task.getPackageName(), "", context)) {
                    // 校验不一致
                    flags |= 8;
                    apkFile.delete();
                }
            }

            // 下载成功后的通知.
            if (flags == 0) {
                PluginHelper.reportAction6(task);
            }
            if (flags == 0) {
                getNotifier().onComplete();
            } else {
                getNotifier().onFail(
                        PluginHelper.getErrorMessage(flags));
            }

            // 上报下载信息
            Map<String, Object> properties = new HashMap<String, Object>();
            properties.put("e", flags);
            properties.put("emsg", downloader.getErrorMessage());
            properties.put("tcs", downloader.getTcs());
            properties.put("ts", downloader.getTs());
            properties.put("pkg", task.getPackageName());
            properties.put("pid",
                    task.getPid());

            properties.put("dinfo", downloader.getDownloadInfo());
            reporter.reportDownload(properties);

            if (flags != 0) {
                // Example: a mismatch alone gives flags 8 and an error message starting with [8].
                task.setErrorMessage("[" + flags + "]"
                        + downloader.getErrorMessage());
            }

            // 按下载情况执行状态变更
            if (flags == 0) { // 下载完成,需要主动安装
                DownloadController.getInstance().updateStatus(task.getPackageName(),
                        task.getKey(),
                        8);
                task.setStatus(3);

            } else {

                DownloadController.getInstance().updateStatus(task.getPackageName(),
                        task.getKey(),
                        16);

            }

            // 更新数据库中的状态.
            DownloadDatabase.getInstance(context)
                    .update(task);

            // 发送通知并安装
            if (flags == 0) {
                // 如果下载完成，获取最终图标
                if (bitmapFuture != null && bitmapFuture.isDone()) {
                    task.setIcon(bitmapFuture.get());
                }
                // The install report records whether startInstall actually opened the installer.
                reporter.reportInstall(DownloadReceiver.getInstance().startInstall(context,
                        apkFile, task));
                res = DownloadResult.SUCC;
            } else {
                res = DownloadResult.FAIL;
            }
        }

        return res;
    }

    @Override
    public final Object call() throws Exception {
        return runDownload();
    }

    /**
     * Synchronized lazy creation, so each task gets one notifier and one icon request. Its
     * DownloadListener captures apkFile as it is on the first call, which is null when no
     * directory was found.
     */
    private synchronized DownloadNotifier getNotifier() {
        if (downloadHandler == null) {
            downloadHandler = new DownloadNotifier(context,
                    task.getTitle(),
                    task.getId());
            downloadHandler.setListener(new DownloadListener(intent, task, context, apkFile));
            // 提交下载图标获取任务
            bitmapFuture = executor.submit(new IconLoader(task.getIconUrl()));
            downloadHandler.setIconFuture(bitmapFuture);
        }
        return downloadHandler;

    }

    /**
     * Database errors are reported rather than thrown, so a failed delete still ends the task with
     * CANCEL.
     */
    private void removeTaskFromDb() {
        try {
            final DownloadDatabase taskDB = DownloadDatabase
                    .getInstance(context);
            // 删除数据库表项
            taskDB.delete(task);
        } catch (SQLException e) {
            DownloadReporter.reportError("rmRecoverTaskFromDB", e.getMessage());
        }
    }

    /**
     * Decides, while holding the shared lock, whether this task should download. A valid earlier
     * file is sent to the installer and the status set to 8; if no install started, a downloading
     * status is reset to 0. The status is then read again: installed, installing or downloading
     * each add a flag bit and return CANCEL, and otherwise status 4 is written and SUCC returned.
     */
    private DownloadResult checkApkState() {
        try {
            lock.lock();

            int status = DownloadController.getInstance()
                    .getStatus(context, task.getPackageName());
            boolean finished = false;

            // 校验已有的APK
            if (apkFile.exists()) {
                // An existing file whose package does not match is deleted, so it is neither
                // installed nor reused.
                if (!PluginHelper.isMatchingPackage(apkFile, task.getPackageName(), "", context)) {
                    // 校验不一致
                    apkFile.delete();
                }
            }
            if (apkFile.exists() && DownloadReceiver.getInstance().startInstall(
                    context,
                    apkFile, task)) {
                finished = true;
            }

            if (finished) {
                DownloadController.getInstance().updateStatus(task.getPackageName(),
                        task.getKey(),
                        8);
            }

            if (!finished
                    && StatusCodes.isDownloading(status)) {
                DownloadController.getInstance().updateStatus(task.getPackageName(),
                        task.getKey(),
                        0);
            }

            // 检查当前的状态码.
            status = DownloadController.getInstance().getStatus(
                    context, task.getPackageName());
            if (StatusCodes.isInstalled(status)) {
                // 已经安装.
                flags |= 0x40;
                return DownloadResult.CANCEL;
            } else if (StatusCodes.isInstalling(status)) {
                // 正在安装.
                flags |= 0x80;
                return DownloadResult.CANCEL;
            } else if (StatusCodes.isDownloading(status)) {
                // 对应任务在下载中.
                flags |= 0x100;
                return DownloadResult.CANCEL;
            } else {
                DownloadController.getInstance().updateStatus(
                        task.getPackageName(), task.getKey(),
                        4);
                return DownloadResult.SUCC;
            }

        } catch (Throwable e) {
            return DownloadResult.SUCC;
        } finally {
            lock.unlock();
        }
    }
}
