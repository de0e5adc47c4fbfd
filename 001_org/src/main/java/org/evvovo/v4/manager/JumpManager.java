package org.evvovo.v4.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;

import org.brisarex.yuntu.event.EventMessageSwitchMainTab;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.enums.MainTabType;
import org.evvovo.fungolive.R;
import org.evvovo.inteface.impl.CopyrightController;
import org.evvovo.user.UserSp;
import org.evvovo.v3.activity.FavouriteActivityNew;
import org.evvovo.v3.activity.SpecialChannelListActivity;
import org.evvovo.v3.activity.VersionUpdateActivity;
import org.evvovo.v3.model.BlockConfigItem;
import org.evvovo.v3.model.ExtSiteProps;
import org.evvovo.v3.model.ServerConfigForLoginInterceptConfig;
import org.evvovo.v3.thirdParty.sdbox.CLAUtils;
import org.evvovo.v3.view.BlockPlayDialog;
import org.evvovo.v3.view.LoginDialog;
import org.evvovo.v4.bean.A8HeaderEntity;
import org.evvovo.v4.bean.BaseVideoInfo;
import org.evvovo.v4.bean.EpgEntity;
import org.evvovo.v4.bean.RecommendItemEntity;
import org.evvovo.v4.bean.VideoLiveEntity;
import org.evvovo.v4.emum.ComplaintType;
import org.evvovo.v4.emum.VideoContentType;
import org.evvovo.v4.utils.DiyHelper;
import org.evvovo.v5.activity.WithdrawalComplaintActivity;
import org.evvovo.v5.activity.source.HomeActivity;
import org.greenrobot.eventbus.EventBus;
import org.melvetor.danmaku.activity.ComplaintActivity;
import org.melvetor.danmaku.activity.login.LoginActivity;
import org.melvetor.danmaku.db.NavigationItem;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Utils;

import timber.log.Timber;

/**
 * 跳转逻辑实现
 */
public class JumpManager {

    public static final String TAG = "JumpManager";

    //region 单例
    private static final JumpManager ourInstance = new JumpManager();

    /**
     * The instance is created during class initialization, so every caller gets the same object
     * without any locking.
     */
    public static JumpManager getInstance() {
        return ourInstance;
    }

    private JumpManager() {
    }
    //endregion

    //region 主Tab

    public void jumpMainTab(MainTabType type, String from) {
        // Nothing switches here; the tab change happens only in a registered subscriber for
        // EventMessageSwitchMainTab.
        EventBus.getDefault().post(new EventMessageSwitchMainTab(type, from));
    }

    //endregion

    //region 精灵任务

    /**
     * 跳转任务精灵
     *
     * @param from
     */
    public void jumpTaskTab(String from) {
        // When the server config says receiving tasks needs login, the login flow opens from the
        // top activity with request code 13 and the task page is not reached; otherwise control
        // passes to jumpTaskActivity.
        if (ServerConfigForLoginInterceptConfig.getConfig().isReceive_task_need_login()) {
            getInstance().jumpLogin(ActivityUtils.getTopActivity(), 13);
            return;
        } else {
            jumpTaskActivity(from);
        }
    }

    /**
     * 跳转任务界面
     *
     * @param from
     */
    public void jumpTaskActivity(String from) {
        // Repeats the login check so that callers entering here directly are also sent to login
        // with request code 13 when the config requires it.
        if (ServerConfigForLoginInterceptConfig.getConfig().isReceive_task_need_login()) {
            //需求登录

            getInstance().jumpLogin(ActivityUtils.getTopActivity(), 13);

        }
    }
    //endregion

    //region 登录

    public void jumpLogin(Activity activity, int requestCode, String fromIntent, int fromDialog) {
        // Defaults isValidNowLoginWay to true, which in openPasswordLogin selects LoginDialog
        // rather than LoginActivity.
        jumpLogin(activity, requestCode, fromIntent, fromDialog, true);
    }

    public void jumpLogin(Activity activity, int requestCode, String fromIntent, int fromDialog, boolean isValidNowLoginWay) {

        // Passes a null imId and a null listener, so no refresh callback runs after a successful
        // login.
        jumpLogin(activity, requestCode, fromIntent, fromDialog, isValidNowLoginWay, null, null);
    }

