package org.evvovo.common.utils;

import android.content.Context;

import org.evvovo.common.core.AppCore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers: renaming, the cache folder, small text files and the local copy of a download.
 */
public class FileUtil {

    /** moves from to to (replacing to); false when it could not */
    public static boolean renameFile(File from, File to) {
        if (from == null || to == null || !from.exists()) {
            return false;
        }
        // An existing target is deleted first. If the rename then fails, the old target is already
        // gone.
        if (to.exists() && !to.delete()) {
            return false;
        }
        return from.renameTo(to);
    }

    /** the app's external cache folder, or its internal one where there is none */
    public static String getExternalCacheDir() {
        Context context = AppCore.getApplicationContext();
        if (context == null) {
            return null;
        }
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            // Falls back to the internal cache when there is no external one.
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /** where a download of the URL is kept: the file itself for a local path, else a cache file named by the URL's MD5 */
    public static File getSaveFile(String url) {
        // A URL that names an existing local file is used as it is.
        File local = new File(url);
        if (local.exists()) {
            return local;
        }
        String name = MD5Utils.getStringMD5String(url);
        int dot = url.lastIndexOf('.');
        // Keeps an extension of up to 4 chars after the last slash: ".../a.mp4" keeps ".mp4", and
        // ".../v.1/x" keeps none.
        if (dot > url.lastIndexOf('/') && url.length() - dot <= 5) {
            name += url.substring(dot);
        }
        return new File(getExternalCacheDir(), name);
    }

    /** writes the text as the file dir/fileName (replacing it) */
    public static void writeTxtToFile(String content, String dir, String fileName) {
        OutputStream out = null;
        try {
            File folder = new File(dir);
            // The result of mkdirs is not checked. A failure shows up when the stream is opened,
            // and that error is logged.
            folder.mkdirs();
            // A leading slash is dropped, so the name is resolved inside dir.
            out = new FileOutputStream(new File(folder, fileName.startsWith("/") ? fileName.substring(1) : fileName));
            out.write(content.getBytes("UTF-8"));
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            close(out);
        }
    }

    /** the file's text, or "" when it can't be read */
    public static String readFile(String path) {
        InputStream in = null;
        try {
            File file = new File(path);
            if (!file.exists()) {
                return "";
            }
            in = new FileInputStream(file);
            // The buffer is sized from the file length. The loop stops at end of file, so a
            // shorter read keeps only the bytes read.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            // Decoded as UTF-8, the same charset writeTxtToFile uses.
            return new String(data, 0, off, "UTF-8");
        } catch (Exception e) {
            return "";
        } finally {
            close(in);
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
