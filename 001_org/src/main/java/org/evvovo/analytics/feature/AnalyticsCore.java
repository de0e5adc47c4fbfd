/*
 * Holds the app's event keys and helpers that format ad, timing and block events, then hands them
 * to the onEvent methods inherited from UmengAnalyticsImpl. getInstance lazily builds one shared
 * instance. The four ad methods resolve a per-network key from AdsConfType through getAnalyKey and
 * build a detail string from nID and isFall. They then send it through that shared instance with
 * an action word: loadSuccess, loadFailed, show or showFail. The timing and block helpers instead
 * send under fixed event names through this instance.
 */
package org.evvovo.analytics.feature;

import org.evvovo.analytics.feature.impl.UmengAnalyticsImpl;
import org.evvovo.enums.AdsConfType;

/**
 * 数据统计
 * 如果新封装了数据统计，需要将方法重新定义到这里。
 */
public class AnalyticsCore extends UmengAnalyticsImpl {

    private static AnalyticsCore sInstance = null;

    /**
     * Creates the shared instance on the first call and returns the same object afterwards. The ad
     * methods below send through it rather than through the receiver.
     */
    public static AnalyticsCore getInstance() {
        if (sInstance == null) {
            sInstance = new AnalyticsCore();
        }
        return sInstance;
    }

    /**
     * 账号页点击
     */
    public static final String accountpage_click = "accountpage_click";

    /**
     * 广告详细统计
     */
    public static final String ks_details_record = "ks_details_record";
    /**
     * One event key per ad network, chosen by getAnalyKey. That single key carries every ad action
     * for its network, with the action word telling them apart.
     */
    public static final String iPush_details_record = "iPush_details_record";
    public static final String bytedance_details_record = "bytedance_details_record";
    public static final String gdt_details_record = "gdt_details_record";
    public static final String baidu_details_record = "baidu_details_record";
    public static final String gromore_details_record = "gromore_details_record";

    /**
     * 修改登录渠道方法单独发起事件统计
     */
    public static final String login_source = "login_source";
    /**
     * 我的页面整体的PV, 模块的PV, 点击跳转
     **/
    public static final String tab3_adshow = "tab3_adshow";
    public static final String tab3_top_click = "tab3_top_click";
    /**
     * 记录各个专区位置 comprehensive 综合专区 movie 影视专区 horizontal_short_video 横向短视频 live 直播 sports 体育
     * vertical_short_video 竖向短视频 X1 click
     **/
    public static final String yangshi_click = "yangshi_click";  //yangshi
    public static final String weishi_click = "weishi_click";  //weishi
    public static final String sports_click = "sports_click";
    public static final String full_user_click = "full_user_click"; //全民
    public static final String vertical_user_click = "vertical_user_click"; //全民


    public static final String lunbo_player_sum = "lunbo_player_sum";
    public static final String short_video_click_personal_center = "short_video_click_personal_center";

    /**
     * The constant name differs from its value; the event actually recorded is
     * "short_video_play_source".
     */
    public static final String short_video_jump_type = "short_video_play_source";//区分竖版视频的跳转方式：index from web push tab item

    /**
     * 短视频列表页-关注点击次数
     **/
    public static final String short_video_list_click_focus = "short_video_list_click_focus";

    /***********************     登录相关................begin   ***************************************/

    /**
     * loading日志
     */
    public static final String loading_time = "loading_time";

    /**
     * 登录入口点击事件
     */
    public static final String login_pop_click = "login_pop_click";

    /**
     * 首次请求登录弹框事件
     */
    public static final String login_pop_show = "login_pop_show";

    /**
     * 记录是否关联到渠道
     */
    public static final String login_pop_click_login_success = "login_success";

    /**
     * 记录登录的方式
     */
    public static final String login_pop_click_login_type = "login_type";

    /**
     * 记录是从哪个口进来的点击
     */
    public static final String login_pop_click_login_from = "login_from";

    /**
     * 授权页展示
     */
    public static final String authorization_show = "authorization_show";

    /***********************     登录相关................end   ***************************************/

    public static final String withdrawal_show = "withdrawal_show";
    public static final String withdrawal_success = "withdrawal_success";

    /**************************个人中心页相关埋点   开始***********************************/
    /**
     * 签到事件
     */
    public static final String sign_pop_click = "sign_pop_click";

    public static final String sign_pop_show = "sign_pop_show";

    /**
     * 提现页相关数据统计
     */
    public static final String withdrawal_page_click = "withdrawal_page_click";
    public static final String withdrawal_page_show = "withdrawal_page_show";
    /**********************个人中心页相关埋点   结束**************************/


    /**
     * 点击签到
     */
    public static final String home_sign_click = "home_sign_click";
    /**
     * 点击签到广告
     */
    public static final String home_sign_ad_click = "home_sign_ad_click";

    /**
     * 全屏幕
     */
    public static final String landscape_task_click = "landscape_task_click";

