/*
 * Lists the ad configuration kinds, with none as an explicit value for no configuration.
 */
package org.evvovo.enums;

/**
 * 广告配置、主要区分不同配置
 */
public enum AdsConfType {
    gdt, tt, zt, baidu, ks, gromore,none
}
