/*
 * Holds the app's server-delivered settings as one plain object with public fields. Each field
 * starts at a built-in default, and most are JSON text or delimited strings that other code parses
 * when it needs them. Of its methods, only the agreement update reads particular fields:
 * resetAllConfig pushes agreement URLs into AgreementConst entries, taken from agreement_config
 * when it is set and otherwise from two fallback fields. Static helpers read a top-level boolean
 * out of JSON text (getSwitch) and list field names by reflection (getKeys). Instance helpers turn
 * JSON into a given class through GsonManager (getInfoConfig) and log every field with its value
 * (printAll). Because getKeys and printAll work by reflection, adding, removing or renaming a
 * field changes their output.
 */
package org.evvovo.v3.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.Logger;
import org.evvovo.network.host.ServiceHostManager;
import org.evvovo.v5.helpers.AgreementConst;
import org.json.JSONObject;

/**
 * Field initializers run in declaration order each time an instance is built. Two of them,
 * chess_dz_link and meme_apk_link, call ServiceHostManager.getInstall().getCdn_service() at that
 * moment, so the host manager must be usable before construction. Those two links keep the CDN
 * host as it was then, and a later host change does not reach an existing instance. The JSON
 * defaults are Java string literals with escaped quotes, and edits must keep them valid JSON: on a
 * parse failure getSwitch returns false and getInfoConfig returns null.
 */
public class ServerConfig {

    public boolean isInit = false;

    /**
     * JSON object whose keys must match AgreementConst constant names exactly and whose values are
     * URLs. When it is empty, updateAgreementConfig uses juvenile_pro_agreement and
     * unregist_pro_agreement instead. Keys that match no constant, and entries with empty values,
     * are skipped.
     */
    public String agreement_config = "";

    /**
     * JSON object of numeric sizes and one boolean, stored as text. A typo in this literal shows
     * up only when a consumer parses it, not at compile time.
     */
    public String video_front_advert_close_padding = "{\"left\":0,\"top\":0,\"right\":0,\"bottom\":0,\"width\":9,\"height\":11,\"skipClickedWidth\":60,\"skipClickedHeight\":48,\"skipClickAreaNeedChange\":true}";

    public String fake_player_conf = "";

    public String show_old_mainpage_conf = "";

    /**
     * With this default, getSwitch(screen_cast_conf, "useNewScreenCastSdk") returns false. A
     * missing key or malformed text also gives false, so a false result cannot tell those cases
     * apart.
     */
    public String screen_cast_conf = "{\"useNewScreenCastSdk\":false}";

    public String ad_permission_block_conf = "{\"BlockPhoneStateChannel\":\"all\",\"BlockLocationChannel\":\"all\",\"BlockMacAddressChannel\":\"oppo\",\"BlockOaidChannel\":\"\",\"BlockWifiStateChannel\":\"\"}";

    /**
     * Three concatenated literals form one JSON object. The pieces must keep their commas and
     * braces in step, because the compiler joins them without checking the JSON.
     */
    public String login_intercept_config = "{" +
            "\"send_barrage_need_login\":true," +
            "\"receive_task_need_login\":true," +
            "\"switch_channel_need_login\":true}";

    public String skins_config = "";

    public String login_dialog_hint_config = "{\"oldUserLoginDialogHint\":{\"desc\":\"登录体验更多特权\"},\"newUserLoginDialogHint\":{\"desc\":\"登录体验更多特权\"}}";

    /**
     * Primitive fields with no initializer take Java's default, so this starts false, as
     * show_a8_header does.
     */
    public boolean show_search;

    public String h5_auto_full_player_filter = "{\"filter\":\"loveshow,yuntu\"}";

    /**
     * Defaults to an empty JSON object rather than an empty string, so parsing succeeds and yields
     * an object with no keys; getSwitch on it returns false for any key.
     */
    public String episodes_conf = "{}";

    public String vip_recharge_hint_config = "";

    public String rn_entry_module_config = "";

    public String xiaoai_block_area_conf = "";

    public String drama_block_config = "";

    public String player_bottom_event_conf = "";

    public String drama_conf = "";

    public String enjoycard_conf = "";

    public String exclusive_config = "";

    public String so_conf = "{ \"version\": 1, \"url\": \"http://dl2.livecdn.example/file_upload/so_1.zip\" }"; // so文件配置

    public String custom_source_conf = "";

    public boolean show_a8_header;

    /**
     * Defaults to an empty JSON array, unlike the object defaults around it, so it must be parsed
     * as an array; getSwitch on array text always returns false.
     */
    public String audit_mode_block_channel_conf = "[]";

    /**
     * getSwitch(app_turn_to_gray_conf, "open") returns false for this default.
     */
    public String app_turn_to_gray_conf = "{ \"open\": false }";

    public String ad_close_btn_config = "{}";

    /**
     * Unlike most string fields, this one starts null. TextUtils.isEmpty treats null as empty, but
     * printAll shows it as sd_box=null, and any code that dereferences it directly must handle
     * null.
     */
    public String sd_box;

    /**
     * Each backslash-backslash-n pair in the Java literal becomes a backslash followed by n in the
     * string, which JSON turns into a newline inside content. A single \n in the literal would put
     * a raw newline into a JSON string, and the JSON grammar does not allow that.
     */
    public String profit_explain_dialog = "{\"needShow\":true,\"title\":\"收益说明\",\"content\":\"1、您可以通过完成福利页内的任务来赚取云钻、现金。 \\n" +
            "2、每天24点前按当天汇率自动兑换昨日云钻，汇率浮动与运营收益有关。 \\n" +
            "3、云钻若没有及时到账，别担心，可能会有延迟。 \\n" +
            "4、如果您连续15日未登录本APP，那么此前发放的奖励将过期，系统会在奖励到期前发送提现提醒，逾期未提现则视为用户自愿放弃提现的权利，红包账户金额将被清零。 \\n" +
            "5、如果您连续15天未进行签到，那么此前发放的奖励将过期，系统会在奖励到期前发送提现提醒，逾期未提现则视为用户自愿放弃提现的权利，红包账户金额将被清零。 \\n" +
            "6、如果您没有异常操作行为（虚假信息、作弊等违规操作），可通过提现页面-收支明细中的申诉按钮发起申诉，我们将及时进行处理。 \\n" +
            "7、如果发现虚假信息、作弊等违规操作，我们有权阻止您使用（填写邀请码、领取云钻、提现等）以及回收您获得的奖励。\",\"check\":\"我知道了\"}";

