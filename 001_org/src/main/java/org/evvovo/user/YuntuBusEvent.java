/*
 * Holds string constants used as event identifiers, and each value is exactly the text of its
 * constant's name. Code that sends or matches these identifiers compares the strings, so two
 * constants are distinct events only when their texts differ.
 */
package org.evvovo.user;

/**
 * Only static constants are declared and there is no constructor, so the default public
 * constructor exists but carries no state.
 */
public class YuntuBusEvent {

    /**
     * The REFRESH_ keys are plain strings: matching one on the receiving side requires the same
     * text, for example "REFRESH_YUNBI_COUNT".
     */
    public static final String REFRESH_YUNTU_MSG_TOAST = "REFRESH_YUNTU_MSG_TOAST";
    public static final String REFRESH_YUNTU_MSG_COUNT = "REFRESH_YUNTU_MSG_COUNT";
    public static final String REFRESH_USER_HEADER = "REFRESH_USER_HEADER";
    public static final String REFRESH_YUNBI_COUNT = "REFRESH_YUNBI_COUNT";
    public static final String REFRESH_USER_BLOCK_CHANGE = "REFRESH_USER_BLOCK_CHANGE";

    public static final String FEED_BACK = "FEED_BACK";
    public static final String REPORT_SELECT = "REPORT_SELECT";

    /**
     * These four XIAOAI_ values are separate strings even where one name extends another, so
     * "XIAOAI_REWARD_LOGIN_FINISH2" never matches a listener for "XIAOAI_REWARD_LOGIN_FINISH".
     */
    public static final String XIAOAI_REWARD_LOGIN_FINISH = "XIAOAI_REWARD_LOGIN_FINISH";
    public static final String XIAOAI_REWARD_LOGIN_FINISH2 = "XIAOAI_REWARD_LOGIN_FINISH2";
    public static final String XIAOAI_REWARD_LOGIN_FINISH_UNREGISTER = "XIAOAI_REWARD_LOGIN_FINISH_UNREGISTER";
    public static final String XIAOAI_API_LOGIN_SUCCESS = "XIAOAI_API_LOGIN_SUCCESS";

    /**
     * The value keeps exactly the name's text, "PLAY_MORE_THEN_TEN_MIN", so a matcher must use
     * that spelling.
     */
    public static final String PLAY_MORE_THEN_TEN_MIN = "PLAY_MORE_THEN_TEN_MIN";
    public static final String TASK_APP_DATA_CHANGE = "TASK_APP_DATA_CHANGE";
    public static final String TASK_PLAYER_LIST_SHOW_VERTICAL = "TASK_PLAYER_LIST_SHOW_VERTICAL";


    public static final String REFRESH_SHORT_VIDEO_LIST = "REFRESH_SHORT_VIDEO_LIST";

    public static final String LOGIN_COMMENT_STATE = "LOGIN_COMMENT_STATE";
    public static final String LOGIN_SMALL_VIDEO_STATE = "LOGIN_SMALL_VIDEO_STATE";

    /**
     * PLAYER_ keys share a prefix only by convention. Nothing here groups them or checks a prefix.
     */
    public static final String PLAYER_ORI_SWITCH = "PLAYER_ORI_SWITCH";
    public static final String PLAYER_ORI_LOCK = "PLAYER_ORI_LOCK";
    public static final String PLAYER_TAB_SWITCH = "PLAYER_TAB_SWITCH";
    public static final String PLAYER_TAB_SWITCH_POSITION = "PLAYER_TAB_SWITCH_POSITION";
    public static final String PLAYER_BACK_SET_HTML = "PLAYER_BACK_SET_HTML";
    public static final String PLAYER_NEXT_BACK_VOD = "PLAYER_NEXT_BACK_VOD"; //下个影片
    public static final String PLAYER_NEXT_BACK_LIVE = "PLAYER_NEXT_BACK_LIVE"; //直播换台
    public static final String PLAYER_BACK_MULTI_SOURCE_PARSE = "PLAYER_BACK_MULTI_SOURCE_PARSE";
    public static final String PLAYER_TOUPING_EXIT = "PLAYER_TOUPING_EXIT";
    public static final String PLAYER_AD_CLOSE = "PLAYER_AD_CLOSE";
    /**
     * PLAYER_SELECT_CONTIES and TAB_IN_WITCH_FRAGMENT keep their name text in the value too, so
     * listeners must compare against those exact strings.
     */
    public static final String PLAYER_SELECT_CONTIES = "PLAYER_SELECT_CONTIES";
    public static final String PLAYER_SELECT_CHANNEL = "PLAYER_SELECT_CHANNEL";
    public static final String TAB_IN_WITCH_FRAGMENT = "TAB_IN_WITCH_FRAGMENT";

    /**
     * SEARCH_TYPE and SEARCH_TAB_CHANGE are two separate identifiers.
     */
    public static final String SEARCH_TYPE = "SEARCH_TYPE";
    public static final String SEARCH_TAB_CHANGE = "SEARCH_TAB_CHANGE";
    public static final String SERVICE_HOST_CHANGE = "SERVICE_HOST_CHANGE";

    public static final String SEND_GIFT = "SEND_GIFT";

    public static final String AD_LOADING = "AD_LOADING";
    public static final String AD_STATUS = "AD_STATUS";

    public static final String BACK_TO_LIVE = "BACK_TO_LIVE";
    public static final String SHOW_DANMU_REPORT = "SHOW_DANMU_REPORT";
    public static final String SHOW_LIVEBACK_ERROR = "SHOW_LIVEBACK_ERROR";
    public static final String CLICK_DANMU = "CLICK_DANMU";
    public static final String DIY_ADD_CUSTOM = "DIY_ADD_CUSTOM";
    public static final String DIY_UPDATE_SOURCE = "DIY_UPDATE_SOURCE";

    /**
     * Every value below also equals its own name, for example "TO_LOGIN".
     */
    public static final String GDT_TO_WEBFRAGMENT = "GDT_TO_WEBFRAGMENT";

    public static final String TO_LOGIN = "TO_LOGIN";
    public static final String GET_NEW_COMMENT = "GET_NEW_COMMENT";
    public static final String UPDATE_COMMENT_ID = "UPDATE_COMMENT_ID";
    public static final String MY_LOAD_LOGIN_STATE = "MY_LOAD_LOGIN_STATE";

}
