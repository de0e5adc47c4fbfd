package org.evvovo.v3.activity.scheme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.ActivityUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import org.brisarex.yuntu.event.EventMessageSwitchMainTab;
import org.evvovo.activity.BaseActivity;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.common.utils.ToastUtils;
import org.evvovo.enums.MainTabType;
import org.evvovo.fungolive.R;
import org.evvovo.v3.activity.SpecialChannelListActivity;
import org.evvovo.v3.activity.VersionUpdateActivity;
import org.evvovo.v3.activity.tabmain.Bean.DownloadAppBean;
import org.evvovo.v3.activity.tabmain.event.ShowDownloadAppDialogEvent;
import org.evvovo.v3.thirdParty.sdbox.CLAUtils;
import org.evvovo.v4.bean.VideoLiveEntity;
import org.evvovo.v4.manager.JumpManager;
import org.evvovo.v5.activity.source.HomeActivity;
import org.evvovo.v5.activity.source.SourceDramaCategoryActivity;
import org.evvovo.v5.activity.source.SourceDramaPlayerActivity;
import org.greenrobot.eventbus.EventBus;
import org.melvetor.danmaku.activity.MoreActivity;
import org.melvetor.danmaku.activity.SplashActivity;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Utils;

/**
 * for app link / wx scheme / deep link
 */
public class SchemeActivity extends BaseActivity {
    /**
     * Query parameter read by the player branch to get the video id.
     */
    private static final String KEY_TVID = "sdtvid";
    public static String SCHEME_AUTHORITY = "sport";//xxx://xxx/xxx?xxxx
    public static final String DOMAIN_PLAYER = "player";
    public static String SCHEME_CUSTOM = "custom";
    public static String SCHEME_LIVEROOM = "liveroom";
    public static String SCHEME_LIVEROOMS = "liverooms";
    public static String SCHEME_LIVEROOM_LIST = "liveroomlist";
    public static String SCHEME_CUSTOMLIST = "customlist";
    public static String SCHEME_KTVROOM = "ktvroom";
    public static String SCHEME_SHORTVIDEO = "shortvideo";
    public static String SCHEME_SMALL_VIDEO = "smallvideo";
    public static String SCHEME_OPEN_LOGIN = "login";

    public static String SCHEME_OPEN_SHORTVIDEO_LIST = "shortvideoList";
    public static String SCHEME_OPEN_HotChannel_LIST = "hotChannelList";
    public static String SCHEME_OPEN_AuthorZone = "authorZone";
    public static String SCHEME_EVENTBUS_TABMAIN_SELECT = "eventTabMainSelect";
    public static String SCHEME_OPENURL_INAPP = "openUrlInApp";
    public static String SCHEME_OPENURL_BROWSER = "openUrlInBrowser";
    public static String SCHEME_OPEN_SPLASH = "openSplash";
    public static String SCHEME_JUMP_MISSION = "goMission";

    public static String SCHEME_LOTTERY = "lottery";//乐透
    public static String SCHEME_LOOKBACK = "lookback";//回看

    //微信小程序跳转
    public static String SCHEME_WXSCENE = "jumpwxmp";
    //打开VIP开通界面
    public static String SCHEME_OPEN_VIP = "vip";
    //打开恋播界面
    public static String SCHEME_OPEN_LOVESHOW = "openLoveshow";
    public static String SCHEME_CUSTOMSIXCODE = "customSixCode";

    //APP下载
    public static String SCHEME_APP_DOWNLOAD = "appDownload";
    public static String SCHEME_JUMP_TO_STV_FILTER = "jumpToStvFilter";
    public static String SCHEME_JUMP_TO_MEDIA_PLAYER = "jumpToMediaPlayer";

    /**
     * Only the player branch sets this value; every other path logs it as 0, because it starts at
     * 0 and is reset after each dispatch.
     */
    private int sdboxTvid = 0;

    public static void start(Context context, Uri uri) {
        try {
            String url = uri.toString();
            if (url.startsWith("loveshow://")) {
                return;
            }
            if (url.startsWith("evvovo://")) {
                String s = context.getResources().getString(R.string.scheme2);
                url = url.replaceFirst("evvovo", s);
            }

            Uri data = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, data);
            // FLAG_ACTIVITY_NEW_TASK lets start be called with a Context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before super.onCreate and setContentView, which the
        // framework requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
        View view = findViewById(R.id.body);
        view.setOnClickListener(v -> finish());
        // Any screens started during dispatch are already launched before finish() closes this
        // transparent activity.
        dispatchScheme();
        finish();
    }