    /**
     * 关闭广告--只记录关闭广告(常规)
     */
    public static final String set_close_task = "set_close_task";

    /**
     * 点赞、评论、分享(竖版视频顶部作者信息位置)
     */
    public static final String click_top_author = "click_top_author";

    /**
     * 点击任务列表里面的任务
     */
    public static final String click_tasklist_item = "click_tasklist_item";

    /**
     * 任务模式埋点,可以记录任务页所有任务中点击的任意一个
     */
    public static final String v3_task_item_onclick = "v3_task_item_onclick";

    /**
     * 点击任务
     */
    public static final String move_click = "move_click";

    /**
     * 进入防沉迷
     */
    public static final String adolescent_model_show = "adolescent_model_show";
    public static final String exit_adolescent_model = "exit_adolescent_model";
    public static final String adolescent_model_player = "adolescent_model_player";
    public static final String adolescent_model_time = "adolescent_model_time";

    /**
     * 点击视频内推荐 事件
     */
    public static final String click_playpage_algorithm = "click_playpage_algorithm";

    /**
     * 推荐视频内开关事件
     */
    public static final String playpage_algorithm_show = "playpage_algorithm_show";

    /**
     * 点击短视频流推荐 事件
     */
    public static final String click_shortvideo_algorithm = "click_shortvideo_algorithm";

    /**
     * 短视频流推荐开关事件
     */
    public static final String shortvideo_algorithm_show = "shortvideo_algorithm_show";

    public static final String click_newfilm_short_video = "click_newfilm_short_video";

    public static final String newfilm_page_pv = "newfilm_page_pv";

    public static final String channellist_insert_ad = "channellist_insert_ad";

    public static final String channellist_insert_next_ad = "channellist_insert_next_ad";

    public static final String channel_line = "channel_line";
    public static final String recommend_focus_click = "recommend_focus_click";
    /**
     * 横版点击顶部小艾复制事件
     *
     */
    public static final String click_homepage_xiaoai = "click_homepage_xiaoai";
    /**
     * 横版点击消息盒子之点击子item事件跳转小艾页面事件
     *
     */
    public static final String click_xiaoai_details = "click_xiaoai_details";
    /**
     * 横版点击消息盒子之点击子item弹窗推出点击事件
     *
     */
    public static final String bottom_rec_click = "bottom_rec_click";

    /**
     * 横版点击推荐封面图跳转节目详情页事件
     *
     */
    public static final String click_homepage_photo_to_program = "click_homepage_photo_to_program";

    /******************************************************
     *  个人中心 我的页面 回文埋点
     ******************************************************/
    /**
     * 提现成功
     */
    public static final String me_income_click = "me_income_click";
    /**
     * 收益成功后点击两个框
     */
    public static final String me_income_show = "me_income_show";
    /**
     * 此用于 小艾 屏蔽卡点
     *
     */
    public static final int xiaoai_block_main_tab = 0;
    /**
     * Type codes for analyticsXiaoAiBlock, each mapped there to its own label. Code 0 is
     * xiaoai_block_main_tab just above.
     */
    public static final int xiaoai_block_main_data = 1;
    public static final int xiaoai_block_half_page = 2;
    public static final int xiaoai_block_mine_page = 3;
    /******************************************************************************
     *  预算加载相关 start
     ******************************************************************************/
    //加载区间 - 开屏广告
    public static final Double[] LoadLimits_Splash = new Double[]{0d, 2d, 4d, 6d, 8d, 10d, 12d, 15d};
    //加载区间 - 原生广告
    public static final Double[] LoadLimits_Channel = new Double[]{0d, 0.2d, 0.4d, 0.6d, 0.8d};

    /******************************************************************************
     *  预算加载相关 end
     ******************************************************************************/

    /**
     * 广告各广告商加载成功--UMeng
     *
     * @param data
     */
    public void analyAdLoadSuccess(AdsConfType data, String nID, boolean isFall) {
        // The event name depends on the network. data must not be null, because a switch on a null
        // enum throws NullPointerException.
        String key = getAnalyKey(data);
        // The detail reads "nID:", the nID, " --", a label, then isFall as true or false. A null
        // nID is appended as the text "null".
        StringBuilder builder = new StringBuilder();
        builder.append("nID:");
        builder.append(nID);
        builder.append(" --");
        builder.append("是否垫底：");
        builder.append(isFall);
        // Sent through getInstance(), not this, with action "loadSuccess". For example, data tt,
        // nID "7" and isFall false give key bytedance_details_record and detail "nID:7
        // --是否垫底：false".
        getInstance().onEvent(key, "loadSuccess", builder.toString());
    }