    public void jumpLogin(Activity activity, String fromIntent, int fromDialog, LoginDialog.LoginStatusListener listener) {

        // Overloads without a request code pass 0; the code is read only when isValidNowLoginWay
        // is false, which none of these overloads passes.
        jumpLogin(activity, 0, fromIntent, fromDialog, true, null, listener);
    }

    public void jumpLogin(Activity activity, String fromIntent, int fromDialog) {

        jumpLogin(activity, 0, fromIntent, fromDialog, true, null, null);
    }

    public void jumpLogin(Activity activity, int fromDialog, LoginDialog.LoginStatusListener listener) {

        jumpLogin(activity, 0, null, fromDialog, true, null, listener);
    }

    public void jumpLogin(Activity activity, int fromDialog, String imId, LoginDialog.LoginStatusListener listener) {

        jumpLogin(activity, 0, null, fromDialog, true, imId, listener);
    }

    public void jumpLogin(Activity activity, int fromDialog) {

        jumpLogin(activity, 0, null, fromDialog, true, null, null);
    }

    /**
     * All overloads end here. The availability check reports back through a callback, and every
     * step below runs inside that callback.
     */
    public void jumpLogin(final Activity activity, final int requestCode, final String fromIntent, final int fromDialog, final boolean isValidNowLoginWay, final String imId, final LoginDialog.LoginStatusListener listener) {
        SmartOnlineManager.getInstance().getCheckAvailable(new OnCheckAvailableListener() {
            @Override
            public void onCheckAvailableResult(boolean available) {
                // A finishing activity cannot show a dialog or start an activity for result, so it
                // is discarded and the current top activity is used instead.
                final Activity finalTopActivity = activity != null && !activity.isFinishing() ? activity : null;

                Activity topActivity = finalTopActivity == null ? ActivityUtils.getTopActivity() : finalTopActivity;

                // If no usable activity is found, the request is dropped without any feedback to
                // the caller.
                if (topActivity != null && !topActivity.isFinishing()) {
                    if (available) {
                        // runOnUiThread makes the token request run on the main thread, whichever
                        // thread delivered the availability result.
                        topActivity.runOnUiThread(() -> {
                            // On failure the same arguments fall back to password login; on
                            // success only the listener, if present, is told to refresh.
                            SmartOnlineManager.getInstance().getLoginToken(topActivity, 3000, fromDialog, isValidNowLoginWay, imId, new SmartOnlineManager.OnOnlineListener() {
                                @Override
                                public void openSmartFail() {
                                    openPasswordLogin(topActivity, requestCode, fromIntent, fromDialog, isValidNowLoginWay, imId, listener);
                                }

                                @Override
                                public void loginSuccess() {
                                    if (listener != null) {
                                        listener.refreshLogin();
                                    }
                                }
                            });
                        });
                    } else {
                        openPasswordLogin(topActivity, requestCode, fromIntent, fromDialog, isValidNowLoginWay, imId, listener);
                    }
                }
            }
        });
    }

    public void openPasswordLogin(Activity activity, int requestCode, String fromIntent, int fromDialog, boolean isValidNowLoginWay, String imId, LoginDialog.LoginStatusListener listener) {
        // True shows LoginDialog over the given activity; false starts LoginActivity for a result
        // under requestCode.
        if (isValidNowLoginWay) {
            LoginDialog loginDialog = new LoginDialog(activity, () -> {
                if (listener != null) {
                    listener.refreshLogin();
                }
            });
            // fromDialog and imId tell the dialog where the login was triggered from.
            loginDialog.setFrom(fromDialog, imId);
            loginDialog.show();
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("INTENT_FROM", fromIntent);
            intent.putExtra("INTENT_LoginDialogFrom", fromDialog);
            intent.putExtra("INTENT_LoginDialogImid", imId);
            // Only request code 100 marks the launch as coming from a dialog; for example, 13 from
            // jumpTaskTab yields false.
            intent.putExtra("Intent_JumpLoginActivityFromDialog", requestCode == 100);
            activity.startActivityForResult(intent, requestCode);
        }
    }
    //endregion

    //region 跳转播放器