    public String withdrawal_rules_dialog = "";

    public String need_use_old_change_source_conf = "";

    public String teenConfig = "{\"remindDialog\":{\"showMode\":\"everyday\"}}";

    public String p2pConfig = "{\"keeplist\":[\"yunying://\"]}";

    public String loveshow_hot_config = "{\"hotPosition\":{\"recommend\":0,\"main\":0,\"scheme\":0}}";

    public String player_ad_configs = "{\"xiaoai_filter\":{\"lower_screen_url\":\"https://static.tvcloud.example/2020/education/index.html\",\"lower_screen_title\":\"更多\",\"blockTvId\":\"377,88176\",\"blockTags\":\"少儿,教育\"}}";

    /**
     * getSwitch accepts only JSON booleans or the text "true"/"false". send_barrage_need_login is
     * the number 1 here, so reading it with getSwitch gives false; a numeric read is needed. The
     * nested highQualityPreview and highQualityAd objects are also beyond getSwitch, which reads
     * top-level keys only.
     */
    public String player_configs = "{\"tabmode\":\"simple\",\"send_barrage_need_login\":1,\"horizontal_switch_channel_ad_interval\":60,\"refresh_bottom_ad_interval\":10,\"danmuIsOpen\":true,\"commentIsOpen\":false,\"danmuOpenLogicType\":1,\"highQualityPreview\":{\"open\":1,\"type\":1,\"previewTime\":30},\"highQualityAd\":{\"open\":1, \"type\": 1,\"quality\":[1080]}}";

    /**
     * Holds two %s placeholders. A caller filling it with String.format must pass two arguments in
     * order, title then content, or Formatter throws MissingFormatArgumentException.
     */
    public String share_live_channel = "{\"title\":\"%s\",\"content\":\"正在播出：%s\"}";

    /**
     * Every jump entry carries the same default search link, and the two JumpMode objects wrap it
     * with a numeric typ. Changing the link means editing each occurrence.
     */
    public String diy_help_jump = "{\"searchJump\":\"https://www.baidu.com/s?wd=电视6位数字码\",\"sixCodeHelpJump\":\"https://www.baidu.com/s?wd=电视6位数字码\",\"diyBatchHelpJump\":\"https://www.baidu.com/s?wd=电视6位数字码\",\"SearchJumpMode\":{\"typ\":2,\"info1\":\"https://www.baidu.com/s?wd=电视6位数字码\"},\"DiyBatchJumpMode\":{\"typ\":2,\"info1\":\"https://www.baidu.com/s?wd=电视6位数字码\"}}";

    //用于配置域名
    public String service_host = "{\n" +
            "  \"user_service\": \"http://user.tvcloud.example\",\n" +
            "  \"a8_service\": \"http://game.api.sportsdata.example\",\n" +
            "  \"track_service\": \"http://track1.tvcloud.example\",\n" +
            "  \"probe_service\": \"http://probe.tvcloud.example\",\n" +
            "  \"xproxy_service\": \"http://xproxy.tvcloud.example\",\n" +
            "  \"comments_service\": \"http://comments.tvcloud.example\",\n" +
            "  \"ad_service\":\"http://ad.tvcloud.example\",\n" +
            "  \"nowtv_service\": \"http://tv.tvcloud.example\",\n" +
            "  \"nowtv_new_service\": \"http://tv-new.tvcloud.example\",\n" +
            "  \"activity_service\": \"http://activity.tvcloud.example\",\n" +
            "  \"barrage_ws_service\": \"ws://barrage_ws.tvcloud.example/websocket\",\n" +
            "  \"ws_service\": \"ws://ws.tvcloud.example/websocket\"\n" +
            "}";

    public boolean hasRewardAd = false;

    /**
     * In the Java literal, a run of backslash-backslash-backslash-quote yields backslash-quote in
     * the string, which JSON reads as a quote character inside content. Dropping one backslash
     * breaks either the Java literal or the JSON.
     */
    public String yunbi_exchange_dialog = "{\"hasdialog\":true,\"title\":\"尊敬的用户\",\"content\":\"      为了给您提供更加优质的服务和全新的体验，本平台对任务中心、云币系统、进行全面升级。原云币将与2020年1月15日0时起暂停发放，请打开\\\"我的-我的云币\\\"进行查看。\\n\\n\\n根据云币使用规则，我们将在每自然年的最后一日 23时59分59秒对过期云币进行清理，因2020年1月15日已停止积分发放，最后一次积分清零时间为：2020年12月31日，为了不影响您云币的正常使用，请及时进入\\\"我的-我的云币\\\"使用您的云币。\",\"shownext\":true,\"nextcontext\":\"去兑换云币福利\"}";
    public String six_code_help_dialog = "{\"hasdialog\":true,\"title\":\"自定义是什么\",\"content\":\"自定义是什么？\\n1.自定义资源自定义用户通过网络主动获取可播放的网络资源，这类资源我们叫做自定义源\\n2.如何获取\\n百度搜索\\\"电视6位码\\\"，立即搜索\\n3.自定义频道功能如何使用将网络获取的自定义源，电视6位码，如（444999）复制添加到APP内的自定义频道（APP入口：我的-自定义频道-添加频道），保存到自定义频道，就可以随时观看自定义频道了\\n4.为什么要添加自定义频道部分频道播放受限，存在线路暂时不可播放的情况，您可以通过自定义用户分享的线路播放你想观看的频道\\n5.如更多疑问请进群反馈:QQ 100000001\\n6.友情提示：请合法创建自定义内容，禁止创建违法违规内容，由自定义用户创建的违法内容，一切后果与平台无关\",\"shownext\":true,\"nextcontext\":\"获取6位码\",\"jumpUrl\":\"https://www.baidu.com/s?wd=电视6位数字码\",\"JumpMode\":{\"typ\":2,\"info1\":\"https://www.baidu.com/s?wd=电视6位数字码\"}}";
    public String task_tab_guide_tip_img2 = "";

