/*
 * Keeps up to 300 log lines in memory, recorded only while DEBUG is true, and notifies an optional
 * listener after each add. addAndroidLog and addJsLog prefix the source before delegating to
 * addLog.
 */
package org.evvovo.helpers;

import java.util.ArrayList;
import java.util.List;

public class LogCache {
    private static List<String> list = new ArrayList<>();
    public static boolean DEBUG = false;
    private static LogListener listener;


    public static synchronized void addLog(String log) {
        if (DEBUG) {
            // When full, the oldest entry at index 0 is dropped first, so the 301st add evicts the
            // first line.
            if (list.size() >= 300) {
                list.remove(0);
            }
            list.add(log);
            // The listener is copied to a local so that a setLogListener(null) from another thread
            // between the null check and the call cannot leave a null reference.
            LogListener listener = LogCache.listener;
            if (listener != null)
                listener.onLog();
        }
    }


    public static void addAndroidLog(String log) {
        if (DEBUG) {
            addLog("Android- " + log);
        }
    }


    public static void addJsLog(String log) {
        if (DEBUG) {
            addLog("JS- " + log);
        }
    }

    public static List<String> getLogList() {
        // Returns the backing list itself, so callers see later adds and removals.
        return list;
    }

    public static void setLogListener(LogListener logListener) {
        LogCache.listener = logListener;
    }

    public static void release() {
        listener = null;
        list.clear();
    }


    public interface LogListener {
        void onLog();
    }

}
