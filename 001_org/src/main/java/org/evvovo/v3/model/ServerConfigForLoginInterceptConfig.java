/*
 * Reads one server-config JSON string into three login flags through ServerConfigBase.parse.
 * getConfig builds a new object on every call, so a changed cached config is seen at once.
 */
package org.evvovo.v3.model;

import org.melvetor.danmaku.helper.CommonCache;

/** Server-config section login_intercept_config: which actions need a logged-in user. */
public class ServerConfigForLoginInterceptConfig extends ServerConfigBase<ServerConfigForLoginInterceptConfig> {
    /**
     * Private fields are still filled by name; a missing section or key leaves a flag false, so
     * that action then needs no login.
     */
    private boolean send_barrage_need_login;
    private boolean receive_task_need_login;
    private boolean switch_channel_need_login;

    public ServerConfigForLoginInterceptConfig() {
        super(ServerConfigForLoginInterceptConfig.class);
    }

    public static ServerConfigForLoginInterceptConfig getConfig() {
        return parse(CommonCache.serverConfig.login_intercept_config, ServerConfigForLoginInterceptConfig.class);
    }

    public boolean isSend_barrage_need_login() {
        return send_barrage_need_login;
    }

    public boolean isReceive_task_need_login() {
        return receive_task_need_login;
    }

    public boolean isSwitch_channel_need_login() {
        return switch_channel_need_login;
    }
}
