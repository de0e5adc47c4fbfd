/*
 * Opens the system installer for a downloaded APK and then waits for the package to appear by two
 * routes: a PACKAGE_ADDED broadcast receiver and a polling task on a daemon scheduler. Both routes
 * look the package up in pendingTasks, which startInstall and addPendingTask fill. On a hit they
 * call notifyAndLaunch, which posts a tap-to-launch notification, drops the package's status
 * listeners and starts the app if the task asks for it. The receiver is registered lazily, at most
 * once.
 */
package com.qq.e.v2.plugin.download;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.qq.e.v2.plugin.util.PluginHelper;
import com.qq.e.v2.plugin.download.notification.NotificationBuilder;
import com.qq.e.v2.plugin.download.status.StatusCodes;
import com.qq.e.v2.util.GDTLogger;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class DownloadReceiver extends BroadcastReceiver {
    private boolean registered = false;
    /**
     * Keyed by package name, so a later task for the same package replaces the earlier one. The
     * map is concurrent because the broadcast callback and the scheduler thread both read and
     * remove entries.
     */
    private final Map<String, AdItemInfo> pendingTasks = new ConcurrentHashMap<String, AdItemInfo>();
    /**
     * Created on first use inside the synchronized scheduleCheck; its thread is a daemon, so it
     * does not keep the process alive.
     */
    private volatile ScheduledExecutorService scheduler;
    /**
     * Application context saved by startInstall for the polling task, which has no context of its
     * own.
     */
    private Context appContext;

    private DownloadReceiver() {
    }

    public static DownloadReceiver getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The registered flag, checked under the lock, turns repeat calls into no-ops, so this
     * instance is registered once.
     */
    private synchronized void registerReceiver(Context context) {
        if (!registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.PACKAGE_ADDED");
            // PACKAGE_ADDED broadcasts carry a package: URI, so the filter needs this data scheme
            // to match them.
            filter.addDataScheme("package");
            context.registerReceiver(this, filter);
            registered = true;
        }

    }

    private synchronized void scheduleCheck(String packageName, long delay) {
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                public Thread newThread(Runnable runnable) {
                    Thread t = new Thread(runnable);
                    t.setDaemon(true);
                    return t;
                }
            });
        }
        scheduler.schedule(new InstallCheckTask(packageName, delay), delay, TimeUnit.MILLISECONDS);
    }

    private static void notifyAndLaunch(AdItemInfo task, Context context) {
        if (task != null) {
            PluginHelper.reportAction7(task);
            // The task ID is both the notification ID and the PendingIntent request code, so each
            // task gets its own notification and tap action.
            int notificationId = task.getId();
            NotificationManager notificationManager = (NotificationManager) (context.getSystemService("notification"));
            NotificationBuilder nBuilder = NotificationBuilder.create(context);
            Intent nintent = PluginHelper.buildLaunchIntent(context, task);
            // The notification is still posted, just without a tap action, when no launch intent
            // can be built.
            if (nintent != null) {
                PendingIntent pintent = PendingIntent.getActivity(context,
                        task.getId(),
                        nintent, PendingIntent.FLAG_IMMUTABLE);
                nBuilder.setContentIntent(pintent);
            }
            if (task.getIcon() != null) {
                nBuilder.setLargeIcon(task.getIcon());
            }
            nBuilder.setContentText("点击启动").setContentTitle(task.getTitle()).setOngoing(false);
            notificationManager.notify("GDT_DOWNLOAD_NOTIFI_TAG",
                    notificationId,
                    nBuilder.build());
            DownloadController.getInstance().removeListeners(task.getPackageName());
            if (task.isAutoLaunch()) {
                Intent launchIntent = PluginHelper.buildLaunchIntent(
                        context, task);
                if (launchIntent != null) {
                    try {
                        context.startActivity(launchIntent);
                        new DownloadReporter(task).reportLaunch(true, task.getReportInfo());
                    } catch (Throwable e) {
                        launchIntent = PluginHelper.createIntent(context, task.getPackageName(), null, null);
                        try {
                            context.startActivity(launchIntent);
                        } catch (Throwable e2) {
                            GDTLogger.e("FailToLaunchAPPWithPackageName");
                        }
                        new DownloadReporter(task).reportLaunch(false, task.getReportInfo());
                    }
                }
            }
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = intent.getDataString();
        // Data strings look like package:com.example.app; cutting the 8-character prefix leaves
        // the bare package name used as the map key.
        if (packageName != null && packageName.startsWith("package:")) {
            packageName = packageName.substring(8);
        }
        // Only packages waiting in the map trigger anything, and removing the entry means a later
        // broadcast for the same package finds nothing.
        if (pendingTasks.containsKey(packageName)) {
            AdItemInfo task = pendingTasks.remove(packageName);
            notifyAndLaunch(task, context);
        }
    }

    /**
     * Registers for the broadcast only; unlike startInstall, it schedules no polling.
     */
    public void addPendingTask(AdItemInfo task, Context context) {
        pendingTasks.put(task.getPackageName(), task);
        registerReceiver(context);
    }

    public boolean startInstall(Context context, File apkFile, AdItemInfo task) {
        appContext = context.getApplicationContext();
        Intent intent = null;

        // With no file there is no intent, and the method returns false without touching
        // pendingTasks.
        if (apkFile.exists()) {
            intent = new Intent(android.content.Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }

        boolean install = intent != null;
        if (install) {
            // The task is recorded and the receiver registered before the installer opens, so an
            // install that finishes quickly still finds its entry.
            pendingTasks.put(task.getPackageName(), task);
            registerReceiver(context.getApplicationContext());
            scheduleCheck(task.getPackageName(), 2000L);
            context.startActivity(intent);
        }
        return install;
    }

    static final class InstanceHolder {
        static DownloadReceiver INSTANCE = new DownloadReceiver();
    }

    /**
     * Polls the status store for one package and retries with a doubling delay while the package
     * is still pending and not installed. Starting from 2000 ms, checks run after 2000, 4000,
     * 8000, 16000, 32000, 64000 and 128000 ms, about 254 seconds in all. At 128000 the delay is
     * above 64000, so nextDelay becomes -1 and polling stops.
     */
    final class InstallCheckTask implements Runnable {
        private DownloadReceiver outerReceiver = DownloadReceiver.this;
        private final String packageName;
        private final long delayMillis;

        public InstallCheckTask(String packageName, long delay) {
            this.packageName = packageName;
            this.delayMillis = delay;
        }

        @Override
        public final void run() {
            if (outerReceiver.pendingTasks != null) {
                AdItemInfo task = outerReceiver.pendingTasks.get(packageName);
                // A missing entry means the package was already handled and removed, so nothing is
                // rescheduled.
                if (task != null) {
                    if (StatusCodes.isInstalled(
                            DownloadController.getInstance().getStatusForKey(
                                    outerReceiver.appContext, packageName,
                                    null))) {
                        notifyAndLaunch(task, outerReceiver.appContext);
                        outerReceiver.pendingTasks.remove(packageName);
                    } else {
                        // 未安装时按倍增的间隔再次检查
                        long nextDelay = delayMillis > 64000L
                                ? -1L
                                : delayMillis;
                        if (nextDelay > 0L) {
                            scheduleCheck(packageName, nextDelay << 1);
                        }
                    }

                }
            }
        }
    }
}
