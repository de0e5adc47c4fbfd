/*
 * Reads the share_gift string of the cached server config into four texts. getConfig parses anew
 * on every call and never returns null.
 */
package org.evvovo.v3.model;

import org.melvetor.danmaku.helper.CommonCache;

/** Server-config section share_gift: the texts, picture and link of the "share for a gift" page. */
public class ServerConfigForShareGift extends ServerConfigBase<ServerConfigForShareGift> {
    /**
     * No defaults are set, so a missing key or an unreadable section leaves these null rather than
     * empty; callers get null from the getters.
     */
    private String share_gift_title;
    private String share_gift_content;
    private String share_gift_img_url;
    private String share_gift_url;

    public ServerConfigForShareGift() {
        super(ServerConfigForShareGift.class);
    }

    public static ServerConfigForShareGift getConfig() {
        return parse(CommonCache.serverConfig.share_gift, ServerConfigForShareGift.class);
    }

    public String getShare_gift_title() {
        return share_gift_title;
    }

    public String getShare_gift_content() {
        return share_gift_content;
    }

    public String getShare_gift_img_url() {
        return share_gift_img_url;
    }

    public String getShare_gift_url() {
        return share_gift_url;
    }
}