    /**
     * 广告各广告商加载失败--UMeng
     *
     * @param data
     * @param nID
     * @param isFall
     * @param code        加载error code
     * @param description 加载error des
     */
    public void analyAdLoadFail(AdsConfType data, String nID, boolean isFall, int code, String description) {
        // Starts like the success detail, then appends the error code and description after "
        // --error：".
        String key = getAnalyKey(data);
        StringBuilder builder = new StringBuilder();
        builder.append("nID:");
        builder.append(nID);
        builder.append(" --");
        builder.append("是否垫底：");
        builder.append(isFall);
        builder.append(" --error：");
        builder.append("code:");
        builder.append(code);
        builder.append(" description:");
        builder.append(description);
        // For example, code 40004 with description "timeout" ends the detail with "code:40004
        // description:timeout". A null description is appended as "null".
        getInstance().onEvent(key, "loadFailed", builder.toString());
    }

    /**
     * 广告各广告商展示统计--UMeng
     *
     * @param data
     * @param nID
     * @param isFall
     */
    public void analyAdLoadShow(AdsConfType data, String nID, boolean isFall) {
        // Resolves the same per-network key as the load events, so a network's shows and loads
        // share one event name.
        String key = getAnalyKey(data);
        StringBuilder builder = new StringBuilder();
        builder.append("nID:");
        builder.append(nID);
        builder.append(" --");
        builder.append("是否垫底：");
        builder.append(isFall);
        // Sent with action "show" and the same nID and isFall detail as the load events.
        getInstance().onEvent(key, "show", builder.toString());
    }

    /**
     * 广告各广告商渲染失败--UMeng
     *
     * @param data
     * @param nID
     * @param isFall
     */
    public void analyAdLoadShowFail(AdsConfType data, String nID, boolean isFall) {
        String key = getAnalyKey(data);
        StringBuilder builder = new StringBuilder();
        builder.append("nID:");
        builder.append(nID);
        builder.append(" --");
        builder.append("是否垫底：");
        builder.append(isFall);
        // Sent with action "showFail". Unlike analyAdLoadFail, it records no error code or
        // description.
        getInstance().onEvent(key, "showFail", builder.toString());
    }

    /**
     * 具体广告大渠道与k,v的对应
     *
     * @param data
     * @return
     */
    private String getAnalyKey(AdsConfType data) {
        // An AdsConfType constant without a case below leaves this empty string as the returned
        // key.
        String key = "";
        // Maps six enum constants to the six *_details_record keys. For example, gdt maps to
        // gdt_details_record and zt to iPush_details_record.
        switch (data) {
            case zt:
                key = iPush_details_record;
                break;
            case tt://穿山甲或pangolin
                key = bytedance_details_record;
                break;
            case gdt://广点通
                key = gdt_details_record;
                break;
            case baidu:
                key = baidu_details_record;
                break;
            case ks:
                key = ks_details_record;
                break;
            case gromore:
                key = gromore_details_record;
                break;
        }
        return key;
    }

    /**
     * 大接口加载耗时及广告加载耗时 - UMeng
     *
     * @param type    0：大接口加载耗时 1：广告播放耗时
     * @param adName  广告位名称
     * @param nID     广告商ID
     * @param startTs 开始时间
     * @param endTs   结束时间
     */
    public void analyticsLoadTime(int type, String adName, String nID, long startTs, long endTs) {
        // Builds "广告位：" plus adName, then " nid：" plus nID, then a label chosen by type, then the
        // elapsed milliseconds.
        StringBuilder builder = new StringBuilder();
        builder.append("广告位：");
        builder.append(adName);
        builder.append(" nid：");
        builder.append(nID);
        // Type 0 adds the config-loading label and type 1 the rendering label. Any other type adds
        // no label, so the number follows nID directly.
        switch (type) {
            case 0://大接口加载耗时
                builder.append(" 加载配置耗时：");
                break;
            case 1://广告播放耗时
                builder.append(" 渲染耗时：");
                break;
        }
        // Elapsed time is endTs minus startTs; for example, 1000 and 1250 give 250 before "毫秒". If
        // endTs is earlier, the value is negative.
        builder.append(endTs - startTs);
        builder.append("毫秒");
        // Called on this with the fixed name "load_ad_time_analytics" and one detail string. The
        // ad methods, by contrast, also pass an action word.
        onEvent("load_ad_time_analytics", builder.toString());
    }

    /**
     * 小爱屏蔽位置相关数据统计
     *
     * @param type
     */
    public void analyticsXiaoAiBlock(int type) {
        // Stays empty for any type other than 0 to 3, and that empty content is still sent.
        String content = "";
        switch (type) {
            case xiaoai_block_main_tab:
                content = "屏蔽小爱 —— 首页直播tab";
                break;
            case xiaoai_block_main_data:
                content = "屏蔽小爱 —— 首页数据";
                break;
            case xiaoai_block_half_page:
                content = "屏蔽小爱 —— 播放页下半屏";
                break;
            case xiaoai_block_mine_page:
                content = "屏蔽小爱 —— 我的 “充值爱钻”，“我的等级”";
                break;
        }
        // Every block position shares the event name "xiao_ai_block"; only the content tells them
        // apart.
        onEvent("xiao_ai_block", content);
    }
}
