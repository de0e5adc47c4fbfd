package org.melvetor.danmaku.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.evvovo.v3.service.LoginService;
import org.evvovo.common.core.AppCore;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.common.utils.SignUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.inteface.impl.CopyrightController;
import org.evvovo.user.UserSp;
import org.evvovo.v3.model.BlockBackConfigItem;
import org.evvovo.v3.model.BlockConfigItem;
import org.evvovo.v3.model.BlockConfigVodItem;
import org.evvovo.v3.model.BlockDanmuConfigItem;
import org.evvovo.v3.model.OpenBarrageConfigItem;
import org.evvovo.v3.model.RandomUser;
import org.evvovo.v3.model.ServerConfig;
import org.evvovo.v3.model.ServerConfigForWebviewSchemeFilter;
import org.evvovo.v4.bean.AppDownloadEntity;
import org.evvovo.v4.bean.AppTurnIntoBackgroundEntity;
import org.evvovo.v4.bean.TreasureChestInfoEntity;
import org.evvovo.v5.entity.AppAdvertSpareConfigEntity;
import org.evvovo.v5.entity.CustomSourceConfEntity;
import org.evvovo.v5.entity.DramaConfEntity;
import org.evvovo.v5.entity.EnjoyCardConfEntity;
import org.evvovo.v5.entity.LicenseConfEntity;
import org.evvovo.v5.entity.PlayerConfigsEntity;
import org.evvovo.v5.entity.PlayerSplicingAdConfigEntity;
import org.evvovo.v5.entity.SoConfEntity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.melvetor.danmaku.db.AppListItem;
import org.melvetor.danmaku.db.EPGItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide cache: the online server config ({@link #serverConfig}) and the settings read
 * from it, the copyright/block rules the config service fills in, and run-time state shared by
 * screens. The typed config getters parse their JSON field of the server config on each call.
 */
public class CommonCache {

    /**
     * One Gson serves every parse in this class. Gson instances hold no per-call state and can be
     * shared across threads.
     */
    private static final Gson gson = new Gson();

    /**
     * Starts as an empty config so the getters can read fields before the online config arrives.
     * setServerConfig replaces the whole object instead of changing it.
     */
    public static ServerConfig serverConfig = new ServerConfig();
    public static CopyrightController copyrightControl = CopyrightController.getInstance();

    /** "province-city-isp" of the user as the server located them */
    public static String loginArea = "";
    public static String marketName = "";
    public static String UMDEVICETOKEN = "";
    public static String deviceIp = "";
    public static boolean isBlockAdConfig = false;
    public static boolean isMainActivityRunning = false;
    public static boolean isNewUser = false;
    public static boolean todayHasShareChannel = false;
    public static boolean isTakeEvent = false;
    public static boolean isDownloading = false;
    public static int aliasCount = 0;
    public static int showAdCountForOppo = 0;
    public static int showAdCountForRongYao = 0;
    public static String gdtgameClickUrl = "";
    public static String gdtgameReportUrl = "";
    public static RandomUser randomUser;

    /** block rules by channel id (-1: every channel) */
    public static List<Integer> userBlockTvId = new ArrayList<>();
    public static List<Integer> blockConfigTvid = new ArrayList<>();
    public static List<Integer> blockDanmuConfigTvid = new ArrayList<>();
    public static List<Integer> blockBackTvids = new ArrayList<>();
    public static List<Integer> openBarrageTvid = new ArrayList<>();
    public static BlockConfigItem allChannelConditionItem;
    public static BlockDanmuConfigItem allChannelDanmuConditionItem;
    public static OpenBarrageConfigItem allChannelOpenBarrageConditionItem;
    public static List<BlockConfigItem> blockConfigList = new ArrayList<>();
    public static List<BlockDanmuConfigItem> blockDanmuConfigList = new ArrayList<>();
    public static List<OpenBarrageConfigItem> openBarrageList = new ArrayList<>();
    public static List<BlockBackConfigItem> blockBackList = new ArrayList<>();
    public static List<BlockConfigVodItem> blockConfigVodList = new ArrayList<>();
    public static Set<Integer> googleBlockSet = new HashSet<>();

    public static List<EPGItem> topChList = new ArrayList<>();
    public static Date topChCacheTime;
    public static Set<Integer> reserveSet = new HashSet<>();
    /** per channel id: the H5 activity page, and the on-board comment (-100: every channel) */
    public static SparseArray<String> h5ActivityConfig = new SparseArray<>();
    public static SparseArray<String> onBoradConfig = new SparseArray<>();
    public static List<AppListItem> appList = new ArrayList<>();
    /** running downloads of advertised apps: download id to app name */
    public static Map<Long, String> ttDownloadingAds = new ConcurrentHashMap<>();
    /** channels watched in this run (tv id to start time) */
    public static Map<Integer, Long> watchRecord = new ConcurrentHashMap<>();
    /** installed package names, see {@link #initInstallApk} */
    public static Set<String> installedApks = new HashSet<>();
    /** provinces for the local-channel screens, see {@link #initProvinceData} */
    public static List<String> provinces = new ArrayList<>();

    /**
     * Last EPG fetch time per tag, set by setEpgFetchTime and read by isToSycEpg. It is emptied by
     * release.
     */
    private static final Map<String, Date> epgFetchTime = new ConcurrentHashMap<>();
    private static final Map<String, Integer> enjoyCardPreviewCountDown = new ConcurrentHashMap<>();
    /**
     * Built lazily from webview_scheme_filter by getSchemeFilter. It is set back to null whenever
     * a new server config is taken, so it never outlives the config it came from.
     */
    private static ServerConfigForWebviewSchemeFilter schemeFilter;
    /**
     * Makes sure the grey-screen lifecycle callback is registered at most once per process.
     */
    private static boolean grayRegistered;

    // ---------------------------------------------------------------- server config

    /** takes the online config (a JSON object of field name to value); unknown or bad text keeps the current one */
    public static void setServerConfig(String config) {
        if (StringUtils.isBlank(config)) {
            return;
        }
        try {
            // Gson yields null for the JSON literal null. That case also keeps the current config.
            ServerConfig parsed = gson.fromJson(config, ServerConfig.class);
            if (parsed != null) {
                // The new config is marked and reset before it is published. Readers of
                // serverConfig never see it before resetAllConfig has run.
                parsed.isInit = true;
                parsed.resetAllConfig();
                serverConfig = parsed;
                // Drops the filter built from the old config, so the next getSchemeFilter call
                // reads the new field.
                schemeFilter = null;
            }
        } catch (Exception e) {
            // Bad JSON is only logged. The previous config stays in force.
            Logger.e(e);
        }
    }

    /**
     * Blank or unparsable text gives null, so every caller must handle null. Each call parses
     * again and returns a new object, so changing the result does not touch serverConfig.
     */
    private static <T> T parse(String json, Class<T> cls) {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            Logger.e(e);
            return null;
        }
    }

    private static <T> T parse(String json, Type type) {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            Logger.e(e);
            return null;
        }
    }

    public static EnjoyCardConfEntity getEnjoyCardConf() {
        return parse(serverConfig.enjoycard_conf, EnjoyCardConfEntity.class);
    }

    public static DramaConfEntity getDramaConf() {
        return parse(serverConfig.drama_conf, DramaConfEntity.class);
    }

    public static CustomSourceConfEntity getCustomSourceConf() {
        return parse(serverConfig.custom_source_conf, CustomSourceConfEntity.class);
    }

    public static PlayerConfigsEntity getPlayerConfigs() {
        return parse(serverConfig.player_configs, PlayerConfigsEntity.class);
    }

    public static PlayerSplicingAdConfigEntity getPlayerSplicingConfig() {
        return parse(serverConfig.player_splicing_ad_config, PlayerSplicingAdConfigEntity.class);
    }

    public static AppAdvertSpareConfigEntity getAppAdvertSpareConfig() {
        return parse(serverConfig.app_advert_spare_config, AppAdvertSpareConfigEntity.class);
    }

    public static AppTurnIntoBackgroundEntity getAppTurnIntoBackgroundEntity() {
        return parse(serverConfig.app_turn_into_background, AppTurnIntoBackgroundEntity.class);
    }

    public static TreasureChestInfoEntity getTreasureChestInfoEntity() {
        return parse(serverConfig.treasure_chest_config, TreasureChestInfoEntity.class);
    }

    public static SoConfEntity getSoConf() {
        return parse(serverConfig.so_conf, SoConfEntity.class);
    }

    public static List<LicenseConfEntity> getLicenseConf() {
        // The TypeToken keeps the element type. With List.class alone, Gson would fill the list
        // with maps instead of LicenseConfEntity.
        return parse(serverConfig.license_conf, new TypeToken<List<LicenseConfEntity>>() {
        }.getType());
    }

    /** the download info of an advertised app (ad_app_download_config: app id to info), or null */
    public static AppDownloadEntity getAppDownloadInfo(String appId) {
        // The whole map is parsed again on every lookup.
        Map<String, AppDownloadEntity> map = parse(serverConfig.ad_app_download_config,
                new TypeToken<Map<String, AppDownloadEntity>>() {
                }.getType());
        // Null when the field is missing or unparsable, when appId is null, or when the id is not
        // in the map.
        return map == null || appId == null ? null : map.get(appId);
    }

    /** channel ids hidden in audit mode */
    public static List<Integer> getAuditModeBlockChannelConf() {
        List<Integer> list = parse(serverConfig.audit_mode_block_channel_conf, new TypeToken<List<Integer>>() {
        }.getType());
        // Never null. An unset or bad field gives an empty list, and a new one on each call.
        return list == null ? new ArrayList<Integer>() : list;
    }

    public static ServerConfigForWebviewSchemeFilter getSchemeFilter() {
        if (schemeFilter == null) {
            ServerConfigForWebviewSchemeFilter filter = null;
            String schemes = serverConfig.webview_scheme_filter;
            if (!StringUtils.isBlank(schemes)) {
                // The field holds only the value, so it is wrapped as the "schemes" member of an
                // object. For example, ["x"] becomes {"schemes":["x"]}.
                filter = new ServerConfigForWebviewSchemeFilter().fromJson("{\"schemes\":" + schemes + "}");
            }
            // An empty filter stands in when the field is blank or unreadable. Callers never get
            // null, and the field is not parsed again until the next config.
            schemeFilter = filter != null ? filter : new ServerConfigForWebviewSchemeFilter();
        }
        return schemeFilter;
    }

    public static SdBoxConfig getSdBoxConifg() {
        SdBoxConfig config = parse(serverConfig.sd_box, SdBoxConfig.class);
        // Never null. Callers get an SdBoxConfig with empty tips and no channels when sd_box is
        // unset or bad.
        return config == null ? new SdBoxConfig() : config;
    }

    /**
     * The sd-box partner player: which channels open there, its tips and its download.
     */
    public static class SdBoxConfig {
        public String open_tips = "";
        public String install_tips = "";
        public String download_url = "";
        /** channel ids that play in the sd-box app; -1: every channel */
        public List<Integer> tvids = new ArrayList<>();

        public boolean isToSdBox(int tvid) {
            // -1 in the list sends every channel. For example, tvids [5, -1] gives true for any
            // tvid, while a null list gives false.
            return tvids != null && (tvids.contains(tvid) || tvids.contains(-1));
        }
    }

    public static String getToupingHelpLink() {
        return serverConfig.screencast_help_link;
    }

    /** number of ads to ask for at the position (ad_count_conf), 1 when not set */
    public static int getAdCount(String pos) {
        return JSONUtils.getInt(serverConfig.ad_count_conf, pos, 1);
    }

    /** seconds a video ad without its own length is shown */
    public static int getVideoAdDefaultTimeOut() {
        return JSONUtils.getInt(JSONUtils.getJSONObject(serverConfig.player_ad_configs), "video_ad_default_timeout", 15);
    }

    /** seconds after which a pre-roll ad may be skipped */
    public static int getShowSkipTime() {
        return JSONUtils.getInt(JSONUtils.getJSONObject(serverConfig.player_ad_configs), "show_skip_time", 5);
    }

    /** whether pre-roll ads are spliced from several materials (player_splicing_ad_config has a total time) */
    public static boolean useSplicingAd() {
        return JSONUtils.getInt(serverConfig.player_splicing_ad_config, "totalTime", 0) > 0;
    }

    public static boolean needShowAdCloseBtn() {
        return JSONUtils.getBoolean(serverConfig.ad_close_btn_config, "show", false);
    }

    /** dp */
    public static int adClockBtnWidth() {
        // 20 dp when the config gives no width.
        return JSONUtils.getInt(serverConfig.ad_close_btn_config, "width", 20);
    }

    /** dp */
    public static int adClockBtnHeight() {
        return JSONUtils.getInt(serverConfig.ad_close_btn_config, "height", 20);
    }

    public static boolean useNewScreenCastSdk() {
        return JSONUtils.getBoolean(serverConfig.screen_cast_conf, "useNewScreenCastSdk", false);
    }

    /** whether the fake player is shown instead of the stream (fake_player_conf: blackExp, blackArea) */
    public static boolean showFakePlayer() {
        JSONObject conf = JSONUtils.getJSONObject(serverConfig.fake_player_conf);
        if (conf == null) {
            return false;
        }
        return copyrightControl.showFakePlayer(JSONUtils.getString(conf, "blackExp", ""),
                JSONUtils.getString(conf, "blackArea", ""));
    }

    /** whether the drama tab is hidden for this user (drama_block_config: area, minExp) */
    public static boolean isBlockDrama() {
        JSONObject conf = JSONUtils.getJSONObject(serverConfig.drama_block_config);
        if (conf == null) {
            return false;
        }
        // With no area, every area matches, so only the level decides. A missing minExp of "0"
        // blocks only a user whose exp is below 0.
        return isBlockFloatView(JSONUtils.getString(conf, "area", ""), JSONUtils.getString(conf, "minExp", "0"));
    }

    /** seconds in the background after which a warm start shows the splash ad again */
    public static int getWarmSplashBackTime() {
        // Default 300 s, that is 5 minutes.
        return JSONUtils.getInt(serverConfig.splash_ad_config, "warm_back_time", 300);
    }

    /** seconds in the background after which a warm start goes back to the home screen */
    public static int getWarmSplashBackMainTime() {
        // Default 180 s, that is 3 minutes.
        return JSONUtils.getInt(serverConfig.splash_ad_config, "warm_back_main_time", 180);
    }

    /** the config key of the free look-back rules of this build's channel */
    public static String getBlockBackKey(Context context) {
        return "android_block_back";
    }

    // ---------------------------------------------------------------- enjoy card and previews

    /** whether the enjoy card (ad-free pass) is offered to this user */
    public static boolean isCanActiveEnjoyCard() {
        EnjoyCardConfEntity conf = getEnjoyCardConf();
        // Only open == 1 offers the card. The level is turned into text so the same area and level
        // rule as the other switches applies.
        return conf != null && conf.getOpen() == 1 && !isBlockFloatView(conf.getArea(), String.valueOf(conf.getMinExp()));
    }

    /** whether the user's enjoy card is valid; it counts through its whole due day */
    public static boolean isActiveEnjoyCard() {
        String due = MMKVUtils.getInstance().getString("enjoyCardDue", "");
        if (StringUtils.isBlank(due)) {
            return false;
        }
        // The due date is kept in MMKV under "enjoyCardDue" in DateUtil.dateFormat. An empty or
        // unreadable value means no valid card.
        Date dueDate = org.evvovo.common.utils.DateUtil.getDateFromFormat(org.evvovo.common.utils.DateUtil.dateFormat, due);
        if (dueDate == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dueDate);
        // One day is added to the parsed due time, so the card stays valid until 24 hours after
        // it.
        calendar.add(Calendar.DATE, 1);
        // getCurrentTime is in seconds, hence the factor of 1000. A time exactly equal to the
        // bound still counts as valid, because it is not after it.
        return !new Date(SignUtils.getCurrentTime() * 1000L).after(calendar.getTime());
    }

    /** seconds of enjoy-card preview left for the key; 0: none recorded */
    public static int getPlayerPreviewEnjoyCardCountDown(String key) {
        Integer left = enjoyCardPreviewCountDown.get(key);
        // A key never set gives 0, not null.
        return left == null ? 0 : left;
    }

    public static void setPlayerPreviewEnjoyCardCountDown(String key, int seconds) {
        enjoyCardPreviewCountDown.put(key, seconds);
    }

    /** whether the channel plays only a preview before a reward ad (player_configs.playerRewardAdConf) */
    public static boolean needShowPlayerPreviewRewardAd(String tvId) {
        PlayerConfigsEntity configs = getPlayerConfigs();
        PlayerConfigsEntity.PlayerRewardAdConf conf = configs == null ? null : configs.getPlayerRewardAdConf();
        // Only open == 1 enables the preview. A user blocked by area and level is left out before
        // the channel lists are looked at.
        if (conf == null || conf.getOpen() != 1 || isBlockFloatView(conf.getArea(), conf.getMinExp())) {
            return false;
        }
        String channel = conf.getChannel();
        // A non-blank channel list limits the preview to the builds whose channel is listed. A
        // blank list allows every build.
        if (!StringUtils.isBlank(channel) && !isInList(channel, Utils.getChannel())) {
            return false;
        }
        String tvIds = conf.getTvId();
        // A blank tv id list or an entry of -1 means every channel. For example, "12|-1" matches
        // any tvId.
        return StringUtils.isBlank(tvIds) || isInList(tvIds, "-1") || isInList(tvIds, tvId);
    }

    /** seconds of preview before the reward ad */
    public static int getPlayerPreviewRewardAdCountDown() {
        PlayerConfigsEntity configs = getPlayerConfigs();
        PlayerConfigsEntity.PlayerRewardAdConf conf = configs == null ? null : configs.getPlayerRewardAdConf();
        // 0 when the config has no reward-ad block.
        return conf == null ? 0 : conf.getPreviewDuration();
    }

    private static boolean isInList(String list, String value) {
        if (list == null || value == null) {
            return false;
        }
        // Entries may be split by "," or "|" and are trimmed, then compared whole. For example,
        // "1, 2|3" contains "2" but not "12".
        for (String s : list.split("[,|]")) {
            if (value.equals(s.trim())) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- user blocks by area and level

    /**
     * Whether the user is in one of the areas ("北京|上海" or "北京,上海"); an area matches when
     * the user's location contains it. "all" matches everyone, an empty list no one.
     */
    public static boolean checkBlockArea(String area) {
        if (StringUtils.isBlank(area)) {
            return false;
        }
        // Until the location is known, loginArea may be empty, and then only "all" matches.
        String location = loginArea == null ? "" : loginArea;
        for (String a : area.split("[,|]")) {
            String s = a.trim();
            // Empty pieces, as from "a,,b" or a trailing separator, must be skipped. An empty
            // string is contained in every location and would match everyone.
            if (s.length() == 0) {
                continue;
            }
            // This is a substring match on "province-city-isp". For example, "广东" matches a
            // location starting "广东-". "all" is compared without case.
            if ("all".equalsIgnoreCase(s) || location.contains(s)) {
                return true;
            }
        }
        return false;
    }

    /** like {@link #checkBlockArea}, where an empty list means every area */
    public static boolean checkBlockAreaNew(String area) {
        // Unlike checkBlockArea, a blank list matches every area here.
        return StringUtils.isBlank(area) || checkBlockArea(area);
    }

    /** whether the user's level is below minExp */
    public static boolean isBlockExp(String minExp) {
        try {
            return UserSp.getInstance().getEntity().exp < StringUtils.parseInt(minExp);
        } catch (Exception e) {
            // Any exception in the lookup counts as below the level, so the caller treats the user
            // as blocked.
            return true;
        }
    }

    public static boolean isBlockExp(int minExp) {
        return isBlockExp(String.valueOf(minExp));
    }

    /** hidden for users in the area whose level is below minExp */
    public static boolean isBlockFloatView(String area, String minExp) {
        // Both conditions must hold. For example, with area "" and minExp "3", a user of exp 2 is
        // blocked and a user of exp 3 is not.
        return checkBlockAreaNew(area) && isBlockExp(minExp);
    }

    public static boolean isBlockFloatView(String area, int minExp) {
        return isBlockFloatView(area, String.valueOf(minExp));
    }

    // ---------------------------------------------------------------- device and apps

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkIsInstall(String packageName) {
        Context context = AppCore.getApplicationContext();
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        // The snapshot from initInstallApk also counts. A package seen then stays "installed"
        // until initInstallApk runs again.
        return Utils.isAppInstalled(context, packageName) || installedApks.contains(packageName);
    }

    /**
     * What the tabs ask of the main screen: the account's calls (getUserInfoDetails brings the
     * signed-in user's profile in), over the app.
     */
    public static LoginService getMainActivity() {
        // A new LoginService is made on every call, and none is kept.
        return new LoginService(AppCore.getApplicationContext());
    }

    /**
     * isReplaceEvvovo: the apps asked about are ones that would replace this app, so this app's
     * own package does not count as such an installed app.
     */
    public static boolean checkIsInstall(String packageName, boolean isReplaceEvvovo) {
        Context context = AppCore.getApplicationContext();
        // With a null context the own-package check is skipped. The one-argument checkIsInstall
        // then returns false.
        if (isReplaceEvvovo && context != null && context.getPackageName().equals(packageName)) {
            return false;
        }
        return checkIsInstall(packageName);
    }

    /** remembers the installed packages */
    public static void initInstallApk(Context context) {
        // The set is filled first and swapped in at the end, so readers never see it half filled.
        // If the listing fails midway, whatever was collected so far still replaces the old set.
        // From Android 11 the list holds only the packages visible to this app.
        Set<String> set = new HashSet<>();
        try {
            for (android.content.pm.PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                set.add(info.packageName);
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        installedApks = set;
    }

    /** the recommended apps from the saved list (MMKV "APP_LIST", a JSON array) */
    public static void initAppList() {
        // Built aside and swapped in the same way. A missing or bad "APP_LIST" gives an empty
        // list, and entries that are not objects are skipped.
        List<AppListItem> list = new ArrayList<>();
        JSONArray array = JSONUtils.getJSONArray(MMKVUtils.getInstance().getString("APP_LIST", ""));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o != null) {
                    list.add(new AppListItem(JSONUtils.getString(o, "title1", ""), JSONUtils.getString(o, "title2", ""),
                            JSONUtils.getString(o, "pic2", ""), JSONUtils.getInt(o, "downloads", 0),
                            JSONUtils.getString(o, "size", ""), JSONUtils.getString(o, "apkLink", "")));
                }
            }
        }
        appList = list;
    }

    /** hardware decoding: chosen in the settings, or the device's chip is in the server's list */
    public static boolean enableHardCodec(Context context) {
        // A setting of 1 forces hardware decoding. Any other value leaves the choice to the
        // server's chip list, which the setting cannot override to off.
        if (PrefsUtils.getPrefs(context).getInt(PrefsUtils.KEY_HARD_CODEC, 0) == 1) {
            return true;
        }
        // hardcode is read as an object whose "hardcode" member is the array of chip names.
        JSONArray chips = JSONUtils.getJSONArray(serverConfig.hardcode, "hardcode", null);
        // Both sides are lowercased and compared as substrings. For example, an entry "abc"
        // matches HARDWARE "ABC123".
        String hardware = (Build.HARDWARE + " " + Build.BOARD).toLowerCase();
        if (chips != null) {
            for (int i = 0; i < chips.length(); i++) {
                String chip = chips.optString(i, "").toLowerCase();
                // Empty entries are skipped, since "" is contained in every hardware string.
                if (chip.length() > 0 && hardware.contains(chip)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void setDeviceId(String ip) {
        deviceIp = ip;
    }

    // ---------------------------------------------------------------- EPG fetch times

    /** whether the EPG of the tag should be fetched again: never fetched, or more than hours ago */
    public static boolean isToSycEpg(String tag, int hours) {
        Date last = epgFetchTime.get(tag);
        // The multiplication is done in long. As int, hours * 3600000 would overflow above 596
        // hours. For example, 6 hours gives 21,600,000 ms. Exactly that age does not yet trigger a
        // fetch.
        return last == null || System.currentTimeMillis() - last.getTime() > hours * 3600_000L;
    }

    public static void setEpgFetchTime(String tag, Date date) {
        epgFetchTime.put(tag, date);
    }

    // ---------------------------------------------------------------- app start and end

    /** the province list of the local-channel screens */
    public static void initProvinceData() {
        // Filled only on the first call, with 34 names. release does not clear it.
        if (provinces.isEmpty()) {
            Collections.addAll(provinces, "北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林", "黑龙江", "上海",
                    "江苏", "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "广西", "海南", "重庆",
                    "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆", "台湾", "香港", "澳门");
        }
    }

    /** shows every screen in grey when app_turn_to_gray_conf is open (days of mourning) */
    public static void appTurnToGray() {
        // The config is read once, when this is called. Turning the switch off later does not
        // unregister the callback.
        if (grayRegistered || !JSONUtils.getBoolean(serverConfig.app_turn_to_gray_conf, "open", false)) {
            return;
        }
        Application app = AppCore.getApplication();
        if (app == null) {
            return;
        }
        // The flag is set before registering, so a second call cannot add a second callback.
        grayRegistered = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only activities created after registration turn grey. Ones already on screen
                // keep their colours.
                ColorMatrix matrix = new ColorMatrix();
                // A saturation of 0 maps every colour to grey.
                matrix.setSaturation(0);
                Paint paint = new Paint();
                paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                // The paint's colour filter applies to the whole decor view when its hardware
                // layer is drawn.
                activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** forgets the run-time state of the home screen when it closes */
    public static void release() {
        // Only the home screen's run-time state is cleared. The server config, the block rules,
        // provinces and installedApks stay.
        topChList.clear();
        topChCacheTime = null;
        watchRecord.clear();
        enjoyCardPreviewCountDown.clear();
        epgFetchTime.clear();
    }
}