    public String player_task_float_ad = "";

    public String task_image_list = "";

    /**
     * An empty JSON object by default, so a consumer that parses it sees no keys rather than a
     * parse error.
     */
    public String first_open_dialog = "{}";

    public String player_door_shelist_url = "http://api.ls.showlive.example/biz/v1/yuntu/below_screen/list";

    /**
     * The url inside this object repeats player_door_shelist_url, but nothing ties the two
     * together, so changing one default leaves the other as it was.
     */
    public String player_door_shelist = "{\"url\":\"http://api.ls.showlive.example/biz/v1/yuntu/below_screen/list\",\"blockTvId\":\"\",\"blockTags\":\"少儿,教育\"}";

    public int player_tab_default_index = 0;

    public String pull_new_activitys = "{\"jumpUrl\":\"https://www.baidu.com\",\"jumpTitle\":\"拉新活动\",\"location\":[\"TAB_USER\",\"TAB_TASK\",\"ACTIVITY_TASK\"],\"packages\":[]}";
    public String player_recommene_tab = "节目推荐";

    public String app_search_home_hint = "输入频道名或节目名";

    public String app_search_tab_hint = "输入视频名称/节目名称/达人名称";

    /**
     * 推荐应用渠道对照表，不包含的应用不进行应用推荐
     * 1.blank：不进行应用推荐 2.尿多应用：nduo  3.安智：anzhi 4.小米：xiaomi 5.oppo: oppo
     * 6.自身安装的渠道：qudao1
     */
    public String app_recommend_block = "blank|nduo|anzhi|xiaomi|qudao1|oppo";
    /**
     * 点赞对照表，不包含的应用不进行点赞引导
     */
    public String good_reputation_block = "blank|blank";
    /**
     * 弹出激励年龄弹出框渠道对照表，不包含的应用不进行点赞引导
     */
    public String ad_click_dialog = "anzhi";
    /**
     * 象棋对弈链接
     */
    public String chess_dz_link = ServiceHostManager.getInstall().getCdn_service() + "/apk/CN_YUNTU_2015-05-22_1.0.40.apk";

    public String ad_block = "";

    public int navigate_ad_index = -1;

    public String navigate_ad_showdialog = "";

    public String a8_download_url = "http://imtt.dd.qq.com/16891/57C396F1F4D4AC1C60984CC1AD858EBC.apk";

    //4个APP入口的下载地址，查看更多，赛程，发现，屏蔽
    public String a8_entrance_download_url = "{\"a8_home_more_download_url\":\"http://pic.tvcloud.example/apk/A8Sport_yuntu.apk\",\"a8_home_schedule_download_url\":\"http://pic.tvcloud.example/apk/A8Sport_yuntu.apk\",\"a8_find_download_url\":\"http://pic.tvcloud.example/apk/A8Sport_yuntu.apk\",\"a8_shield_download_url\":\"http://pic.tvcloud.example/apk/A8Sport_yuntu.apk\"}";

    public String xiaoai_download_url = "http://track1.tvcloud.example/get_guide_link?app=1&channelCode=qudao1&platform=android";

    //半屏主播列表的小爱下载配置(ServerConfigForLoveAncho)：downloadAppId, downloadUrl, downloadApkName, downloadApkPackage, hasUserCheck, hasUserCheckForAudit
    public String love_ancho_config = "";

    public int show_h5_percent = 50;

    //随声播apk下载地址
    public String chushoutv_apk_link = "http://cdn.kascend.com/music/install/Kascend_Chushou_407.apk";

    //么么直播apk下载地址 (the Meme show page's download button)
    public String meme_apk_link = ServiceHostManager.getInstall().getCdn_service() + "/apk/memeshow.apk";

    //播放界面banner广告 0表示不是走联运广告，1表示走联运广告
    public int player_banner_own_ad = 0;

    /**
     * Held as a string, unlike the int show_custom_channel below, so comparisons must be against
     * text. It starts empty, which equals neither "0" nor "1".
     */
    public String exchangecode_switch = "";//兑换码是否开启。 如果该值为o，就隐藏我的界面兑换码入口。如果该值为1，放开我的界面的兑换码入口。默认为0。

    public int show_custom_channel = 1;//自定义是否开启。如果该值为0，就隐藏我的界面的自定义入口。如果该值为1，放开我的界面自定义的入口。

    /**
     * 微口令文本，格式为：微口令|跳转到福利页的链接|显示的节目
     * [URL]和[KeyWord]为空，则客户端都不显示
     */
    public String weikj_url = "http://m2.promo.example/?controller=member&action=index&v=yuntutv|http://game.promo.example/seller_yuntu.html?v=yuntutv&gid=1&hdid=304|http://game.promo.example/seller_yuntu.html?v=yuntutv&gid=1&hdid=304";

    /**
     * 屏蔽配置
     * blockTvId##blockTvTag##blockAreaTag##searchAd##block_text
     */
    public String block_app_dialog = "false##false##深圳##1##应上级单位要求，暂停服务";

    /**
     * Comma-separated list; splitting this default on "," gives four entries.
     */
    public String block_app_dialog_ex_channel = "xiaomi,huawei,oppo,cdn"; //黑名单渠道

    /**
     * 1：重启后到策略中心获取plugin.xml   0：黑名单渠道重启后不到策略中心获取plugin.xml,黑名单渠道是xiaomi,huawei,oppo,cdn
     */
    public int fetch_plugin_in_restart = 1;

    /**
     * 1：pc端下载.xml 带加密参数  0: 下载.xml不带加密参数
     */
    public int evvovo_encrypt_plugin_download = 1;

    /**
     * 该标记为懒加载用，0（默认）表示永不加载，1表示可加载，
     * 加载内容即双播和XY_HLS直播
     */
    public int xy_hls_live = 0;

