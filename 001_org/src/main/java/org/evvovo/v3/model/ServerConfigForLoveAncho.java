package org.evvovo.v3.model;

import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.StringUtils;

/**
 * Server-config section love_ancho_config: how the half-screen anchor list offers the Xiaoai app
 * for download (app id for the evvovo download scheme, or a direct APK with its name and package,
 * and whether the user confirms first). Read once from the cached server config; the APK address
 * falls back to xiaoai_download_url.
 */
public class ServerConfigForLoveAncho extends ServerConfigBase<ServerConfigForLoveAncho> {
    private static ServerConfigForLoveAncho instance;

    public String downloadAppId;
    public String downloadUrl;
    public String downloadApkName;
    public String downloadApkPackage;
    public boolean hasUserCheck;
    public boolean hasUserCheckForAudit;

    public ServerConfigForLoveAncho() {
        super(ServerConfigForLoveAncho.class);
    }

    /**
     * Parsed on the first call and kept for the process, so a server config that arrives later is
     * not read again.
     */
    public static ServerConfigForLoveAncho getInstance() {
        if (instance == null) {
            instance = parse(CommonCache.serverConfig.love_ancho_config, ServerConfigForLoveAncho.class);
        }
        return instance;
    }

    public String getDownloadUrl() {
        // A blank downloadUrl falls back to the general xiaoai_download_url.
        return StringUtils.isBlank(downloadUrl) ? CommonCache.serverConfig.xiaoai_download_url : downloadUrl;
    }
}
