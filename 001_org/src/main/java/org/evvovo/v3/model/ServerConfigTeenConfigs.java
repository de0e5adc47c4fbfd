/*
 * Exposes the teen-mode settings as a lazily created singleton, parsed with Gson from the server
 * config's teenConfig string. When parsing yields null, a default instance is used instead, so
 * getInstance never returns null.
 */
package org.evvovo.v3.model;

import org.evvovo.common.utils.GsonManager;
import org.melvetor.danmaku.helper.CommonCache;

public class ServerConfigTeenConfigs {

    private static ServerConfigTeenConfigs ourInstance;

    public static ServerConfigTeenConfigs getInstance() {
        // Parsed only once, so a later change to CommonCache.serverConfig.teenConfig is not
        // reflected in this instance.
        if (ourInstance == null) {
            ourInstance = GsonManager.getInstance().fromJson(CommonCache.serverConfig.teenConfig, ServerConfigTeenConfigs.class);
            if(ourInstance == null){
                ourInstance = new ServerConfigTeenConfigs();
            }
        }
        return ourInstance;
    }

    public static enum RemindDialogShowType {
        everyday,//每日首次进入出现
        everylaunch,//每次进入出现
        none//不出现模式任务
    }

    private RemindDialogBean remindDialog;

    private ServerConfigTeenConfigs() {
    }

    public RemindDialogBean getRemindDialog() {
        // When no dialog settings are present, a default is created whose showMode is everyday.
        if(remindDialog == null){
            remindDialog = new RemindDialogBean();
        }
        return remindDialog;
    }

    public static class RemindDialogBean {
        public RemindDialogShowType showMode = RemindDialogShowType.everyday;
    }
}