    //浮动按钮
    public String float_botton = "{\"valid\":false,\"title\":\"免费抽奖\",\"url\":\"https://engine.lvehaisen.com/index/activity?appKey=YOUR_APP_KEY&adslotId=1256\",\"img_gif\":\"http://dl1.tvcloud.example/download?key=9aba556cf72363b290ab564ef5cd6973\",\"img\":\"http://dl1.tvcloud.example/download?key=9aba556cf72363b290ab564ef5cd6973\",\"type\":2,\"activity\":\"\",\"hide\":false,\"user_type\":{\"type\":0,\"value\":20191225}}";

    //好评配置
    public String good_reputation = "{\"valid\":true,\"first\":5,\"title\":\"去应用市场给个评论吧！\",\"content\":\"亲，感谢您的使用，在各大应用市场评价一下我们吧^_^\",\"interval\":43,\"market\":{\"m360\":\"com.qihoo.appstore\",\"baidu\":\"com.baidu.appsearch\",\"huawei\":\"com.huawei.appmarket\",\"oppo\":\"com.oppo.market\",\"other\":\"\",\"tencent\":\"com.tencent.android.qqdownloader\",\"xiaomi\":\"com.xiaomi.market\"}}";

    //是否开启alipay支付 福利界面兑换的时候用，默认不开
    public boolean enable_alipay = false;

    //是否需要在缓存中去重
    public boolean enable_distinct = false;

    //eg:type_0,1,2,3 -> all module of nav||type_2 -> all module of tv    会显示地址为tv/ 下的所有模块
    public String view_show_block = "{}";

    public String share_gift = "{\"share_gift_title\":\"天天电视直播-比央视更流畅的手机电视\",\"share_gift_content\":\"最清晰流畅的手机电视，听我是歌手看跑男就用天天电视直播，对于追求完美的你来说简直是必备神器，快去下载体验吧！天天电视直播官网下载： http://tvsite.example\",\"share_gift_img_url\":\"http://web.tvcloud.example/share/img/icon2.png\",\"share_gift_url\":\"http://web.tvportal.example/\"}";

    public String share_social = "{\"social_share_new\":\"最清晰流畅的手机电视，听我是歌手看跑男就用天天电视直播。提供免费wifi，看电视不担心流量，还有机会赢取500万彩票大奖，快去下载吧 http://tvsite.example\",\"social_share_url\":\"http://www.tvsite.example\",\"social_share_title\":\"随时随地看直播，天天电视直播不错过片刻精彩\",\"social_share_img_url\":\"http://web.tvcloud.example/share/img/icon2.png\"}";

    public int time_probe = 29;           //秒为单位

    public String agency_address = "pwd=yuntutv";

    public String url_webresource_new = "http://web.tvcloud.example/tv/hot_link/index.html";

    /**
     * A numeric count stored as a string, so consumers must parse it. Integer.parseInt("10") gives
     * 10, while an empty or non-numeric server value makes parseInt throw NumberFormatException.
     */
    public String item_seg_pull_cnt_new = "10";

    /**
     * 此处用于配置 关于页
     */
    public String about_yuntu_config = "{\"qq_qun_current\":\"QQ群：100000002\",\"webaddress_about\":\"天天电视直播\",\"qq_group_key\":\"YOUR_QQ_GROUP_KEY\",\"my_feekback_show\":true,\"my_feekback_name\":\"QQ反馈群\",\"my_feekback_pic\":\"\",\"my_feekback_code\":100000002}";

    /**
     * Pipe-separated list. Because String.split takes a regex, splitting needs "\\|"; a bare "|"
     * splits between every character. This default holds twelve entries.
     */
    public String localvideo_name_match = "Camera|我的视频|download|我的下载|QIYIVideo|爱奇艺离线|DOWNLOAD|我的下载|QQfile_recv|QQ文件|Movies|电影";

    /**
     * A boolean kept as text. Boolean.parseBoolean treats anything but a case-insensitive "true"
     * as false, so this default reads as false.
     */
    public String need_post_system_apps = "false";

    public String post_nativeapps_code = "2";

    /**
     * true --默认检测小米
     * 检测列表配置：xiaomi,huawei,letv,samsung
     */
    public String detect_xiaomi_for_ijk = "true";

    /**
     * 5分钟5*60*1000
     */
    public String topic_data_fetch_timeout = "300000";

    /**
     * 缓冲时间片段
     */
    public int buffer_interval_second = 300;

    public int init_left_second = 12;

    /** 频道列表原生广告的展示几率(0-100) */
    public int ch_list_native_ads = 0;

    /** 地方台列表返回时插屏广告的展示几率(0-100) */
    public int ch_list_ads = 0;

    /** 播放页评论区banner广告的展示几率(0-100) */
    public int player_comment_banner = 0;

    /** 无人发弹幕多少分钟后补一条系统弹幕 */
    public int system_danmaku_interval = 5;

    /** 半屏一元抢: 开关("true"), 展示几率(0-100), 以及 "标题|地址" */
    public String show_yiyuanqiang = "false";
    /**
     * At its default of 0, the 0-100 chance given in the comment above is zero.
     */
    public int show_yiyuanqiang_rand = 0;
    /**
     * The comment above gives its form as "title|url". It starts empty, so "".split("\\|") yields
     * one empty element, not two, and readers must check the length before taking the url part.
     */
    public String yiyuan_duobao = "";

    /**
     * 控制 是否使用 新的wifi宽带检测模式
     */
    public String v3_enable_player_wifi_detec = "true";

    public String ad_app_download_config = "";

    /**
     * 关闭客户端，切换到后台时返回键执行操作
     * 说明：[active,home,destroy] 默认是按字母排序，且字符串需要小写
     * active：不对home事件做任何操作，直接切换，进入后台
     * home：按一次切home事件后，自动敲后退，点第二下真正进入后台
     * destroy：按home后Activity直接按照back的方式进入destroy状态
     */
    public String app_turn_into_background = "";

    /**
     * 积分任务页面 宝箱任务组标题
     */
    public String task_treasure_chest_title = "";

    /**
     * 宝箱广告跳转配置
     */
    public String treasure_chest_config = "";

    /**
     * 投屏帮助连接地址
     */
    public String screencast_help_link = "";

    /**
     * 任务列表，图片竖条模板的配置
     */
    public String vertical_task_list_config = "";

    /**
     * 强制加载频道列表，1为active, 2为open
     */
    public String boolean_probe = "open";

