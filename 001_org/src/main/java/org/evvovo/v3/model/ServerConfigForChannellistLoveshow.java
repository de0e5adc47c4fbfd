package org.evvovo.v3.model;

import android.text.TextUtils;

import org.melvetor.danmaku.db.NavigationItem;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.CommonCache;

/**
 * Server-config section channellist_loveshow_config: the live-show recommendation of the channel
 * lists (hot rooms address, titles, show chances) and its navigation entry (nav_*), which stands in
 * a banner when no ad came.
 */
public class ServerConfigForChannellistLoveshow extends ServerConfigBase<ServerConfigForChannellistLoveshow> {
    public String url;
    public String title;
    public String moreTitle;
    public int percent;
    public int percent2;
    public int nav_percent;
    public int nav_type;
    public String nav_title;
    public String nav_pic;
    public String nav_url;

    public ServerConfigForChannellistLoveshow() {
        super(ServerConfigForChannellistLoveshow.class);
    }

    /**
     * Parses the cached config on every call, so it follows the current server config. A missing
     * section gives 0 chances and null texts.
     */
    public static ServerConfigForChannellistLoveshow getConfig() {
        return parse(CommonCache.serverConfig.channellist_loveshow_config, ServerConfigForChannellistLoveshow.class);
    }

    /**
     * The live-show navigation entry (picture nav_pic, address nav_url, title nav_title) when its
     * chance nav_percent comes up; null without a picture or when it does not.
     */
    public NavigationItem getLoveShowAd() {
        // The picture is checked first, so the chance is never drawn when there is nothing to
        // show.
        if (TextUtils.isEmpty(nav_pic) || !AdsHelper.showInPercent(nav_percent)) {
            return null;
        }
        // The trailing empty strings fill NavigationItem's remaining fields.
        return new NavigationItem(nav_type, nav_pic, nav_url, nav_title, "", "", "", "", "");
    }
}
