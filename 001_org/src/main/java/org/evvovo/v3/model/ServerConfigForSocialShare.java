/*
 * Follows the same pattern for the share_social string: each getConfig call parses afresh and
 * falls back to an all-null instance, never null itself.
 */
package org.evvovo.v3.model;

import org.melvetor.danmaku.helper.CommonCache;

/** Server-config section share_social: the texts, picture and link used when sharing the app. */
public class ServerConfigForSocialShare extends ServerConfigBase<ServerConfigForSocialShare> {
    /**
     * Read as text like the others; with no key or a bad section every field is null, so a share
     * built from them needs a null check.
     */
    private String social_share_new;
    private String social_share_url;
    private String social_share_title;
    private String social_share_img_url;

    public ServerConfigForSocialShare() {
        super(ServerConfigForSocialShare.class);
    }

    public static ServerConfigForSocialShare getConfig() {
        return parse(CommonCache.serverConfig.share_social, ServerConfigForSocialShare.class);
    }

    public String getSocial_share_new() {
        return social_share_new;
    }

    public String getSocial_share_url() {
        return social_share_url;
    }

    public String getSocial_share_title() {
        return social_share_title;
    }

    public String getSocial_share_img_url() {
        return social_share_img_url;
    }
}