    public boolean src_probe_time_swt = true;

    /**
     * 拉取回看节目的url
     * 参数：channel TVID  &
     * time: 10位时间戳
     */
    public String liveback_program_url = "http://api.cntv.cn/epg/epginfo?serviceId=cbox";

    /**
     * 是否使用愛奇藝的flv播放源，默認為支持flv
     */
    public String eable_aiqiyi_flv = "true";

    /**
     * 分享邀请页面地址
     */
    public String share_yaoqing_page_url = "http://192.168.1.29:8300/yuntutv/share_in_app/";

    /**
     * 分享记录页面地址
     */
    public String share_yaoqing_record_url = "http://web.tvcloud.example/tv/share_in_app/record.html";

    /**
     * 打开一级页面的跳转开关
     **/
    public String love_show = "";

    /**
     * day_limit： 根据返回时的时间差(天)和这个值进行比较，不超过则可以评论。
     * dm_day_limit： 根据返回时的时间差(天)和这个值进行比较，不超过则可以弹幕。
     */
    public String comment = "{\"day_limit\":30,\"dm_day_limit\":90,\"use_dsd\":true}";


    // start_time开始时间（秒）  duration显示时长（秒）
    public String player_float_native_ad = "{\"start_time\":60,\"duration\":30}";

    /**
     * 韩版导航栏显示所用 APP按照的手机机型
     */
    public String hide_navigation_without_phone = "GT-I9300,GT-I9308,GT-I9220,GT-I9228,SGH-1717,SCH-i889,GT-I9100,GT-I9108,GT-I9101,GT-I9119";

    /**
     * {
     * "pkg":"com.melot.meshow",
     * "activity":"com.melot.kkcommon.activity.KKRoomActivity",
     * "roomKey":"roomId"
     * }
     * 1.定义接口
     * 2.标识字段
     */
    public String kkshow_interface = "{\"pkg\":\"com.melot.meshow\",\"activity\":\"com.melot.kkcommon.activity.KKRoomActivity\",\"roomKey\":\"roomId\"}";

    /**
     * 老宝宝直播：
     * 1.获取美女直播间信息的地址
     */
    public String meinv_live_info = "{}";

    /**
     * Concatenated into one JSON object. The nested channel map repeats the top-level first,
     * interval and valid keys per channel name. getSwitch(jump_lottery_main, "valid") returns
     * false for the default and cannot reach the nested valid flags.
     */
    public String jump_lottery_main = "{\"androidAct\":\"com.cai159.a8.ui.YLoadActivity\",\"androidPkg\":\"com.cai159.a8\","
            + "\"channel\":{\"央视\":{\"first\":1,\"interval\":3,\"valid\":false}},"
            + "\"dialogMsg\":\"天天电视直播官方合作，线下彩站出票。注册就送3元彩金，和粉丝一起来玩吧！\","
            + "\"dialogTitle\":\"上A8彩站玩竞彩\",\"dialogType\":1,\"first\":1,"
            + "\"h5Url\":\"http://t.cn/R50J3lU\",\"imgUrl\":\"http://pic.tvcloud.example/file_upload/A8caizhan-tanchuang3-A8tiyu.jpg\","
            + "\"interval\":3,\"title\":\"A8彩站\",\"type\":0,"
            + "\"url\":\"http://pic.tvcloud.example/apk/a8_qudao03.apk\",\"valid\":false}";

    public String jump_lottery_player = "";

    public String jump_lottery_sports = "";

    public String jump_lottery_interaction = "";

    //记录上次应用内apk的md5值，升级安装使用，即使是黑名单渠道，只要有新的apk下载下来，也是进行安装升级的
    public String current_apk_md5 = "";

    public String player_own_ad2 = "";

    public String diy_dialog_content = "{\"firstTitle\":\"该节目由于版权问题暂时无法播放\",\"secondTitle\":\"建议您可以去自定义添加网络源播放视频\"}";

    //跳转央视大全APP配置
    public String jump_yangshi_config = "[{\"apkLink\":\"http://pic.tvcloud.example/file_upload/FungoLive_Android_yangshi_release.apk\",\"apkName\":\"央视大全\",\"className\":\"org.stagex.danmaku.player.MajiaPlayerActivity\",\"iconUrl\":\"\",\"packageName\":\"org.fungo.yangshi\"}]";

    /*
    频道列表小爱直播入口
     */
    public String channellist_loveshow_config = "{\"url\":\"http://api.live.livecdn.example/cgi-bin/fetch_hot_rooms\",\"title\":\"每日美女主播推荐：\",\"moreTitle\":\"更多美女\",\"percent\":10,\"percent2\":100,\"nav_percent\":50,\"nav_type\":28,\"nav_title\":\"小爱直播\",\"nav_pic\":\"http://pic.tvcloud.example/campaign_nav_file_147239432262691.jpg\",\"nav_url\":\"http://app.mi.com/download/421233\"}";

    //平安赚游戏入口开关
    public String pingan_game = "";

    /*
     * 默认气泡
     */
    public String default_player_bottom = "{\"title\":\"每日精选主播\",\"url\":\"http://web.tvcloud.example/yuntu_play_half/index.html\",\"teenUrl\":\"https://static.tvcloud.example/2020/education/index.html\"}";

    /**
     * Nested JSON. getSwitch reads top-level keys only, so getSwitch(v4_ad_config, "showSlogan")
     * works and gives false, while flags such as isRewardAd inside exitPlayerV2 need getInfoConfig
     * or manual parsing.
     */
    public String v4_ad_config = "{\"slogan\":\"\",\"showSlogan\":false,\"bdPopAd\":{\"leftContent\":\"去看看\",\"rightContent\":\"退出\",\"singleContent\":\"进去瞅瞅Go>>\",\"exitBtn\":\"right\",\"exitRefresh\":30,\"random\":true},\"exitPlayerV2\":{\"title\":\"看视频赚钱奖励\",\"message\":\"您获得一个看视频赚钱奖励\",\"leftContent\":\"忍痛离开\",\"rightContent\":\"去赚钱\",\"exitBtn\":\"left\",\"minShow\":1,\"isRewardAd\":true},\"exitPlayer\":{\"leftContent\":\"返回\",\"rightContent\":\"了解一下\",\"exitBtn\":\"left\",\"minShow\":1},\"videoAdDefaultTimeOut\":15,\"showSkipTime\":5,\"useSplicingAd\":1}";

