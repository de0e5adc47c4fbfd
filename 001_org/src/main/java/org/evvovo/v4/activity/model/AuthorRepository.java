/*
 * Sends follow, unfollow, approve and approve-cancel requests through Retrofit services, and turns
 * their results into EventBus change events. It also builds share dialogs for videos. The public
 * toggle methods first require a logged-in user; otherwise they open the login screen and stop.
 * Their boolean argument is the current state, so false sends the add request and true sends the
 * cancel request. Results are posted as EventMessageAuthorChange or EventMessageVideoChange with 1
 * for added and 2 for removed. share loads share data asynchronously and only then builds and
 * shows a ShareDialog, using one data source for live content and another for every other content
 * type.
 */
package org.evvovo.v4.activity.model;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Date;

import org.brisarex.main.mvvm.BaseRepository;
import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.network.NetworkHelper;
import org.brisarex.network.retrofit.ApiException;
import org.brisarex.yuntu.event.EventMessageAuthorChange;
import org.brisarex.yuntu.event.EventMessageVideoChange;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.bean.BaseResponse;
import org.evvovo.common.utils.AppUtils;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.feature.share.ShareHandlerCallback;
import org.evvovo.user.UserSp;
import org.evvovo.v3.Api;
import org.evvovo.v3.model.ServerConfigForShareGift;
import org.evvovo.v3.network.AsyncRespHandlerCallback;
import org.evvovo.v4.bean.BaseVideoInfo;
import org.evvovo.v4.bean.ShortShareEntity;
import org.evvovo.v4.dialog.ShareDialog;
import org.evvovo.v4.emum.ComplaintType;
import org.evvovo.v4.emum.VideoContentType;
import org.evvovo.v4.manager.JumpManager;
import org.evvovo.v4.service.ActivityService;
import org.evvovo.v4.service.NowTvNewService;
import org.evvovo.v4.service.UserService;
import org.evvovo.v5.dialog.ShareBonusDialog;
import org.greenrobot.eventbus.EventBus;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.player.PlayerUtils;

/**
 * Each call gets its service from NetworkHelper when it runs; the only field is isGetShareUrl.
 */
public class AuthorRepository extends BaseRepository {

    /**
     * Delegates with an empty nickname, so the analytics label for this follow ends with an empty
     * name part.
     */
    public void attentionToggle(String authorIds, boolean attend) {
        attentionToggle(authorIds, attend, "");
    }

    /**
     * attend is the current follow state: false follows authorIds and true unfollows them. A
     * logged-out user is sent to login with argument 4 and no request is made.
     */
    public void attentionToggle(String authorIds, boolean attend, String nickName) {
        if (!UserSp.getInstance().isLogin()) {
            JumpManager.getInstance().jumpLogin(ActivityUtils.getTopActivity(), 4);
            return;
        }
        if (!attend) {
            attention(authorIds, nickName);
        } else {
            attentionCancel(authorIds);
        }
    }

    /**
     * Same flow as the single-name overload, but nickName supplies one name for each
     * comma-separated id in authorIds, matched by position.
     */
    public void attentionToggle(String authorIds, boolean attend, String[] nickName) {
        if (!UserSp.getInstance().isLogin()) {
            JumpManager.getInstance().jumpLogin(ActivityUtils.getTopActivity(), 4);
            return;
        }
        if (!attend) {
            attention(authorIds, nickName);
        } else {
            attentionCancel(authorIds);
        }
    }

    /**
     * approve is the current state: false sends approve and true sends approveCancel, both with
     * type.getType(). Login is checked first, as in attentionToggle.
     */
    public void approveToggle(int videoId, VideoContentType type, boolean approve) {
        if (!UserSp.getInstance().isLogin()) {
            JumpManager.getInstance().jumpLogin(ActivityUtils.getTopActivity(), 4);
            return;
        }
        if (!approve) {
            approve(videoId, type.getType());
        } else {
            approveCancel(videoId, type.getType());
        }
    }