    public void jumpRecommendItem(Context context, int channelId, RecommendItemEntity item, String title) {
        // A valid extSiteProps short-circuits to the external-site player. Its channel id is a
        // string parsed to int, so a non-numeric value throws NumberFormatException.
        ExtSiteProps extSiteProps = item.extSiteProps;
        if (extSiteProps != null) {
            if (extSiteProps.isValid()) {
                Utils.gotoOutStationPlayer(context,
                        Integer.parseInt(extSiteProps.getChannelId()), extSiteProps.getSourceType(), "");
                return;
            }
        }
        // Otherwise jumpType picks the route; switching on a null string throws
        // NullPointerException.
        switch (item.jumpType) {
            case "db"://短视频点播
                // Only the "svod" dbType goes to short-video playback; any other dbType opens the
                // player on the item's channelId.
                if ("svod".equals(item.dbType)) {
                    jumpShortVideoPlay(context, false, item.title, item.channelId, item.programId, title);
                } else {
                    Utils.gotoPlayer(context, item.channelId, 1, title, "");
                }
                break;
            case "hk"://回看
                // Replay passes a mode string built as "backmode" followed by the item's
                // programDate, together with its showTime.
                Utils.gotoPlayer(context, channelId, item.titleBarName, item.channelId, 1, "推荐频道", "backmode" + item.programDate, item.showTime);

                break;
            case "lb"://轮播
                // The carousel play event is recorded before the player opens.
                AnalyticsCore.getInstance().onEvent("lunbo_player_sum");
                Utils.gotoPlayer(context, channelId, item.titleBarName, item.channelId, 1, "推荐频道", "", "");
                break;
            case "lb_zt"://轮播专题
                // A carousel topic opens a list page keyed by the caller's title and the item's
                // category, not a player.
                Intent intent = new Intent(context, SpecialChannelListActivity.class);
                intent.putExtra("tag", title);
                intent.putExtra("category", item.category);
                context.startActivity(intent);
                break;
            default:
                // An unknown jumpType is handled the same way as a non-"svod" on-demand item.
                Utils.gotoPlayer(context, item.channelId, 1, title, "");
        }
    }

    public void jumpChannel(Context context, int channelId) {
        // Wraps the id in a VideoLiveEntity so that routing follows the type checks in jumpPlay.
        VideoLiveEntity videoEntity = new VideoLiveEntity(channelId);
        jumpPlay(context, videoEntity);
    }

    public void jumpNavigation(Context context, NavigationItem navigation) {
        // Delegates to NavigationItem, which decides the destination for the item.
        NavigationItem.itemClick(context, navigation);
    }


    public void jumpAdZT(NavigationItem navigationItem) {
        navigationItem.getType();
    }

    public void jumpA8(Context context, A8HeaderEntity.DataBean.GameBean item) {

        Intent browser = new Intent(Intent.ACTION_VIEW);

        // Builds a deep link for the a8sport scheme. Status 3 selects "resultroom" and any other
        // status selects "liveroom"; numeric fields are appended as strings. If no app handles the
        // scheme, startActivity throws ActivityNotFoundException.
        Uri.Builder builder = Uri.parse("a8sport://").buildUpon();

        builder.appendQueryParameter("motion", item.status == 3 ? "resultroom" : "liveroom");
        builder.appendQueryParameter("league", item.league + "");
        builder.appendQueryParameter("gameId", item.gameId + "");
        builder.appendQueryParameter("type", item.type + "");
        builder.appendQueryParameter("typeStatus", item.typeStatus + "");
        builder.appendQueryParameter("status", item.status + "");
        builder.appendQueryParameter("sinaMatchDataUrl", item.sinaMatchDataUrl);
        browser.setData(builder.build());
        context.startActivity(browser);
    }
    //endregion

    //region 跳转模块

    public void jumpPlay(Context context, BaseVideoInfo info) {
        // Starts from position 0.
        jumpPlay(context, info, 0);
    }

    public void jumpPlay(Context context, BaseVideoInfo info, int position) {
        // The checks run in order and the first match wins: channels go through the block check,
        // small videos go next, and short videos are tagged "收藏跳转" when launched from
        // FavouriteActivityNew.
        if (info.isChannel()) {
            jumpPlayerBlock(context, info.contentId, info.tvName);
        } else if (info.isSmallVideo()) {
            jumpSmallVideo(context, info.contentId);
        } else if (info.isShortVideo()) {
            String from = null;
            if (context instanceof FavouriteActivityNew) {
                from = "收藏跳转";
            }
            jumpShortVideoPlay(context, false, "", info.getShortEntity().cateId, info.contentId + "", from, position);
        } else {
            // Unrecognized content types are only logged, and nothing opens.
            Log.e("test", "JumpManager_jumpPlay: 无法识别的跳转类型");
        }
    }