    public String player_splicing_ad_config = "{ \"totalTime\": 60, \"expressTime\": 20, \"picTime\": 20, \"priorityMaterial\": \"image\" }";

    public boolean enable_auto_update = true;

    /**
     * getSwitch(is_show_diy_friend_tip, "isShow") returns true for this default.
     */
    public String is_show_diy_friend_tip = "{ \"isShow\": true, \"showText\":\"自定义频道下您可以创建喜欢的频道，请合法创建自定义内容，禁止创建违法违规规内容。由用户创建的违规内容，一切后果由用户自行承担。\" }";

    public String loveshow_install = "{\"all\":false,\"channel\":{\"xiaomi\":\"\",\"baidu\":\"\",\"oppo\":\"\",\"other\":\"http://pic.tvcloud.example/file_upload/loveshow_1.3.0_app_main_130_3_oppo_sign.apk\"},\"day\":3,\"type\":1,\"pkg\":\"com.fungo.loveshow\",\"useOther\":false}";

    /**
     * Three top-level booleans, all true by default, each readable on its own with getSwitch.
     */
    public String enable_bind_phone = "{\"loveshow\":true,\"thirdpartylogin\":true,\"videoplaypage\":true}";

    public String splash_ad_config = "{\"area\":\"北京\",\"warm_back_time\":300}";

    public String comment_type_config = "{\"type\":2,\"getCommentInterval\":20}";

    /**
     * Many + joined literals form one JSON object of four groups. Three groups hold an info array
     * of name/pkg pairs plus isreport and times, and screencap holds only isreport and times. The
     * compiler folds this constant concatenation into a single string, so the pieces cost nothing
     * at run time, but together they must stay valid JSON.
     */
    public String black_report_config = "{\"simcard\":{\"info\":["
            + "{\"name\":\"微信\",\"pkg\":\"com.tencent.mm\"},{\"name\":\"QQ\",\"pkg\":\"com.tencent.mobileqq\"},{\"name\":\"支付宝\",\"pkg\":\"com.eg.android.AlipayGphone\"},"
            + "{\"name\":\"手机淘宝\",\"pkg\":\"com.taobao.taobao\"},{\"name\":\"微博\",\"pkg\":\"com.sina.weibo\"},{\"name\":\"携程\",\"pkg\":\"ctrip.android.view\"},"
            + "{\"name\":\"爱奇艺\",\"pkg\":\"com.qiyi.video\"},{\"name\":\"腾讯视频\",\"pkg\":\"com.tencent.qqlive\"},{\"name\":\"腾讯新闻\",\"pkg\":\"com.tencent.news\"},"
            + "{\"name\":\"网易云音乐\",\"pkg\":\"com.netease.cloudmusic\"},{\"name\":\"百度地图\",\"pkg\":\"com.baidu.BaiduMap\"},{\"name\":\"滴滴出行\",\"pkg\":\"com.sdu.didi.psnger\"},"
            + "{\"name\":\"饿了么\",\"pkg\":\"me.ele\"},{\"name\":\"去哪儿旅行\",\"pkg\":\"com.Qunar\"},{\"name\":\"美图秀秀\",\"pkg\":\"com.mt.mtxx.mtxx\"},"
            + "{\"name\":\"高德地图\",\"pkg\":\"com.autonavi.minimap\"},{\"name\":\"优酷\",\"pkg\":\"com.youku.phone\"},{\"name\":\"大众点评\",\"pkg\":\"com.dianping.v1\"},"
            + "{\"name\":\"今日头条\",\"pkg\":\"com.ss.android.article.news\"},{\"name\":\"WiFi万能钥匙\",\"pkg\":\"com.snda.wifilocating\"}],\"isreport\":true,\"times\":0},"
            + "\"similarapp\":{\"info\":["
            + "{\"name\":\"全民电视直播\",\"pkg\":\"org.fungo.fungoliveallstar\"},{\"name\":\"电视粉\",\"pkg\":\"com.sumavision.talktv2\"},{\"name\":\"手机电视高清直播\",\"pkg\":\"com.zbx.ct.tvzhibo\"},"
            + "{\"name\":\"手机电视直播\",\"pkg\":\"com.ztsoft.tvlive\"},{\"name\":\"手机电视直播\",\"pkg\":\"com.ztsoft.livetv\"},{\"name\":\"电视家2.0\",\"pkg\":\"com.elinkway.tvlive2\"},"
            + "{\"name\":\"优乐手机电视直播\",\"pkg\":\"com.yzxx.video\"},{\"name\":\"WTV影视大全\",\"pkg\":\"com.rumtel.mobiletv\"}],\"isreport\":true,\"times\":4},"
            + "\"commonapp\":{\"info\":["
            + "{\"name\":\"微信\",\"pkg\":\"com.tencent.mm\"},{\"name\":\"QQ\",\"pkg\":\"com.tencent.mobileqq\"},{\"name\":\"支付宝\",\"pkg\":\"com.eg.android.AlipayGphone\"},"
            + "{\"name\":\"手机淘宝\",\"pkg\":\"com.taobao.taobao\"},{\"name\":\"微博\",\"pkg\":\"com.sina.weibo\"},{\"name\":\"携程\",\"pkg\":\"ctrip.android.view\"},"
            + "{\"name\":\"爱奇艺\",\"pkg\":\"com.qiyi.video\"},{\"name\":\"腾讯视频\",\"pkg\":\"com.tencent.qqlive\"},{\"name\":\"腾讯新闻\",\"pkg\":\"com.tencent.news\"},"
            + "{\"name\":\"网易云音乐\",\"pkg\":\"com.netease.cloudmusic\"},{\"name\":\"百度地图\",\"pkg\":\"com.baidu.BaiduMap\"},{\"name\":\"滴滴出行\",\"pkg\":\"com.sdu.didi.psnger\"},"
            + "{\"name\":\"饿了么\",\"pkg\":\"me.ele\"},{\"name\":\"去哪儿旅行\",\"pkg\":\"com.Qunar\"},{\"name\":\"美图秀秀\",\"pkg\":\"com.mt.mtxx.mtxx\"},"
            + "{\"name\":\"高德地图\",\"pkg\":\"com.autonavi.minimap\"},{\"name\":\"优酷\",\"pkg\":\"com.youku.phone\"},{\"name\":\"大众点评\",\"pkg\":\"com.dianping.v1\"},"
            + "{\"name\":\"今日头条\",\"pkg\":\"com.ss.android.article.news\"},{\"name\":\"WiFi万能钥匙\",\"pkg\":\"com.snda.wifilocating\"}],\"isreport\":true,\"times\":0},"
            + "\"screencap\":{\"isreport\":true,\"times\":2}}";

