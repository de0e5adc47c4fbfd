/*
 * Keeps download state for packages in one shared StatusCodes store and restarts unfinished
 * downloads. Status reads, status and progress writes, and listener registration all go to that
 * store, and an empty key stands for the package-wide entry in the getters that take no key.
 * recoverUnfinishedTasks runs once per process. When the downLoadAutoRecover setting is on, it
 * walks every task row in DownloadDatabase and either marks the row status 3 or passes the task
 * back to the download service through buildServiceIntent.
 */
package com.qq.e.v2.plugin.download;

import android.content.Context;
import android.content.Intent;

import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.plugin.util.PluginHelper;
import com.qq.e.v2.plugin.download.status.DownloadStatusListener;
import com.qq.e.v2.plugin.download.status.StatusCodes;
import com.qq.e.v2.util.GDTLogger;

public final class DownloadController {
    private final StatusCodes store = new StatusCodes();
    /**
     * Set after the first recoverUnfinishedTasks call even when the setting is off, so later calls
     * in the same process do nothing.
     */
    private boolean recoveryDone = false;

    private DownloadController() {
    }

    public static DownloadController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public int getStatus(Context context, String packageName) {
        return this.store.getStatus(context, packageName, "");
    }

    public int getStatusForKey(Context context, String packageName, String key) {
        return this.store.getStatus(context, packageName, key);
    }

    public synchronized void recoverUnfinishedTasks(Context context) {
        if (!this.recoveryDone) {
            if (GDTADManager.getInstance().getSM().get("downLoadAutoRecover") == Boolean.TRUE) {
                DownloadDatabase db = DownloadDatabase.getInstance(context);
                DownloadDatabase.DownloadTaskCursor cursor = db.queryAll();

                while (cursor.hasNext()) {
                    AdItemInfo task = cursor.nextTask();
                    // Rows already at status 3 are skipped; DownloadTask gives a task status 3
                    // after a download completes with no error bits.
                    if (task.getStatus() != 3) {
                        // If the store already reports the package as downloading, the row is only
                        // marked 3 and saved, and no second service start is made for it.
                        if (StatusCodes.isDownloading(this.getStatus(context, task.getPackageName()))) {
                            task.setStatus(3);
                            db.update(task);
                        } else {
                            // The flag is set before buildServiceIntent serializes the task;
                            // DownloadTask reads isRecovered to run its permission check and to
                            // skip saving the row again.
                            task.setRecovered(true);
                            Intent service = buildServiceIntent(context, task);
                            if (service != null) {
                                context.startService(service);
                            }
                        }
                    }
                }

                cursor.close();
                db.close();
            }

            this.recoveryDone = true;
        }

    }

    public void addListener(DownloadStatusListener listener) {
        this.store.addListener(listener);
    }

    public void removeListeners(String packageName) {
        this.store.removeListeners(packageName);
    }

    public void addListenerForKey(String key, DownloadStatusListener listener) {
        this.store.addKeyListener(key, listener);
    }

    public void updateStatus(String packageName, String key, int status) {
        this.store.setStatus(packageName, key, status);
    }

    public int getCachedStatus(Context context, String packageName) {
        return this.store.queryStatus(context, packageName, "");
    }

    public void removeAllListeners(DownloadStatusListener listener) {
        this.store.removeKeyListener("*", listener);
    }

    /**
     * Passes the value to the store's setProgress; DownloadTask's progress callback calls this
     * with a whole percentage.
     */
    public void clearStatus(String packageName, String key, int status) {
        this.store.setProgress(packageName, key, status);
    }

    /**
     * Returns null, after reporting it, when no download service class is known, so callers must
     * check before startService. The serialized task goes under gdt_apkdownload_task, along with
     * request version 2 and the app ID.
     */
    public static Intent buildServiceIntent(Context context, AdItemInfo task) {
        Intent intent = new Intent();
        String cls = PluginHelper.getDownloadServiceClass();
        if (cls != null) {
            GDTLogger.i("Before Start Service:" + cls);
            intent.setClassName(context, PluginHelper.getDownloadServiceClass());
            intent.putExtra("gdt_apkdownload_task", task.serialize());
            intent.putExtra("downloadservice.req.version", "2");
            intent.putExtra("GDT_APPID", GDTADManager.getInstance().getAppStatus().getAPPID());
            return intent;
        } else {
            GDTLogger.report("Download Service Not Declared");
            return null;
        }
    }

    /**
     * Holder class: INSTANCE is built when getInstance first touches it, and class initialization
     * makes that creation happen once.
     */
    static final class InstanceHolder {
        static DownloadController INSTANCE = new DownloadController();
    }
}