    public void jumpSmallVideo(Context context) {

    }

    public void jumpSmallVideo(Context context, int videoId) {

    }

    public void jumpShortVideoPlay(Context context, boolean isNeedAnalysis, String title, int sourceId, String programId, String from) {
        // Starts from position 0.
        jumpShortVideoPlay(context, isNeedAnalysis, title, sourceId, programId, from, 0);
    }

    public void jumpShortVideoPlay(Context context, boolean isNeedAnalysis, String title, int sourceId, String programId, String from, int position) {
    }

    public void jumpChannelNoBlock(Context context, int channelId) {
        Utils.gotoPlayer(context, channelId, 1, "", "");
    }
    //endregion

    //region 其他
    public void jumpEpgPlay(Context context, int channelId, EpgEntity item, String title) {
        // Computed before branching, but it is only consulted for users who are not on the
        // blacklist.
        boolean diyChannel = DiyHelper.getInstance().isDiyChannel(item.tv_id);
        AnalyticsCore.getInstance().onEvent(context, "channel_info_version2", item.tv_name);
        // An extra click event is recorded only when the tab title is exactly "卫视"; a null title
        // throws here.
        if (title.equals("卫视")) {
            AnalyticsCore.getInstance().onEvent(context, "click_weishi_channel", item.tv_name);
        }
        // Blacklisted users always get gotoPlayer with the web URL, even for DIY channels.
        if (CopyrightController.isBlackListUsers()) {
            //只跳到播放器
            Utils.gotoPlayer(context, channelId, title,
                    item.tv_id, 1, title, item.web_url, item.tv_name);
        } else {

            // DIY channels skip the normal player routing and use gotoPlayerDirectly with mode 5.
            if (diyChannel) {
                //自定义频道,直接跳到播放器
                Utils.gotoPlayerDirectly(context, item.tv_id, 5, title);
            } else {
                //只跳到播放器
                Utils.gotoPlayer(context, channelId, title,
                        item.tv_id, 1, title, item.web_url, item.tv_name);
            }
        }


    }

    public void jumpPersonInfo(Context context, String uid, VideoContentType contentType) {
        UserSp.getInstance().isTeenModeOpen();
    }

    public void jumpPersonInfo(Context context, BaseVideoInfo info) {
        jumpPersonInfo(context, info.getAuthorInfo().uid, info.contentType);
    }

    public void jumpPersonInfo(Context context, String uid) {
        // Defaults the content type to short video.
        jumpPersonInfo(context, uid, VideoContentType.short_video);
    }

    public void jumpComplain(Context context, String reportId, String videoName, String nickName, ComplaintType type) {
        Intent intent = new Intent(context, ComplaintActivity.class);
        // The report type is sent as a string extra, built by concatenating with "".
        intent.putExtra("reportType", "" + type.getType());
        intent.putExtra("reportId", reportId);
        intent.putExtra("videoName", videoName);
        intent.putExtra("nickName", nickName);
        context.startActivity(intent);
    }

    public void jumpWithdrawalComplain(Context context, String reportId, String videoName, String nickName, ComplaintType type) {
        Intent intent = new Intent(context, WithdrawalComplaintActivity.class);
        // Sends the same extras as jumpComplain but opens the withdrawal page.
        intent.putExtra("reportType", "" + type.getType());
        intent.putExtra("reportId", reportId);
        intent.putExtra("videoName", videoName);
        intent.putExtra("nickName", nickName);
        context.startActivity(intent);
    }

    //endregion

    //region 跳过弹窗