    public String source_config = "{\"encrypt_source_host\":\"xproxy.tvcloud.example/b2\"}";

    /**
     * getSwitch(doll_config, "show") returns true with this default.
     */
    public String doll_config = "{\"show\":true}";

    public String out_station_player_config = "{\"tip\":\"因版权问题，请点击去外站观看\",\"jumpType\":0}";

    public String player_exit_channel_dialog = "{\"valid\":false,\"time\":5,\"pic\":\"http://dl1.tvcloud.example/download?key=d4f6b1a46394ce6ee91c90c31f4c838a\",\"title\":\"领红包\",\"url\":\"http://www.baidu.com\",\"action\":1}";

    public String gdt_info_config = "{\"page_number\":30,\"page_channel\":98,\"page\":20}";

    public String home_xiaoai_short_video = "{\"show\":true,\"title\":\"美女短视频\",\"api\":\"http://biz.live.livecdn.example:9060/v1/yuntu/get_videos\"}";

    public String home_xiaoai_short_video_2 = "{ \"show\":true, \"ktvTitle\":\"K歌抢现金红包\", \"api\":\"http://203.0.113.10:9060/v1/ktvYuntu/indexKtvAndLive\", \"beautyTitle\":\"美女互动直播\" }";

    public String home_world_cup = "{\"show\":false,\"title\":\"世界杯板块\"}";

    public String home_private_message = "{\"show\":true,\"time_space\":5000}";

    public String diy_page = "{\"show_banner\":false,\"banner_pic_url\":\"http://dl2.livecdn.example/file_upload/diy_banner_guide.png\",\"banner_jump_url\":\"http://www.baidu.com\",\"banner_page_title\":\"玩转自定义\"}";

    public String show_wonderful_sport = "{\"show\":false,\"title\":\"精彩体育\"}";

    /**
     * getSwitch(forced_share_channel, "enable") returns false for this default; channels is an
     * array and must be read separately.
     */
    public String forced_share_channel = "{\"enable\":false,\"channels\":[-1]}";

    /**
     * A JSON array of scheme prefixes rather than an object. new JSONObject on this text throws,
     * so getSwitch gives false, and it must be parsed as an array.
     */
    public String webview_scheme_filter = "[\"youku://\",\"weixin://wap/pay\",\"tmast://\",\"alipay://\",\"alipays://\",\"alipayqr://\"]";

    /**
     * 关于短视频，新增4个分享片头片尾语（微信朋友圈/微信聊天窗/qq空间/qq聊天窗）
     */
    public String short_video_share_address = "http://web.tvcloud.example/tv/short_video/index.html";//微信，QQ分享视频链接

    public String short_video_share_slogan = "赚云币，看美女，览世界";//微信,QQ短视频分享 标题前面的自定义内容

    public String small_video_share_slogan = "精彩小视频，快来和我一起看";//微信,QQ短视频分享 标题前面的自定义内容

    public int comment_danmu_text_length = 30;

    /**
     * 组织短视频列表的格式
     * 种子视频（https://txservice.imilive.cn）西瓜视频（https://www.ixigua.com/）
     */
    public String short_video_show_html = "[{ \"tag\": \"种子视频\", \"code\": \"zzvod\", \"from\": \"https://txservice.imilive.cn\" }, { \"tag\": \"西瓜视频\", \"code\": \"xgvod\", \"from\": \"https://www.ixigua.com/\" } ]";

    /**
     * 控制tab等级展示的百分比
     */
    public String tab_show_probability = "{\"tab1\":90,\"tab2\":70,\"level1\":\"40\",\"level2\":20,\"level3\":10}";

    /**
     * 控制两个弹幕评论消息间隔，秒
     */
    public int robot_comm_space = 10;

    /**
     * 展示对应的TVID视频和描述,用于后台获取，多电视台展示
     */
    public String comment_live_tv = "{ \"data\": [{ \"tvid\": \"50675\", \"title\": \"cctv-13\" }] }";
    public String diy_batch_help = "https://web.tvcloud.example/yuntu/public_address/index.html";

    public String about_contact_us = "https://web.tvcloud.example/yuntu/public_address/index.html";

    /**
     * updateAgreementConfig uses this as the "privacy" URL, but only when agreement_config is
     * empty.
     */
    public String juvenile_pro_agreement = "https://web.tvcloud.example/yuntu/public_address/index.html";

    /**
     * Fallback URL for "unRegisterAccount". While it is empty, that entry is skipped, and the
     * matching AgreementConst keeps whatever URL it already had.
     */
    public String unregist_pro_agreement = "";

    public String a8_sport_match_tab_title = "{\"sportmatch\":[\"热门\",\"足球\",\"篮球\",\"联赛\"]}";

    public int init_index_tab = 0;

    public int block_plan = 0;

    /**
     * 消息推送	user_push_msg	int	推送消息rtm（弹窗模式）下的弹现时间，
     * 一个一个来，默认时间是5秒。 单位是毫秒
     */
    public int push_message_show_time = 5000;

    public String rate_title = "如果你觉得我们做的还不错,请评分鼓励一下吧";
    public String hardcode = "{\"hardcode\":[\"kirin\",\"hi3660\",\"hi3650\",\"hi6250\"]}";

