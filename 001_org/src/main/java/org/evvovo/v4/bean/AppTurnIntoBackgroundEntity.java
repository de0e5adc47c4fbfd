/*
 * Holds the settings for a notice shown when the app goes to the background: whether to show it,
 * whether it applies everywhere, which screens it covers, and its text. It is a plain serializable
 * bean with getters and setters and no checks.
 */
package org.evvovo.v4.bean;

import java.io.Serializable;
import java.util.List;

/**
 进入后台时的提示配置
 */
public class AppTurnIntoBackgroundEntity implements Serializable {
    private boolean needTips;
    private boolean overall;
    /**
     * Names of the screens the notice covers. It stays null until it is set.
     */
    private List<String> tipsActivityList;
    private String  tipsText ;

    public boolean isNeedTips() {
        return needTips;
    }

    public void setNeedTips(boolean needTips) {
        this.needTips = needTips;
    }

    public boolean isOverall() {
        return overall;
    }

    public void setOverall(boolean overall) {
        this.overall = overall;
    }

    public List<String> getTipsActivityList() {
        return tipsActivityList;
    }

    public void setTipsActivityList(List<String> tipsActivityList) {
        this.tipsActivityList = tipsActivityList;
    }

    public String getTipsText() {
        return tipsText;
    }

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
    }
}
