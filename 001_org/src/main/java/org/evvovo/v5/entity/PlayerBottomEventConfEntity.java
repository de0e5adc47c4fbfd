/*
 * Holds one string, cheer_rule, which is stored and returned as given with no parsing.
 */
package org.evvovo.v5.entity;

/**
 * desc  : 播放器底部 事件 配置
 */
public class PlayerBottomEventConfEntity {
    private String cheer_rule;

    public String getCheer_rule() {
        return cheer_rule;
    }

    public void setCheer_rule(String cheer_rule) {
        this.cheer_rule = cheer_rule;
    }
}
