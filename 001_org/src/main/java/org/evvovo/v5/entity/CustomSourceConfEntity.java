/*
 * Holds two client-side source configuration URLs, help_center_url and stable_source_url, stored
 * as raw strings with no validation.
 */
package org.evvovo.v5.entity;

/**
 * 客户端自定义源配置
 */
public class CustomSourceConfEntity {

    private String help_center_url;// 帮助中心
    /**
     * Plain string that stays null until its setter is called.
     */
    private String stable_source_url;

    public String getHelp_center_url() {
        return help_center_url;
    }

    public void setHelp_center_url(String help_center_url) {
        this.help_center_url = help_center_url;
    }


    public String getStable_source_url() {
        return stable_source_url;
    }

    public void setStable_source_url(String stable_source_url) {
        this.stable_source_url = stable_source_url;
    }

}
