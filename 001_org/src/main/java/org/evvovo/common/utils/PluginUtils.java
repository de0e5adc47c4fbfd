/*
 * Locates two native plugin files in the app's internal files directory and records each found
 * file's MD5 in shared static fields. The constructor opens the app's shared preferences, and the
 * getters return a plugin's absolute path or null when the file is absent.
 */
package org.evvovo.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class PluginUtils {

    private Context mContext;
    public SharedPreferences mSharedPrefs;

    public static String ENCRYPT_PLUGIN_NAME = "evvovo-encrypt.so";
    public static String PROCESS_PLUGIN_NAME = "evvovo-process.so";

    /**
     * These static fields start with preset hashes and are overwritten by the two getters. Their
     * value therefore depends on whether a getter has already run, in any instance.
     */
    public static String ENCRYPT_PLUGIN_MD5 = "9e696b759726745b39472ebbf71e9bd0";
    public static String PROCESS_PLUGIN_MD5 = "fd0eb12229caf009d4fc430272d264c0";

    public PluginUtils(Context context) {
        this.mContext = context;
        // Mode 0 is Context.MODE_PRIVATE.
        this.mSharedPrefs = this.mContext.getSharedPreferences(Constants.SHAREPREFERENCE_NAME, 0);
    }
    
    /**
     * When the plugin file is missing, the path is null and new File(null) throws
     * NullPointerException. The exception is logged and the MD5 field keeps its previous value.
     */
    public String getEncryptSoPluginName() {
        String encryptSoPluginPath = this.getPluginFile(ENCRYPT_PLUGIN_NAME);
        try {
            ENCRYPT_PLUGIN_MD5 = MD5Utils.getFileMD5String(new File(encryptSoPluginPath));
        } catch (Exception e) {
            Logger.e(e);
        }
        return encryptSoPluginPath;
    }

    public String getProcessSoPluginName() {
        String processSoPluginPath = this.getPluginFile(PROCESS_PLUGIN_NAME);
        try {
            PROCESS_PLUGIN_MD5 = MD5Utils.getFileMD5String(new File(processSoPluginPath));
        } catch (Exception e) {
            Logger.e(e);
        }
        return processSoPluginPath;
    }

    /**
     * Returns the files-directory path with a trailing separator, ready for a file name to be
     * appended.
     */
    public String getPluginFileDir() {
        StringBuilder builder = new StringBuilder(this.mContext.getFilesDir().getPath());
        return builder.append(File.separator).toString();
    }

    private String getPluginFilePath(String pluginName) {
        String path = this.mContext.getFilesDir().getPath() + File.separator + pluginName;
        return path;
    }

    /**
     * Returns null instead of a path when the file does not exist, so callers must check for null.
     */
    private String getPluginFile(String path) {
        File pluginFile = new File(this.getPluginFilePath(path));
        return pluginFile.exists() ? pluginFile.getPath() : null;
    }

}