    /**
     * AD
     */
    public String openMiDiesdk = "{ \"blockType\":1 ,\"channel\": [\"\"] }";
    public String openFanMaiSdk = "{ \"blockType\":1 ,\"channel\": [\"\"] }";
    public boolean openMiBoSdk = true;

    public String openInformation = "{ \"version\":\"\" ,\"channel\": \"\" }";
    public String ad_count_conf = "{\"YT01N26\":5,\"YT01N18\":3,\"YT01N14\":5,\"YT01N23\":3,\"YT01F01\":3,\"YT01R08\":3}";//大转盘每日看广告获得金币配置
    /**
     * A JSON array of three title/url objects. As array text it cannot be read through getSwitch,
     * and getInfoConfig needs an array or collection type for it.
     */
    public String license_conf = "[{\"title\":\"营业执照\",\"url\":\"https://static.tvcloud.example/tv/YTTV/licence/business-license.html\"},{\"title\":\"网络文化经营许可证\",\"url\":\"https://static.tvcloud.example/tv/YTTV/licence/CulturalOperationLicense.html\"},{\"title\":\"粤ICP备18103523号\",\"url\":\"https://beian.miit.gov.cn/#/recordQuery\"}]";
    public String smallVideoTitle = "精彩视频";

    //商城地址
    public String storeUrl = "http://user.tvcloud.example/v3/store/index";
    //云币规则地址
    public String yunBiRule = "https://static.tvcloud.example/2020/yuntu_make_money/index.html#/rule";

    public String app_advert_spare_config = "{\"advertKey\":[\"\"]}";

    /**
     * 更新协议地址配置
     */
    public void resetAllConfig() {
        // The agreement refresh is the only step. Call this after the fields are filled from the
        // server, because it reads agreement_config and the two fallback fields as they stand at
        // call time.
        updateAgreementConfig();
    }

    /**
     * Builds a key-to-URL map, either from the agreement_config JSON or from the two fallback
     * fields. It then sets the URL on each AgreementConst constant whose name matches a key and
     * whose value is non-empty.
     */
    private void updateAgreementConfig() {
        // Starts as an empty mutable map so the fallback branch has somewhere to put its entries;
        // the parse branch replaces it.
        HashMap<String, String> info = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so both take the fallback branch.
        if (!TextUtils.isEmpty(agreement_config)) {
            // The anonymous TypeToken subclass keeps the generic HashMap<String, String> type,
            // which a plain class literal would lose to erasure.
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            Gson g = new Gson();
            // Parsing sits outside the try below, so Gson's exception on malformed
            // agreement_config propagates out of resetAllConfig instead of falling back. For
            // example, {"privacy":"u1"} yields a one-entry map, and only that constant changes.
            info = g.fromJson(agreement_config, type);
        } else {
            // With the default fields, privacy maps to juvenile_pro_agreement and
            // unRegisterAccount maps to the empty unregist_pro_agreement, so only the privacy
            // entry is applied below.
            info.put("privacy", juvenile_pro_agreement);
            info.put("unRegisterAccount", unregist_pro_agreement);
        }
        // Map iteration order is unspecified, but each distinct key names a different constant, so
        // the order does not change the outcome.
        for (Map.Entry<String, String> next : info.entrySet()) {
            try {
                // Null or empty values are skipped, so a blank entry never overwrites a URL that
                // is already set.
                if (!TextUtils.isEmpty(next.getValue())) {
                    // valueOf matches the enum constant name exactly, case included. An unknown
                    // key throws IllegalArgumentException, which the empty catch swallows so the
                    // remaining entries still apply.
                    AgreementConst.valueOf(next.getKey()).setUrl(next.getValue());
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Lists the field names declared directly on ServerConfig, each followed by a comma, so the
     * result ends with a trailing comma. Inherited fields are excluded, and reflection gives no
     * guaranteed order. It is static, so it needs no instance and always reports ServerConfig
     * rather than a subclass.
     */
    public static String getKeys() {
        Field[] declaredFields = ServerConfig.class.getDeclaredFields();
        StringBuilder builder = new StringBuilder();
        for (Field field : declaredFields) {
            builder.append(field.getName());
            // The separator goes after every name, the last one included. String.split(",") drops
            // the trailing empty piece, so splitting recovers exactly the names.
            builder.append(",");
        }
        return builder.toString();
    }

    /**
     * Parses json as an object and reads key as a boolean, accepting a JSON boolean or the text
     * "true"/"false" in any case. Null or malformed text, array text, a missing key, or a numeric
     * value such as 1 all end in the catch and give false. Example: getSwitch(doll_config, "show")
     * returns true with the default value.
     */
    public static boolean getSwitch(String json, String key) {
        boolean swt = false;
        try {
            JSONObject one = new JSONObject(json);
            swt = one.getBoolean(key);
        } catch (Exception e) {
            swt = false;
        }
        return swt;
    }

    /**
     * Delegates to the shared GsonManager instance and turns any thrown exception into null. A
     * null result therefore means either unparsable text or a parse that itself produced null, and
     * callers must null-check. It reads no field, so any JSON string can be passed in, not only
     * this class's own.
     */
    public <T> T getInfoConfig(String json, Class<T> cls) {
        T t = null;
        try {
            t = GsonManager.getInstance().fromJson(json, cls);
        } catch (Exception e) {
            t = null;
        }
        return t;
    }

    /**
     * Builds name=value pairs for every field declared on the runtime class, logs them through
     * Logger.e and returns the same text. Because it uses getClass(), a subclass instance would
     * list only the subclass's own fields, unlike getKeys, which always reports ServerConfig.
     */
    public String printAll() {
        Field[] declaredFields = getClass().getDeclaredFields();

        StringBuilder builder = new StringBuilder();
        for (Field field : declaredFields) {
            try {
                // For a static field, field.get ignores the instance. A null value is appended as
                // the text null, so the defaults give sd_box=null.
                builder.append(field.getName()).append("=").append(field.get(this)).append(",");
            } catch (IllegalAccessException e) {
                // A field that cannot be read is skipped after its stack trace is printed. The
                // loop continues, so the dump can lack entries without failing.
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // The whole dump goes into one log call, and the value returned below holds the same text.
        Logger.e("ServerConfig:" + builder.toString());
        return builder.toString();
    }
}