    public void dispatchScheme() {

        // 获取到scheme启动时携带的数据Uri
        Uri data = getIntent().getData();
        // When there is no Uri, the channel jump runs and the method returns early, so no
        // analytics event is sent.
        if (data != null) {
            Logger.e("SchemeActivity intent data: " + data.toString());
        } else {
            //没有数据时走首页的逻辑跳转
            JumpManager.getInstance().jumpChannelNoBlock(this, 43);
            return;
        }
        // getAuthority() returns the host together with any port or user info, so "player:80"
        // matches no branch and falls through to the update screen.
        String scheme = data.getAuthority();

        if (DOMAIN_PLAYER.equals(scheme)) {
            // 传入该字段时播放对应的视频
            String tvid = data.getQueryParameter(KEY_TVID);
            // A positive sdtvid opens that video directly. Only when it is missing or not positive
            // do channelId and jumpType decide what happens.
            sdboxTvid = StringUtils.parseInt(tvid);
            int channelTpye = StringUtils.parseInt(data.getQueryParameter("channelType")).intValue();
            if (sdboxTvid > 0) {
                VideoLiveEntity videoLiveEntity = new VideoLiveEntity(sdboxTvid);
                JumpManager.getInstance().jumpPlay(this, videoLiveEntity);
            } else {
                int channelId = StringUtils.parseInt(data.getQueryParameter("channelId"));
                String jumpType = data.getQueryParameter("jumpType");
                //点播
                if ("db".equals(jumpType)) {
                    // For "db", cateId stays 0 when it is missing or not numeric, and toComment
                    // counts as true only when it equals "1".
                    int cateId = 0;
                    try {
                        cateId = Integer.parseInt(data.getQueryParameter("cateId"));
                    } catch (Exception e) {

                    }
                    String toComment = data.getQueryParameter("toComment");
                    JumpManager.getInstance().jumpShortVideoPlay(this, "1".equals(toComment), "", cateId, channelId + "", "");
                }
                // 直播和录播
                else if ("lb".equals(jumpType) || "zb".equals(jumpType) || "hk".equals(jumpType)) {
                    VideoLiveEntity videoLiveEntity = new VideoLiveEntity(channelId);
                    JumpManager.getInstance().jumpPlay(this, videoLiveEntity);
                } else if ("lb_zt".equals(jumpType)) {
                    String tag = data.getQueryParameter("tag");
                    String category = data.getQueryParameter("category");
                    Intent intent = new Intent(this, SpecialChannelListActivity.class);
                    intent.putExtra("tag", tag);
                    intent.putExtra("category", category);
                    startActivity(intent);
                }
            }
        } else if (SCHEME_CUSTOM.equals(scheme) || SCHEME_AUTHORITY.equals(scheme)) {
            // 不做处理
        } else if (SCHEME_WXSCENE.equals(scheme)) {

            // Without WeChat installed, a toast is shown and the method returns before the
            // analytics step.
            if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                ToastUtils.showTextToast(this, "您没有安装微信", 0);
                return;
            }

            String id = data.getQueryParameter("id");
            String path = data.getQueryParameter("path");
            Utils.wXLaunchMiniProgram(this, id, path);

        } else if (SCHEME_KTVROOM.equals(scheme)
                || SCHEME_LIVEROOM.equals(scheme)
                || SCHEME_LIVEROOMS.equals(scheme)
                || SCHEME_LIVEROOM_LIST.equals(scheme)
                || SCHEME_CUSTOMLIST.equals(scheme)
                || SCHEME_CUSTOMSIXCODE.equals(scheme)
                ) {
            // 不做处理
        } else if (SCHEME_SHORTVIDEO.equals(scheme)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            String from = data.getQueryParameter("from");
            // from falls back to "fromShortVideoScheme" when it is empty.
            if (StringUtils.isEmpty(from)) {
                from = "fromShortVideoScheme";
            }
            int vid;
            boolean topComArea = false;
            // topComArea is parsed first, and parseBoolean never throws, so it keeps its value
            // even when vid fails. In that case vid becomes -1. topComArea is true only for "true"
            // in any letter case.
            try {
                topComArea = Boolean.parseBoolean(data.getQueryParameter("topComArea"));
                vid = Integer.parseInt(data.getQueryParameter("vid"));
            } catch (Exception e) {
                e.printStackTrace();
                vid = -1;
            }
            bundle.putString("bundlekey", from);
            bundle.putString("videoId", vid + "");
            bundle.putBoolean("topComArea", topComArea);
            intent.putExtra("player_bundle", bundle);
            // The bundle is used only when the main activity is not running, in which case the
            // splash screen opens with isFromScheme. Otherwise this branch starts nothing.
            if (!CommonCache.isMainActivityRunning) {
                intent.setClass(this, SplashActivity.class);
                intent.putExtra("isFromScheme", true);
                startActivity(intent);

            }
        } else if (SCHEME_OPEN_SHORTVIDEO_LIST.equals(scheme)
                || SCHEME_OPEN_HotChannel_LIST.equals(scheme)) {
            // 不做处理
        } else if (SCHEME_OPEN_AuthorZone.equals(scheme)) {
            String uid = data.getQueryParameter("uid");
            JumpManager.getInstance().jumpPersonInfo(this, uid);
        } else if (SCHEME_EVENTBUS_TABMAIN_SELECT.equals(scheme)) {
            String tag = data.getQueryParameter("tag");
            // A tag takes precedence and is looked up by enum constant name; an unknown name is
            // caught and printed. Without a tag, position defaults to "0", and only a
            // NumberFormatException from parsing it is caught here.
            if (!TextUtils.isEmpty(tag)) {
                try {
                    MainTabType type = MainTabType.valueOf(tag);
                    EventBus.getDefault().post(new EventMessageSwitchMainTab(type, "Scheme"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                String position = data.getQueryParameter("position");
                if (TextUtils.isEmpty(position)) {
                    position = "0";
                }
                try {
                    EventBus.getDefault().post(new EventMessageSwitchMainTab(MainTabType.valueOf(Integer.parseInt(position)), "Scheme"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if (SCHEME_OPENURL_INAPP.equals(scheme)) {
            String url = data.getQueryParameter("url");
            String title = data.getQueryParameter("title");
            String content = data.getQueryParameter("content");
            String iconUrl = data.getQueryParameter("iconUrl");
            String share = data.getQueryParameter("share");
            //param are url $,$ title $,$ context $,$ iconurl $,$ need share(1 or 0)
            MoreActivity.start(SchemeActivity.this, title, content, url, iconUrl, "1".equals(share), "scheme");
        } else if (SCHEME_OPENURL_BROWSER.equals(scheme)) {
            String url = data.getQueryParameter("url");
            // An empty or missing url opens nothing; otherwise the system chooses the app that
            // views it.
            if (!TextUtils.isEmpty(url)) {
                Uri _uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, _uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else if (SCHEME_JUMP_MISSION.equals(scheme)) {
            // 不做处理
        } else if (SCHEME_OPEN_SPLASH.equals(scheme)) {
            Intent intent = new Intent();
            // If the main activity is running, HomeActivity is brought forward with CLEAR_TOP.
            // Otherwise the splash screen starts.
            if (CommonCache.isMainActivityRunning) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(this, HomeActivity.class);
                startActivity(intent);
            } else {
                intent.setClass(this, SplashActivity.class);

                startActivity(intent);
            }
        } else if (SCHEME_OPEN_LOGIN.equals(scheme)) {
            List<Activity> list = ActivityUtils.getActivityList();
            // Login opens on the entry at size minus 2 in the activity list; with fewer than two
            // activities, nothing happens.
            if (list != null && list.size() >= 2) {
                Activity activity = list.get(list.size() - 2);
                JumpManager.getInstance().jumpLogin(activity, 9);
            }
        } else if (SCHEME_OPEN_VIP.equals(scheme) || SCHEME_OPEN_LOVESHOW.equals(scheme)) {
            // 不做处理
        } else if (SCHEME_APP_DOWNLOAD.equals(scheme)) {
            String id = data.getQueryParameter("id");
            String position = data.getQueryParameter("position");
            // A missing id and the literal text "null" are both treated as empty, so no dialog
            // event is posted. position is passed on even when it is null.
            if (id == null || "null".equals(id)) {
                id = "";
            }
            if (!TextUtils.isEmpty(id)) {
                DownloadAppBean downloadAppInfo = new DownloadAppBean(id, position);
                LiveEventBus.get(ShowDownloadAppDialogEvent.class).post(new ShowDownloadAppDialogEvent(downloadAppInfo));
            }
        } else if (SCHEME_LOTTERY.equals(scheme) || SCHEME_LOOKBACK.equals(scheme)) {
            // 不做处理
        } else if (SCHEME_JUMP_TO_STV_FILTER.equals(scheme)) {
            String year = data.getQueryParameter("year");
            String area = data.getQueryParameter("area");
            String cate = data.getQueryParameter("cate");
            String order = data.getQueryParameter("order");
            Intent intent = new Intent(this, SourceDramaCategoryActivity.class);
            intent.putExtra("year", year);
            intent.putExtra("area", area);
            intent.putExtra("cate", cate);
            intent.putExtra("order", order);
            startActivity(intent);
        } else if (SCHEME_JUMP_TO_MEDIA_PLAYER.equals(scheme)) {
            Intent intent = new Intent(this, SourceDramaPlayerActivity.class);
            String mediaId = data.getQueryParameter("mediaId");
            String mediaItemId = data.getQueryParameter("mediaItemId");
            // needHorizontal defaults to false when absent; getBooleanQueryParameter reads "false"
            // and "0" as false and any other value as true.
            boolean needHorizontal = data.getBooleanQueryParameter("needHorizontal", false);
            intent.putExtra("mediaId", mediaId);
            intent.putExtra("mediaItemId", mediaItemId);
            intent.putExtra("needHorizontal", needHorizontal);
            startActivity(intent);
        } else {
            //版本升级
            startUpdateActivity(this);
        }

        // Logged only when CLAUtils.isInCLA is true. The reset afterwards stops a video id from
        // carrying into the next dispatch.
        if (CLAUtils.isInCLA(this)) {
            AnalyticsCore.getInstance().onEvent(this, "success_play_total", "tvid: " + sdboxTvid);
        }
        sdboxTvid = 0;
    }

    private static void startUpdateActivity(Context context) {
        Intent intent = new Intent(context, VersionUpdateActivity.class);
        context.startActivity(intent);
    }
}
