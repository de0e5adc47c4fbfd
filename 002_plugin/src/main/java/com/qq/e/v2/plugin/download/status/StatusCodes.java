/*
 * Keeps per-app status in memory, keyed by package name and key, and tells listeners each time a
 * status is set. Statuses are bit sets tested with the static helpers. getStatus adds or clears
 * the INSTALLED bit from the package manager on every call, while queryStatus returns only what
 * was stored. Listeners sit in a general list, matched by package name, and in per-key lists,
 * where "*" hears every key. All map and list access happens under the instance lock.
 */
package com.qq.e.v2.plugin.download.status;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Download/install status of apps, as bits: INSTALLED comes from the package manager, the others
 * are set by the download flow (4 downloading, 8 downloaded, 16 failed, which a new task may retry).
 */
public final class StatusCodes {
  public static final int NONE = 0;
  public static final int INSTALLED = 1;
  public static final int DOWNLOADING = 4;
  public static final int DOWNLOADED = 8;
  public static final int INSTALLING = 2;
  public static final int FAILED = 16;

  /**
   * Status per "package|key" id; a missing entry reads as NONE.
   */
  private final Map<String, Integer> statuses = new HashMap<String, Integer>();
  private final Map<String, Integer> progress = new HashMap<String, Integer>();
  private final List<DownloadStatusListener> listeners = new ArrayList<DownloadStatusListener>();
  private final Map<String, List<DownloadStatusListener>> keyListeners =
      new HashMap<String, List<DownloadStatusListener>>();

  public static boolean isInstalled(int status) {
    return (status & INSTALLED) != 0;
  }

  public static boolean isDownloading(int status) {
    return (status & DOWNLOADING) != 0;
  }

  public static boolean isDownloaded(int status) {
    return (status & DOWNLOADED) != 0;
  }

  public static boolean isInstalling(int status) {
    return (status & INSTALLING) != 0;
  }

  private static String id(String packageName, String key) {
    // A null key and an empty key give the same id, e.g. "com.app|".
    return packageName + "|" + (key == null ? "" : key);
  }

  /** The stored status plus INSTALLED when the package is on the device. */
  public synchronized int getStatus(Context context, String packageName, String key) {
    // For example, a stored DOWNLOADED (8) on an installed package returns 9; a stored INSTALLED
    // bit is cleared when the package is not found.
    int status = queryStatus(context, packageName, key);
    try {
      context.getPackageManager().getPackageInfo(packageName, 0);
      status |= INSTALLED;
    } catch (PackageManager.NameNotFoundException e) {
      status &= ~INSTALLED;
    }
    return status;
  }

  public synchronized int queryStatus(Context context, String packageName, String key) {
    Integer s = statuses.get(id(packageName, key));
    return s == null ? NONE : s;
  }

  public void setStatus(String packageName, String key, int status) {
    List<DownloadStatusListener> told;
    synchronized (this) {
      statuses.put(id(packageName, key), status);
      // The listeners are copied under the lock and called after it is released, so callbacks run
      // without holding the monitor and can add or remove listeners without disturbing this loop.
      told = listenersFor(packageName, key);
    }
    for (DownloadStatusListener l : told) {
      l.onStatusChanged(packageName, key, status);
    }
  }

  public synchronized void setProgress(String packageName, String key, int value) {
    progress.put(id(packageName, key), value);
  }

  private List<DownloadStatusListener> listenersFor(String packageName, String key) {
    List<DownloadStatusListener> out = new ArrayList<DownloadStatusListener>();
    for (DownloadStatusListener l : listeners) {
      // A listener whose package name is null hears every package.
      if (l.getPackageName() == null || l.getPackageName().equals(packageName)) {
        out.add(l);
      }
    }
    List<DownloadStatusListener> byKey = keyListeners.get(key);
    if (byKey != null) {
      out.addAll(byKey);
    }
    // A listener registered in more than one of the three matching lists is called once for each
    // list.
    List<DownloadStatusListener> all = keyListeners.get("*");
    if (all != null) {
      out.addAll(all);
    }
    return out;
  }

  public synchronized void addListener(DownloadStatusListener listener) {
    listeners.add(listener);
  }

  public synchronized void addKeyListener(String key, DownloadStatusListener listener) {
    List<DownloadStatusListener> l = keyListeners.get(key);
    if (l == null) {
      l = new ArrayList<DownloadStatusListener>();
      keyListeners.put(key, l);
    }
    l.add(listener);
  }

  public synchronized void removeListeners(String packageName) {
    for (Iterator<DownloadStatusListener> it = listeners.iterator(); it.hasNext(); ) {
      String p = it.next().getPackageName();
      // Only listeners for exactly this package are removed; listeners with a null package name
      // and all keyed listeners stay.
      if (p != null && p.equals(packageName)) {
        it.remove();
      }
    }
  }

  /** Removes the listener under the key; "*" removes it under every key. */
  public synchronized void removeKeyListener(String key, DownloadStatusListener listener) {
    // Besides clearing it from every keyed list, "*" also drops the listener from the general
    // list.
    if ("*".equals(key)) {
      for (List<DownloadStatusListener> l : keyListeners.values()) {
        l.remove(listener);
      }
      listeners.remove(listener);
    } else if (keyListeners.get(key) != null) {
      keyListeners.get(key).remove(listener);
    }
  }
}
