/*
 * Holds string constants whose values are snake_case event keys for login, ad slots, purchases,
 * rewards, fans and messaging. Fields declared in an interface are implicitly public, static and
 * final, so they can be read through the interface name or any implementing class.
 */
package org.melvetor.danmaku.helper;

public interface UmengConstants {
	/**
	 * Login keys come in a plain form and a click_ form: XIAOMI_LOGIN here and CLICK_XIAOMI_LOGIN
	 * further down.
	 */
	public static final String XIAOMI_LOGIN = "xiaomi_login";
	/**
	 * Ad keys come in pairs for the same placement (exit window, open window, channel list): a
	 * plain value and one with a click_ prefix.
	 */
	public static final String GDT_ADS_EXITWINDOW = "gdt_ads_exitwindow";
	public static final String CLICK_GDT_ADS_EXITWINDOW = "click_gdt_ads_exitwindow";
	public static final String GDT_ADS_OPENWINDOW = "gdt_ads_openwindow";
	public static final String CLICK_GDT_ADS_OPENWINDOW = "click_gdt_ads_openwindow";
	public static final String BAIDU_ADS_CHANNELLIST = "baidu_ads_channellist";
	public static final String CLICK_BAIDU_ADS_CHANNELLIST = "click_baidu_ads_channellist";
	public static final String BAIDU_ADS_OPENWINDOW = "baidu_ads_openwindow";
	public static final String CLICK_BAIDU_ADS_OPENWINDOW = "click_baidu_ads_openwindow";
	public static final String BAIDU_ADS_EXITWINDOW = "baidu_ads_exitwindow";
	public static final String CLICK_BAIDU_ADS_EXITWINDOW = "click_baidu_ads_exitwindow";
	/**
	 * The value has a v4_ prefix that the constant name lacks, so code that matches on the string
	 * must use the value, not the name.
	 */
	public static final String LOVESHOW_INSTALL = "v4_loveshow_install";
	public static final String CLICK_XIAOMI_LOGIN = "click_xiaomi_login";
	public static final String CLICK_GIFTPACK = "click_giftpack";
	public static final String LOGIN_FROM_GIFTPACK = "login_from_giftpack";
	/**
	 * Both splash and warm-start keys use the v4_ prefix in their values.
	 */
	public static final String XTRADE_SPLASH_AD = "v4_xtrade_splash_ad";
	public static final String XTRADE_WARM_START_AD = "v4_xtrade_warm_start_ad";
	/**
	 * Player-exit keys exist only in click form, with no plain counterpart as the other ad slots
	 * have.
	 */
	public static final String CLICK_GDT_ADS_PLAYER_EXIT = "v4_click_gdt_ads_player_exit";
	public static final String CLICK_BAIDU_ADS_PLAYER_EXIT = "v4_click_baidu_ads_player_exit";


	// buy aizuan
	public static final String BUY_AIZUAN_SUCCEED = "buy_aizuan_succeed";
	
	//me buy aizuan
	public static final String ME_BUY_AIZUAN = "me_buy_aizuan";
	/**
	 * Grouped with the purchase keys, but its value names a level screen rather than a purchase.
	 */
	public static final String ME_MY_LEVEL = "me_my_level";
	//reward
	public static final String SHOW_REWARD_WINDOW = "show_reward_window";
	/**
	 * Differs from SHOW_REWARD_WINDOW only by the show_ prefix, so the two strings are distinct
	 * keys.
	 */
	public static final String REWARD_WINDOW = "reward_window";
	//fans
	public static final String ME_SEE_FANS = "me_see_fans";
	//stars
	public static final String ME_SEE_FOLLOWERS = "me_see_followers";
	
	//im
	public static final String DSD2_SEND_MESSAGE_DELIVERY = "dsd2_send_message_delivery";
	
	
}
