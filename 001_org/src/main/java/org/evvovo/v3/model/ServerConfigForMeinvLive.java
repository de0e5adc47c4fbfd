package org.evvovo.v3.model;

import org.melvetor.danmaku.helper.CommonCache;

/**
 * Server-config section meinv_live_info: whether the "beauty live" entry shows (showflag), the
 * outside live app to open (appname, packageName, className, downloadUrl), the room list endpoint
 * (requesturl) and the texts of the download dialog.
 */
public class ServerConfigForMeinvLive extends ServerConfigBase<ServerConfigForMeinvLive> {
    public boolean showflag;
    public String appname;
    public String packageName;
    public String className;
    public String requesturl;
    public String downloadUrl;
    public String dialogTitle;
    public String dialogFirstContent;

    public ServerConfigForMeinvLive() {
        super(ServerConfigForMeinvLive.class);
    }

    public static ServerConfigForMeinvLive getConfig() {
        // Parsed anew on each call. A missing section leaves showflag false and every text null.
        return parse(CommonCache.serverConfig.meinv_live_info, ServerConfigForMeinvLive.class);
    }
}
