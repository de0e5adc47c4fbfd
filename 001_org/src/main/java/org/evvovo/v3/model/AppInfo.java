/*
 * Represents a known app as a package name plus a display name, built only from server
 * configuration. getApps reads the JSON string in CommonCache.serverConfig.black_report_config and
 * takes the object stored under one of three keys. It then turns each element of that object's
 * "info" array into an AppInfo. The two static filters check each entry with
 * CommonCache.checkIsInstall, either joining the matching names into one string or collecting the
 * matching objects.
 */
package org.evvovo.v3.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common.utils.JSONUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.CommonCache;

public class AppInfo {
    private String pkg;
    private String name;

    /**
     * Private, so code outside this class gets instances only through the static list builders;
     * the public setters can still change them afterwards.
     */
    private AppInfo(String pkg, String name) {
        this.pkg = pkg;
        this.name = name;
    }

    /**
     * Appends each installed app's name followed by one space. If "A" and "B" are installed it
     * returns "A B ", with a trailing space; if none are, it returns "". A null list fails on the
     * loop.
     */
    public static String getInstallCompetitionApk(List<AppInfo> apks) {
        String names = "";
        for (AppInfo apk : apks) {
            if (CommonCache.checkIsInstall(apk.pkg)) {
                names += apk.name + " ";
            }
        }
        return names;
    }

    /**
     * Keeps the input order and returns only the entries that pass the check; an empty input gives
     * an empty list.
     */
    public static List<AppInfo> getInstallAppInfo(List<AppInfo> apks, boolean isReplaceEvvovo) {
        List<AppInfo> infos = new ArrayList<>();
        for (AppInfo apk : apks) {
            // The two-argument check passes isReplaceEvvovo on, so its result can differ from the
            // one-argument check above.
            if (CommonCache.checkIsInstall(apk.pkg, isReplaceEvvovo)) {
                infos.add(apk);
            }
        }
        return infos;
    }

    public static List<AppInfo> getNoSimCardCommonApps() {
        return getApps("simcard");
    }

    public static List<AppInfo> getSimilarApps() {
        return getApps("similarapp");
    }

    public static List<AppInfo> getHasSimCardCommonApps() {
        return getApps("commonapp");
    }

    /**
     * A null or empty config string skips parsing and returns an empty, non-null list; a null
     * "info" array does the same.
     */
    private static List<AppInfo> getApps(String key) {
        String str = CommonCache.serverConfig.black_report_config;
        List<AppInfo> list = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            JSONObject config = JSONUtils.getJSONObject(str);
            JSONObject compconf = JSONUtils.getJSONObject(config, key, null);
            JSONArray conf = JSONUtils.getJSONArray(compconf, "info", null);
            if (conf != null) {
                for (int i = 0; i < conf.length(); i++) {
                    // The try sits inside the loop, so an element that is not a JSON object is
                    // logged and skipped while later elements are still added.
                    try {
                        JSONObject infoitem = conf.getJSONObject(i);
                        // Passes "" as the fallback for pkg and name, so an element missing either
                        // key still produces an entry, with an empty value.
                        String pkg = JSONUtils.getString(infoitem, "pkg", "");
                        String name = JSONUtils.getString(infoitem, "name", "");
                        AppInfo info = new AppInfo(pkg, name);
                        list.add(info);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        return list;

    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "pkg='" + pkg + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
