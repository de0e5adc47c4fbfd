package org.evvovo.network.host;

/**
 * URLs of the app's server APIs, each on its service host from {@link ServiceHostManager}
 * (so they follow a changed back end).
 */
public class ServiceHostApiManager {

    private static ServiceHostManager hosts() {
        return ServiceHostManager.getInstall();
    }

    public static String cancelAttention() {
        return hosts().user_service + "/api/cancel_attention";
    }

    public static String cancelSmallVideoCollect() {
        return hosts().nowtv_new_service + "/api/cancel_small_video_collect";
    }

    public static String checkAuthorCode() {
        return hosts().nowtv_new_service + "/api/check_author_code";
    }

    public static String delDiyListApi() {
        return hosts().user_service + "/api/del_diy_list";
    }

    public static String getA8GameScoreApi() {
        return hosts().a8_service + "/api/a8_game_score";
    }

    public static String getAdQueryApi() {
        return hosts().ad_service + "/api/ad_query";
    }

    public static String getAttention() {
        return hosts().user_service + "/api/attention";
    }

    public static String getAuthorCode() {
        return hosts().nowtv_new_service + "/api/author_code";
    }

    public static String getAuthorInfo() {
        return hosts().nowtv_new_service + "/api/author_info";
    }

    public static String getAuthorVideoApi() {
        return hosts().nowtv_new_service + "/api/author_video";
    }

    public static String getClearUserApi() {
        return hosts().user_service + "/api/clear_user";
    }

    public static String getClearUserSmsCodeApi() {
        return hosts().user_service + "/api/clear_user_sms_code";
    }

    public static String getCommentApproveApi() {
        return hosts().comments_service + "/api/comment_approve";
    }

    public static String getCommentDeleteApi() {
        return hosts().comments_service + "/api/comment_delete";
    }

    public static String getCommentListApi() {
        return hosts().comments_service + "/api/comment_list";
    }

    public static String getCommentReportApi() {
        return hosts().comments_service + "/api/comment_report";
    }

    public static String getDanmuApi() {
        return hosts().comments_service + "/api/danmu";
    }

    public static String getDiyListApi() {
        return hosts().user_service + "/api/diy_list";
    }

    public static String getFocusPeopleList() {
        return hosts().user_service + "/api/focus_people_list";
    }

    public static String getFocusPeopleVideoRecList() {
        return hosts().user_service + "/api/focus_people_video_rec_list";
    }

    public static String getFocusRecom() {
        return hosts().user_service + "/api/focus_recom";
    }

    public static String getGDTGamaJumpUrl() {
        return hosts().ad_service + "/api/gdt_gama_jump_url";
    }

    public static String getHalfScreenRecommend() {
        return hosts().nowtv_new_service + "/api/half_screen_recommend";
    }

    public static String getHomeShortRecomendApi() {
        return hosts().nowtv_new_service + "/api/home_short_recomend";
    }

    public static String getHomeShortRecomendMoreListApi() {
        return hosts().nowtv_new_service + "/api/home_short_recomend_more_list";
    }

    public static String getIsLunboApi() {
        return hosts().nowtv_new_service + "/api/is_lunbo";
    }

    /** the live-room WebSocket */
    public static String getLiveWebSocketApi() {
        return hosts().ws_service;
    }

    public static String getMessageMarkReadApi() {
        return hosts().user_service + "/api/message_mark_read";
    }

    public static String getMoveSpecialRecomendListApi() {
        return hosts().nowtv_new_service + "/api/move_special_recomend_list";
    }

    public static String getMoveSpecialRecomendMoreListApi() {
        return hosts().nowtv_new_service + "/api/move_special_recomend_more_list";
    }

    public static String getMovieShortVideoListApi() {
        return hosts().nowtv_new_service + "/api/movie_short_video_list";
    }

    public static String getMyFocusPeopleList() {
        return hosts().user_service + "/api/my_focus_people_list";
    }

    public static String getProbeActiviateApi() {
        return hosts().probe_service + "/api/probe_activiate";
    }

    public static String getProbeC1Api() {
        return hosts().probe_service + "/api/probe_c1";
    }

    public static String getReplyMessageApi() {
        return hosts().user_service + "/api/reply_message";
    }

    public static String getRobotDanmuCommentApi() {
        return hosts().comments_service + "/api/robot_danmu_comment";
    }

    public static String getSearchApi() {
        return hosts().user_service + "/api/search";
    }

    public static String getSearchBlockApi() {
        return hosts().user_service + "/api/search_block";
    }