    /**
     * Follows several authors in one request. On success it logs one analytics event per id, then
     * posts a single EventMessageAuthorChange(1, authorIds) for the whole list and shows the
     * success toast.
     */
    private void attention(String authorIds, String[] nickName) {
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class).attention(authorIds)
                .subscribe(new RxObserver<BaseResponse>(null) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Ids and names are paired by index: for authorIds "7,9" and names
                        // {"a","b"}, events go out for 7:a and 9:b. nickName needs at least as
                        // many entries as there are ids, or the array access throws inside onNext.
                        String[] ids = authorIds.split(",");
                        int i = 0;
                        for (String id : ids) {
                            String name = nickName[i];
                            AnalyticsCore.getInstance().onEvent("focus_click", "分类id:" + id + ":" + name);
                            Log.e("attenmsg: ", "分类id:" + id + ":" + name);
                            i++;
                        }
                        EventBus.getDefault().post(new EventMessageAuthorChange(1, authorIds));
                        PlayerUtils.showFavSuccessToast("已关注，可在”我的“页面中查看");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first. An ApiException with code -120 then posts
                        // the same type-1 event as a success, so listeners show the author as
                        // followed; any other error posts nothing.
                        super.onError(e);
                        if (e instanceof ApiException) {
                            if (((ApiException) e).mApiCode == -120) {
                                Log.e("attenmsg: ", authorIds + " ll");
                                EventBus.getDefault().post(new EventMessageAuthorChange(1, authorIds));
                            }
                        }
                    }