    public synchronized boolean jumpPlayerBlock(final Context _context, final int tvid, final String tvname) {
        //跳转播放器
        String convert2baiduparams = "-1";//控制跳百度
        // Defaults: "-1" means no Baidu conversion, empty popup text means no dialog, and jump
        // mode "0" means no external player. They change only when a block config matches the
        // channel.
        String popupTextList = "";//控制跳百度的弹窗 空值为不弹窗
        String jumpModeList = "0";//控制跳百度
        Timber.e("CommonCache.copyrightControl :" + CommonCache.copyrightControl);
        // Non-activity contexts are replaced by the top activity, because the dialog, installer
        // and activity launches below need an Activity.
        final Activity context;
        if (_context instanceof Activity) {
            context = (Activity) _context;
        } else {
            context = ActivityUtils.getTopActivity();
        }

        {
            // A null result means the channel is unrestricted, so the defaults lead to the in-app
            // player.
            BlockConfigItem blockConfigItem = CopyrightController.getInstance().getFitConditionItem(tvid);
            if (blockConfigItem != null) {

                Utils.Logging(blockConfigItem.getTvId() + blockConfigItem.getArea());
                //走小板子(SdBox)播放
                if (CommonCache.getSdBoxConifg().isToSdBox(tvid)) {

                    // On the SdBox path, an already downloaded file is handed to the installer,
                    // and an installed app is launched with an sdplayer URI that carries the tvid.
                    // Source help is then recorded and the method returns true at once, skipping
                    // every other route.
                    CLAUtils.preDownloadIfNeed(context, new CLAUtils.PreDownloadListener() {
                        @Override
                        public void onFileExist(File file) {
                            Utils.startInstaller(context, file);
                        }

                        @Override
                        public void onClaInstalled(String packageName) {
                            String uri = "sdplayer://player?sdtvid=" + tvid;
                            CLAUtils.launchCLA(context, uri);
                        }

                    });
                    Utils.setGetSourceHelp(context, tvid, tvname);
                    return true;

                }


                // Copies the matching config's Baidu conversion, popup text and jump mode, which
                // drive the branches below.
                convert2baiduparams = CommonCache.copyrightControl.isListToBaidu(blockConfigItem);
                popupTextList = blockConfigItem.getPopupTextList();
                jumpModeList = blockConfigItem.getJumpModeList();
            }
        }

        // Jump modes "2" and "3" go to the external player whatever the popup text says; the
        // analytics event tells HomeActivity apart from other screens.
        if ("3".equals(jumpModeList) || "2".equals(jumpModeList)) {
            //走站外播放器
            Utils.gotoOutStationPlayerDirectly(context, tvid, "live");

            if (_context instanceof HomeActivity) {
                AnalyticsCore.getInstance().onEvent("yuntuh5_homepage_pingbi_click");
            } else {
                AnalyticsCore.getInstance().onEvent("yuntuh5_channellist_pingbi_click");

            }

        } else {


            // Non-empty popup text shows a confirm dialog: "yes" goes to Baidu with the captured
            // values and dismisses, and "no" only dismisses.
            if (!TextUtils.isEmpty(popupTextList)) {
                //有弹窗
                BlockPlayDialog blockPlayDialog = new BlockPlayDialog(context);
                // Local variables captured by the lambda must be effectively final, so the
                // reassigned values are copied first.
                final String finalConvert2baiduparams = convert2baiduparams;
                final String finalJumpModeList = jumpModeList;
                blockPlayDialog.setListener((view) -> {
                    switch (view.getId()) {
                        case R.id.yes:
                            Utils.gotoBaidu(context, finalConvert2baiduparams, finalJumpModeList, tvid, 1, "");
                            blockPlayDialog.dismiss();
                            break;
                        case R.id.no:
                            blockPlayDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                });

                blockPlayDialog.setContent(popupTextList);

                blockPlayDialog.show();

                AnalyticsCore.getInstance().onEvent(context, "player_goto_baidu", "弹框");
            } else {
                //无弹窗

                //该频道需要走站内播放器
                if (convert2baiduparams.equals("-1")) {

                    // A conversion value of "-1" opens the in-app player and is the only path that
                    // returns false. Otherwise a numeric jump mode above 3, such as "5", opens
                    // VersionUpdateActivity; a non-numeric mode throws from parseInt, and anything
                    // else goes straight to Baidu.
                    getInstance().jumpChannelNoBlock(context, tvid);
                    return false;
                } else if (!StringUtils.isBlank(jumpModeList) && Integer.parseInt(jumpModeList) > 3) {
                    //版本太低
                    context.startActivity(new Intent(context, VersionUpdateActivity.class));
                } else {

                    //站内新增百度
                    Utils.gotoBaidu(context, convert2baiduparams, jumpModeList, tvid, 1, "");

                    AnalyticsCore.getInstance().onEvent(context, "player_goto_baidu", "直接跳");
                }
            }
        }


        // Every route except the in-app one ends here by recording source help, and returns true
        // to signal that a block route handled the request.
        Utils.setGetSourceHelp(context, tvid, tvname);
        return true;
    }
    //endregion

}
