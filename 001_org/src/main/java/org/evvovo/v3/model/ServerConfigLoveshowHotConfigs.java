/*
 * Plain holder for the hot-position settings: three integers grouped in one nested bean, with no
 * logic.
 */
package org.evvovo.v3.model;

/**
 * @Description: 整体热门配置
 */
public class ServerConfigLoveshowHotConfigs {

    public HotPositionBean hotPosition;

    public static class HotPositionBean {

        public int scheme;

        public int recommend;

        public int main;
    }
}
