/*
 * Keeps settings in one in-memory Properties map behind a lazily created singleton. The
 * constructor loads the file once. Each put or remove changes the map and then rewrites the whole
 * file through save. All reads and writes synchronize on the one instance, so they never
 * interleave. Numbers and booleans are stored as text and parsed back on read.
 */
package org.evvovo.common.utils;

import android.content.Context;

import org.evvovo.common.core.AppCore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The app's key-value store (the MMKV keys of the app). The MMKV library loads a native library,
 * so the values are kept here in one properties file in the app's files folder, written through
 * on each change.
 */
public class MMKVUtils {

    /**
     * volatile, so the double-checked creation in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile MMKVUtils instance;

    private final Properties values = new Properties();
    /**
     * Stays null when no application context existed at creation; the store then lives only in
     * memory for the rest of the process, because the singleton is never rebuilt.
     */
    private File file;

    private MMKVUtils() {
        Context context = AppCore.getApplicationContext();
        if (context != null) {
            File dir = new File(context.getFilesDir(), "mmkv");
            dir.mkdirs();
            file = new File(dir, "mmkv_default.properties");
            if (file.exists()) {
                InputStream in = null;
                try {
                    in = new FileInputStream(file);
                    values.load(in);
                } catch (Exception e) {
                    // A read failure is logged and not rethrown, so construction still completes.
                    Logger.e(e);
                } finally {
                    close(in);
                }
            }
        }
    }

    public static MMKVUtils getInstance() {
        if (instance == null) {
            synchronized (MMKVUtils.class) {
                if (instance == null) {
                    instance = new MMKVUtils();
                }
            }
        }
        return instance;
    }

    public synchronized String getString(String key, String defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : v;
    }

    public synchronized int getInt(String key, int defaultValue) {
        String v = values.getProperty(key);
        try {
            // Text that is not a whole number, such as "abc" or "1.5", gives the default.
            return v == null ? defaultValue : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized long getLong(String key, long defaultValue) {
        String v = values.getProperty(key);
        try {
            return v == null ? defaultValue : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        String v = values.getProperty(key);
        // Any stored text other than "true", in any letter case, reads as false rather than as the
        // default.
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public synchronized boolean putString(String key, String value) {
        // A null value deletes the key, so a later getString returns the caller's default.
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        return save();
    }

    public synchronized boolean putInt(String key, int value) {
        values.setProperty(key, String.valueOf(value));
        return save();
    }

    public synchronized boolean putLong(String key, long value) {
        values.setProperty(key, String.valueOf(value));
        return save();
    }

    public synchronized boolean putBoolean(String key, boolean value) {
        values.setProperty(key, String.valueOf(value));
        return save();
    }

    public synchronized void removeKey(String key) {
        values.remove(key);
        save();
    }

    private boolean save() {
        if (file == null) {
            // With no file there is nothing to write, and this counts as success.
            return true;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            values.store(out, null);
            return true;
        } catch (Exception e) {
            Logger.e(e);
            return false;
        } finally {
            close(out);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