                    @Override
                    public boolean hasToast() {
                        return false;
                    }
                });
    }

    /**
     * Single-name variant: it sends the whole authorIds string as one analytics label together
     * with nickName, without splitting it.
     */
    private void attention(String authorIds, String nickName) {
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class).attention(authorIds)
                .subscribe(new RxObserver<BaseResponse>(null) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        AnalyticsCore.getInstance().onEvent("focus_click", "分类id:" + authorIds + ":" + nickName);
                        Log.e("attenmsg: ", "分类id:" + authorIds + ":" + nickName);
                        EventBus.getDefault().post(new EventMessageAuthorChange(1, authorIds));
                        PlayerUtils.showFavSuccessToast("已关注，可在”我的“页面中查看");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException) {
                            if (((ApiException) e).mApiCode == -120) {
                                Log.e("attenmsg: ", authorIds + " ll");
                                EventBus.getDefault().post(new EventMessageAuthorChange(1, authorIds));
                            }
                        }
                    }

                    @Override
                    public boolean hasToast() {
                        return false;
                    }
                });
    }

    /**
     * Only success is handled here, by posting EventMessageAuthorChange with code 2. Failures go
     * to RxObserver's default onError and post no event.
     */
    private void attentionCancel(String authorIds) {
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class).attentionCancel(authorIds)
                .subscribe(new RxObserver<BaseResponse>(null) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        EventBus.getDefault().post(new EventMessageAuthorChange(2, authorIds));
                    }
                });
    }

    /**
     * On success it posts EventMessageVideoChange(1) with the id as a string. The favourite toast
     * appears only when type is 1, so other content types update without a toast.
     */
    private void approve(int videoId, int type) {
        NetworkHelper.getInstance().obtainRetrofitService(UserService.class).approve(videoId, type)
                .subscribe(new RxObserver<BaseResponse>(null) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        EventBus.getDefault().post(new EventMessageVideoChange(1, "" + videoId));
                        if (type == 1) {
                            PlayerUtils.showFavSuccessToast("已收藏，可在”我的“页面中查看");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException) {
                            // Code -120 is treated like success and posts the type-1 event,
                            // matching attention.
                            if (((ApiException) e).mApiCode == -120) {
                                EventBus.getDefault().post(new EventMessageVideoChange(1, "" + videoId));
                            }
                        }
                    }

                    @Override
                    public boolean hasToast() {
                        return false;
                    }
                });
    }

    /**
     * Posts the type-2 video event on success only; errors fall to the default RxObserver
     * handling.
     */
    private void approveCancel(int videoId, int type) {
        NetworkHelper.getInstance().obtainRetrofitService(UserService.class).approveCancel(videoId, type)
                .subscribe(new RxObserver<BaseResponse>(null) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        EventBus.getDefault().post(new EventMessageVideoChange(2, "" + videoId));
                    }
                });
    }

    /**
     * Set to true when share starts and reset only by the live-content callback, so after a
     * non-live share it stays true.
     */
    boolean isGetShareUrl;

    /**
     * Both branches request share data first and build the dialog only in the response callback,
     * so nothing is shown if no response arrives. Live content goes through Api.getShareInfo and
     * gets a raw JSON string; other types use ActivityService.getShareData and get a typed
     * ShortShareEntity.
     */
    public void share(Context context, BaseVideoInfo videoInfo) {
        isGetShareUrl = true;
        if (VideoContentType.live == videoInfo.contentType) {
            //首先获取分享数据
            AsyncRespHandlerCallback callback = new AsyncRespHandlerCallback() {
                @Override
                public void call(String... strings) {
                    isGetShareUrl = false;
                    try {
                        // Expects strings[0] to be JSON with a data object. A parse failure or a
                        // missing data object throws into the catch below, which shows a network
                        // toast instead of the dialog.
                        com.alibaba.fastjson2.JSONObject re = (com.alibaba.fastjson2.JSONObject) JSON.parse(strings[0]);
                        com.alibaba.fastjson2.JSONObject da = re.getJSONObject("data");
                        String shareUrl = da.getString("shareUrl");
                        String wxIcon = ServerConfigForShareGift.getConfig().getShare_gift_img_url();
                        // The URL falls back in order: the response's shareUrl, then the
                        // share-gift config URL, then a fixed default, so the link never starts
                        // from a blank base.
                        if (StringUtils.isBlank(shareUrl)) {
                            shareUrl = ServerConfigForShareGift.getConfig().getShare_gift_url();
                        }
                        if (StringUtils.isBlank(shareUrl)) {
                            shareUrl = "http://www.app.example/m/android.html";
                        }
                        if (StringUtils.isBlank(wxIcon)) {
                            wxIcon = videoInfo.coverUrl;
                        }
                        // Appends the current time in milliseconds as a query parameter, so each
                        // shared link differs. The base URL is expected to have no query string of
                        // its own, because "?" is added directly.
                        String link = shareUrl + "?time=" + (new Date()).getTime();
                        String appName = AppUtils.getAppName();
                        String roomImage = videoInfo.coverUrl;
                        String roomName = videoInfo.tvName;
                        String title = videoInfo.title;
                        // Two texts are built from the app name, channel name and title;
                        // messages[0] and messages[1] become the second and third arguments of
                        // setShareData.
                        String[] messages = new String[2];
                        messages[0] = appName + "这会儿正在直播「" + title + "」大家快来一起看吧，更多直播尽在" + appName + "！";
                        messages[1] = "来" + appName + "可以收看" + roomName + "「" + title + "」直播，更多直播尽在" + appName + "！";
                        ShareDialog shareDialog = new ShareDialog();
                        shareDialog.setNeedPlayIcon(true);
                        shareDialog.setShareData(roomImage, messages[0], messages[1], link);
                        // Complaints from live shares use ComplaintType.CHANNEL with the content
                        // id as text. If getAuthorInfo() returns null, the resulting exception is
                        // caught and the toast is shown instead.
                        shareDialog.setComplaintData(videoInfo.contentId + "", videoInfo.title, videoInfo.getAuthorInfo().nickname, ComplaintType.CHANNEL);
                        shareDialog.setShareListener(new ShareHandlerCallback() {
                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                super.onResult(platform);
                                AnalyticsCore.getInstance().onEvent(ActivityUtils.getTopActivity(), "player_share", "频道分享");
                                Logger.e("分享成功");
                            }

                            @Override
                            public void getYunBiCall(int yunBi) {
                                AnalyticsCore.getInstance().onEvent(ActivityUtils.getTopActivity(),
                                        "play_share_popshow", Utils.isLandscape(ActivityUtils.getTopActivity()) ? "横屏分享成功弹出" : "竖屏分享成功弹出");
                                if (yunBi == 5) {
                                    return;
                                }
                                if (!AdsHelper.isBlockAds()) {
                                    new ShareBonusDialog(ActivityUtils.getTopActivity(), false, () -> {
                                        Utils.showDialogForRedPackt(ActivityUtils.getTopActivity(), yunBi, 20, null);
                                    }).showPopupWindow();
                                }
                            }
                        });
                        // Live shares pass 8 to setGainYb; the non-live branch passes 12 for small
                        // videos and 15 for other types.
                        shareDialog.setGainYb(true, 8);
                        // Uses the given context first and the top activity second. If neither is
                        // a FragmentActivity, the dialog is built but never shown.
                        if (context instanceof FragmentActivity) {
                            shareDialog.show((FragmentActivity) context);
                        } else if (ActivityUtils.getTopActivity() instanceof FragmentActivity) {
                            shareDialog.show((FragmentActivity) ActivityUtils.getTopActivity());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort("当前网络不稳定，请稍后再试");
                    }
                }
            };
            Api.getShareInfo(context, videoInfo.contentId, callback, null);

        } else {
            // Here RxObserver receives the context, while the follow and approve calls pass null.
            NetworkHelper.getInstance().obtainRetrofitService(ActivityService.class)
                    .getShareData(videoInfo.contentId, videoInfo.contentType.getType())
                    .subscribe(new RxObserver<ShortShareEntity>(context) {
                        @Override
                        public void onNext(ShortShareEntity shortShareEntity) {
                            String roomImage = videoInfo.coverUrl;
                            // shortShareEntity.data must be present. The video title is used as
                            // the message and the server config slogan as the description, instead
                            // of the two generated texts of the live branch.
                            String shareUrl = shortShareEntity.data.shareUrl;
                            String title = videoInfo.title;
                            String desc = CommonCache.serverConfig.short_video_share_slogan;
                            ShareDialog shareDialog = new ShareDialog();
                            shareDialog.setNeedPlayIcon(true);

                            shareDialog.setShareData(roomImage, title, desc, shareUrl);
                            // Complaints from non-live shares use ComplaintType.VIDEO.
                            shareDialog.setComplaintData(videoInfo.contentId + "", videoInfo.title, videoInfo.getAuthorInfo().nickname, ComplaintType.VIDEO);
                            shareDialog.setShareListener(new ShareHandlerCallback() {
                                @Override
                                public void onResult(SHARE_MEDIA platform) {
                                    super.onResult(platform);
                                    // small_video logs small_share; every other non-live type logs
                                    // short_share.
                                    if (VideoContentType.small_video == videoInfo.contentType) {
                                        AnalyticsCore.getInstance().onEvent(ActivityUtils.getTopActivity(), "small_share", "小视频分享");
                                    } else {
                                        AnalyticsCore.getInstance().onEvent(ActivityUtils.getTopActivity(), "short_share", "短视频分享");
                                    }
                                    Logger.e("分享成功");
                                }

                                @Override
                                public void getYunBiCall(int yunBi) {
                                    if (VideoContentType.small_video == videoInfo.contentType) {
                                        AnalyticsCore.getInstance().onEvent(ActivityUtils.getTopActivity(), "small_share_popshow", "分享成功弹出");
                                    } else {
                                        AnalyticsCore.getInstance().onEvent(ActivityUtils.getTopActivity(), "short_share_popshow", "分享成功弹出");
                                    }

                                    // Same reward rule as the live branch: 5 ends after the
                                    // analytics call, and any other value may show the bonus
                                    // dialog.
                                    if (yunBi == 5) {
                                        return;
                                    }
                                    if (!AdsHelper.isBlockAds()) {
                                        new ShareBonusDialog(ActivityUtils.getTopActivity(), false, () -> {
                                            Utils.showDialogForRedPackt(ActivityUtils.getTopActivity(), yunBi, 20, null);
                                        }).showPopupWindow();
                                    }
                                }
                            });
                            shareDialog.setGainYb(true, VideoContentType.small_video == videoInfo.contentType ? 12 : 15);
                            if (context instanceof FragmentActivity) {
                                shareDialog.show((FragmentActivity) context);
                            } else if (ActivityUtils.getTopActivity() instanceof FragmentActivity) {
                                shareDialog.show((FragmentActivity) ActivityUtils.getTopActivity());
                            }
                        }
                    });
        }
    }
}
