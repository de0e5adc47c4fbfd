package org.evvovo.v4.emum;

/**
 * Lower-case constant names; renaming one changes its name() string.
 */
public enum LivePlayType {
    live,// 直播
    carouse,// 栏目回播
    df_live// 测流直播
}