    public static String getSendDanmuApi() {
        return hosts().comments_service + "/api/send_danmu";
    }

    public static String getShareInfoApi() {
        return hosts().user_service + "/api/share_info";
    }

    public static String getShareLinkTextApi() {
        return hosts().user_service + "/api/share_link_text";
    }

    public static String getShareQrcodeApi() {
        return hosts().user_service + "/api/share_qrcode";
    }

    public static String getShortPlayBottomRecommend() {
        return hosts().nowtv_new_service + "/api/short_play_bottom_recommend";
    }

    public static String getShortVideoCommentAddApi() {
        return hosts().comments_service + "/api/short_video_comment_add";
    }

    public static String getShortVideoFileRecommend() {
        return hosts().nowtv_new_service + "/api/short_video_file_recommend";
    }

    public static String getShortVideoInfoApi() {
        return hosts().nowtv_new_service + "/api/short_video_info";
    }

    public static String getShortVideoTabApi() {
        return hosts().nowtv_new_service + "/api/short_video_tab";
    }

    public static String getSmallRecomendApi() {
        return hosts().nowtv_new_service + "/api/small_recomend";
    }

    public static String getSmallUserVideoApi() {
        return hosts().user_service + "/api/small_user_video";
    }

    public static String getSmallVideoApproveApi() {
        return hosts().nowtv_new_service + "/api/small_video_approve";
    }

    public static String getSmallVideoCancleApproveApi() {
        return hosts().nowtv_new_service + "/api/small_video_cancle_approve";
    }

    public static String getSmallVideoCommentAddApi() {
        return hosts().comments_service + "/api/small_video_comment_add";
    }

    public static String getSmallVideoCommentListApi() {
        return hosts().comments_service + "/api/small_video_comment_list";
    }

    public static String getSmallVideoShareGainApi() {
        return hosts().nowtv_new_service + "/api/small_video_share_gain";
    }

    public static String getSmallVideoShareInfoApi() {
        return hosts().nowtv_new_service + "/api/small_video_share_info";
    }

    public static String getSmallVideoShareSuccApi() {
        return hosts().nowtv_new_service + "/api/small_video_share_succ";
    }

    public static String getSourceHelpApi() {
        return hosts().user_service + "/api/source_help";
    }

    public static String getSportHighLightTabList() {
        return hosts().nowtv_new_service + "/api/sport_high_light_tab_list";
    }

    public static String getSportHighLightVideo() {
        return hosts().nowtv_new_service + "/api/sport_high_light_video";
    }

    public static String getSportMatchHotList() {
        return hosts().nowtv_new_service + "/api/sport_match_hot_list";
    }

    public static String getSportRecommendVideoList() {
        return hosts().nowtv_new_service + "/api/sport_recommend_video_list";
    }

    public static String getSubSourceHelpApi() {
        return hosts().user_service + "/api/sub_source_help";
    }

    public static String getTaskRedeemList() {
        return hosts().user_service + "/api/task_redeem_list";
    }

    public static String getUploadUserClearReasonApi() {
        return hosts().user_service + "/api/upload_user_clear_reason";
    }

    public static String getUserDiyPushStautusApi() {
        return hosts().user_service + "/api/user_diy_push_stautus";
    }

    public static String getUserMessageApi() {
        return hosts().user_service + "/api/user_message";
    }

    public static String getVideoWatchSucc() {
        return hosts().probe_service + "/api/video_watch_succ";
    }

    public static String getWorldCupMessageApi() {
        return hosts().user_service + "/api/world_cup_message";
    }

    public static String loadOldTask() {
        return hosts().user_service + "/api/load_old_task";
    }

    public static String loadTask() {
        return hosts().user_service + "/api/load_task";
    }

    public static String loadTodyGain() {
        return hosts().user_service + "/api/load_tody_gain";
    }

    public static String onTopDiyListApi() {
        return hosts().user_service + "/api/on_top_diy_list";
    }

    /** reserve/cancel a match (isMatch) or a programme */
    public static String orderOption(boolean isMatch) {
        return hosts().user_service + (isMatch ? "/api/order/match" : "/api/order/program");
    }

    public static String register() {
        return hosts().user_service + "/api/register";
    }

    public static String setSmallVideoCollect() {
        return hosts().nowtv_new_service + "/api/small_video_collect";
    }

    public static String updateDiyListApi() {
        return hosts().user_service + "/api/update_diy_list";
    }

    public static String updateUserInfo() {
        return hosts().user_service + "/api/update_user_info";
    }

    public static String uploadDiyListApi() {
        return hosts().user_service + "/api/upload_diy_list";
    }
}
