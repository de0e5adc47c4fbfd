/*
 * Turns each app feature request into one HTTP call through HttpUtil.Builder. Each method picks an
 * endpoint URL, usually from ServiceHostApiManager, attaches the caller's callbacks and adds query
 * or form parameters. It then signs the request and fires it with get(), or with postFrom() for
 * form posts. The class keeps no state of its own; user, device, channel and push-token values are
 * read from shared singletons (UserSp, DeviceUtils, Utils, CommonCache) at the moment of each
 * call, so a request reflects whatever they hold then. Signing comes in four forms: signParams for
 * most query calls, signPost after setPostBody for form posts, signA8Params for the sports
 * endpoints, and a hand-built time sign in the one method that uses neither helper.
 */
package org.evvovo.v3;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.evvovo.common.utils.Base64;
import org.evvovo.common.utils.DeviceUtils;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.common.utils.SignUtils;
import org.evvovo.network.host.ServiceHostApiManager;
import org.evvovo.network.host.ServiceHostManager;
import org.evvovo.user.UserSp;
import org.evvovo.v3.network.AsyncRespHandlerCallback;
import org.evvovo.v3.network.HttpUtil;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.Utils;

/**
 * Only static methods and no fields, so there is nothing to create or initialise first. Every
 * method returns void, so response data can only reach the caller through the success, failure or
 * finish callbacks handed to the builder.
 */
public class Api {
    /**
     * Sends page under the key index, keyword under q and type under stype, with pageSize always
     * "10". Page is passed through as given, so the caller decides whether counting starts at 0 or
     * 1. There is no null-context guard here; context goes straight into the builder.
     */
    public static void getSearchData(Context context, String keyword, String type, String page, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getSearchApi());
        builder.successCallback(successCallback)
                .failureCallback( failureCallback)
                .signParams()
                .addParams( "index", page)
                .addParams( "pageSize", "10")
                .addParams( "q", keyword)
                .addParams( "stype", type);
        builder.build().get();
    }

    /**
     * Sends only what signParams adds, with no extra parameters. Like the other search and home
     * methods at the top, it has no null-context guard.
     */
    public static void getSearchBlock(Context context, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getSearchBlockApi());
        builder.successCallback(successCallback)
                .failureCallback( failureCallback)
                .signParams();
        builder.build().get();
    }

    /**
     * isFirst is derived from pageNum rather than passed in. pageNum 0 gives isFirst "Y" and
     * pageNum "0", while pageNum 2 gives isFirst "N" and pageNum "2", so the first page is counted
     * from zero.
     */
    public static void getHomeShortVideo(Context context, int pageNum, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getHomeShortRecomendApi());
        builder.successCallback(successCallback)
                .failureCallback( failureCallback)
                .signParams()
                .addParams( "isFirst", (pageNum == 0) ? "Y" : "N")
                .addParams( "pageNum", pageNum + "");
        builder.build().get();
    }

    /**
     * Unlike getHomeShortVideo, the caller supplies isFirst directly, so it is not tied to
     * pageNum. cateId and pageNum are sent as decimal text, for example cateId 5 becomes "5".
     */
    public static void getHomeShortVideoMoreList(Context context, String isFirst, int pageNum, int cateId,
                                                 AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getHomeShortRecomendMoreListApi());
        builder.successCallback(successCallback)
                .failureCallback( failureCallback)
                .signParams()
                .addParams( "isFirst", isFirst)
                .addParams( "cateId", cateId + "")
                .addParams( "pageNum", pageNum + "");
        builder.build().get();
    }

    /**
     * Title and source are always sent, as tvName and sourceUrl. The optional keys below are added
     * only when their conditions hold, so the same call can produce requests of different shapes.
     */
    public static void getShareQrCode(Context context, String title, String source, int tvId, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getShareQrcodeApi());
        builder.successCallback(successCallback)
                .failureCallback( failureCallback)
                .signParams()
                .addParams( "tvName", title)
                .addParams( "sourceUrl", source);
        PrefsUtils.getPrefs(context);
        // Nickname and avatar are added only for a logged-in user and are read from the UserSp
        // entity at call time. A guest request carries neither key.
        if (UserSp.getInstance().isLogin()) {
            String nick = UserSp.getInstance().getEntity().getNickname();
            String avator = UserSp.getInstance().getEntity().getAvatar();
            builder.addParams( "nick", nick).addParams( "avatar", avator);
        }
        // The key here is lowercase tvid, unlike tvId in getShareInfo. It is added only for a
        // positive id, so 0 or a negative value leaves the key out entirely rather than sending
        // "0".
        if (tvId > 0) {
            builder.addParams( "tvid", tvId + "");
        }
        builder.build().get();
    }

    /**
     * tvId is sent as decimal text. Unlike getShareQrCode, nothing here depends on login state.
     */
    public static void getShareInfo(Context context, int tvId, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getShareInfoApi());
        builder.successCallback(successCallback)
                .failureCallback( failureCallback)
                .signParams()
                .addParams( "tvId", tvId + "");
        builder.build().get();
    }

    /**
     * 片源帮助
     */
    public static void getSourceHelp(Context context, int tvId, String backContent, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        // On a null context the method logs and returns without sending anything and without
        // invoking either callback, so a caller waiting for a callback gets none. Most methods
        // from here on repeat this guard.
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        Logger.e("Api getSourceHelp tvId =" + tvId);
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getSourceHelpApi());
        builder.successCallback(successCallback)
                .failureCallback( failureCallback)
                .signParams()
                .addParams( "tvId", tvId + "")
                .addParams( "backContent", backContent)
                .addParams( "isLogin", UserSp.getInstance().isLogin() ? "Y" : "N");
        builder.build().get();
    }

    /**
     * 站内信列表接口
     */
    public static void getUserPrivateMessage(Context context, int start, int end, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        // start and end are sent as decimal text exactly as given. The code does not check that
        // start is below end or that either is non-negative.
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getUserMessageApi());
        builder.successCallback(successCallback)
                .failureCallback( failureCallback)
                .signParams()
                .addParams( "start", start + "")
                .addParams( "end", end + "");
        builder.build().get();
    }

    /**
     * A single int is sent under the key id as decimal text. The same endpoint is reused by
     * markComStatus with a string id plus device and user parameters.
     */
    public static void markReadMessage(Context context, int msgIds, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getMessageMarkReadApi());
        builder.successCallback(successCallback)
                .failureCallback( failureCallback)
                .signParams()
                .addParams( "id", msgIds + "");
        builder.build().get();
    }

    /**
     * This is the only method that builds its own signature instead of calling signParams. The
     * signature comes from SignUtils.getTimeSign over a fixed key string and the same time value
     * that is sent as time, so the two values must come from this one getCurrentTime call.
     */
    public static void getWroldCupMessage(Context context, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        try {
            int time = SignUtils.getCurrentTime();
            String sign = SignUtils.getTimeSign("fungoa8sport", time);
            // SimpleDateFormat uses the device's default time zone, so date is the local calendar
            // day. It is written as a four-digit year and a zero-padded two-digit month and day,
            // joined by hyphens.
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String date = sDateFormat.format(new Date());
            // platform and leagueId are fixed literals sent on every call. No device or user id is
            // added here.
            HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getWorldCupMessageApi());
            builder.successCallback(successCallback)
                    .failureCallback( failureCallback)
                    .addParams( "sign", sign)
                    .addParams( "platform", "yuntu")
                    .addParams( "time", time + "")
                    .addParams( "leagueId", "110")
                    .addParams( "date", date);
            builder.build().get();
        } catch (Exception e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 多片源帮助
     */
    public static void getSubSourceHelp(Context context, int tvId, String videoId, String content, String backContent,
                                        AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        // Same null-context guard as getSourceHelp: it logs and returns with no callback.
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        Logger.e("Api getSubSourceHelp tvId =" + tvId);
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getSubSourceHelpApi());
        // videoId goes out under the key id, and content and backContent are both sent. Null
        // strings are handed to addParams as they are, with no check here.
        builder.successCallback(successCallback)
                .failureCallback( failureCallback)
                .signParams()
                .addParams( "tvId", tvId + "")
                .addParams( "content", content)
                .addParams( "backContent", backContent)
                .addParams( "id", videoId);
        builder.build().get();
    }

    /**
     * Only type is added, as decimal text. In this chain the callbacks are set after the
     * parameters, but each setter is still applied before build() and get().
     */
    public static void getSmallTabList(Context context, int type, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getShortVideoTabApi());
        builder.signParams().addParams("type", type + "")
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * Asks the server to send a verification code to phone_number. checkAuthorCode later sends the
     * same phone_number together with the received code as valid_number.
     */
    public static void getAuthorCode(Context context, String phone_number, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getAuthorCode());
        builder.signParams()
                .addParams("phone_number", phone_number)
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * apppn, creaCode and phone_number are sent exactly as given, with no format check on the
     * phone number.
     */
    public static void getClearUserSmsCode(Context context, String apppn, String creaCode, String phone_number,
            AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getClearUserSmsCodeApi());
        builder.signParams()
                .addParams("apppn", apppn)
                .addParams("creaCode", creaCode)
                .addParams("phone_number", phone_number)
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * userId comes from the caller rather than from UserSp, unlike the comment and DIY methods
     * further down.
     */
    public static void upLoadUrReason(Context context, String userId, String reason,
            AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getUploadUserClearReasonApi());
        builder.signParams()
                .addParams("userId", userId)
                .addParams("reason", reason)
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * Only what signParams adds is sent; no user id or device id is added explicitly.
     */
    public static void getUserDiyPushStatus(Context context, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getUserDiyPushStautusApi());
        builder.signParams()
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * userId, phone number and verification code are all supplied by the caller. The code goes out
     * as valid_number, the same key that checkAuthorCode and register use for it.
     */
    public static void clearUserAccount(Context context, String userId, String phone_number, String valid_number,
                                        AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getClearUserApi());
        builder.signParams()
                .addParams("userId", userId)
                .addParams("phone_number", phone_number)
                .addParams("valid_number", valid_number)
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * loadTask and loadOldTask send the same request shape, only signing parameters, and differ
     * only in the endpoint ServiceHostApiManager returns.
     */
    public static void loadTask(Context context, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.loadTask());
        builder.signParams()
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * The request is identical to loadTask, sent to the loadOldTask() endpoint.
     */
    public static void loadOldTask(Context context, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.loadOldTask());
        builder.signParams()
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * The second callback is registered with finishCallback rather than failureCallback, so no
     * failure callback is set on this request. When finish fires is up to HttpUtil.
     */
    public static void loadTodyGain(Context context, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback finishCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.loadTodyGain());
        builder.signParams()
                .successCallback(successCallback)
                .finishCallback(finishCallback).build().get();
    }

    /**
     * The entered code goes out as valid_number next to phone_number, matching the keys that
     * register and clearUserAccount use.
     */
    public static void checkAuthorCode(Context context, String phone_number, String code, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.checkAuthorCode());
        builder.signParams()
                .addParams("phone_number", phone_number)
                .addParams("valid_number", code)
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * The username argument is sent under the key phone_number and code under valid_number. source
     * is always "android", and channel is read from Utils.getChannel() just before the builder is
     * created.
     */
    public static void register(Context context, String username, String password, String code, AsyncRespHandlerCallback successCallback,
                                AsyncRespHandlerCallback failureCallback) {
        // Only the log text differs from the other guards; the behaviour is the same early return
        // with no callback.
        if (context == null) {
            Logger.e("mContext == null");
            return;
        }
        String getChannel = Utils.getChannel();
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.register());
        builder.signParams()
                .addParams( "phone_number", username)
                .addParams( "valid_number", code)
                .addParams( "password", password)
                .addParams( "source", "android")
                .addParams( "channel", getChannel)
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * All four profile fields are sent on every call, even when only one has changed. They are
     * added in a different order from the parameters (nickname, sex, birthYear, avatar), so match
     * names, not positions, when editing callers.
     */
    public static void updateUserInfo(Context context, String avatar, String nickname, String birthYear, String sex,
                                      AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("mContext == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.updateUserInfo());
        builder.signParams()
                .addParams( "nickname", nickname)
                .addParams( "sex", sex)
                .addParams( "birthYear", birthYear)
                .addParams( "avatar", avatar)
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * vid is the only parameter besides the signing ones.
     */
    public static void getShortPlayBottomShortVideoList(Context context, String vid,
            AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getShortPlayBottomRecommend());
        builder.signParams()
                .addParams("vid", vid)
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * Sends the full set type, cateId, pageNum and isFirst. getSmallRecommendVideo uses the same
     * endpoint with only pageNum and type.
     */
    public static void getSmallVideoList(Context context, String isFirst, int type, int cateId, int pageNum,
                                         AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getSmallRecomendApi());
        builder.signParams().addParams( "type", type + "")
                .addParams( "cateId", cateId + "")
                .addParams( "pageNum", pageNum + "")
                .addParams( "isFirst", isFirst)
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * @param isFavorite 是否是收藏
     */
    public static void setSmallVideoFavorite(Context context, int type, boolean isFavorite, String videoId,
                                             AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        // The endpoint is chosen by isFavorite: true uses the collect URL and false the cancel
        // URL. Both requests carry the same id and type keys, so the URL is the only thing that
        // differs between them.
        String api;
        if (isFavorite) {
            api = ServiceHostApiManager.setSmallVideoCollect();
        } else {
            api = ServiceHostApiManager.cancelSmallVideoCollect();
        }

        HttpUtil.Builder builder = new HttpUtil.Builder(context, api);
        builder.signParams().addParams( "id", videoId)
                .addParams( "type", type + "")
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * This is a form POST. The caller's map becomes the body through setPostBody before signPost
     * is called, the same order every POST method in this class uses, and postFrom sends it.
     */
    public static void shortVideoComAdd(Context context, Map<String, Object> params,
                                        AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {

        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getShortVideoCommentAddApi());
        builder.setPostBody(params)
                .signPost()
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().postFrom();
    }

    /**
     * originId is prefixed with "svod", so 42 is sent as "svod42". getA8ComList uses the same
     * comment-list endpoint with the prefix "a8d", so the prefix is what separates the two uses in
     * the request.
     */
    public static void getShortVideoComList(Context context, int originId, int pageIndex, int pageSize,
                                            AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        // The device id is Base64-encoded from its bytes and then URL-encoded as UTF-8. The empty
        // default survives only if that encoding throws, and every Java platform must support
        // UTF-8.
        String base64DeviceId = "";
        try {
            // URLEncoder turns characters such as '=', '+' and '/' into %3D, %2B and %2F. A Base64
            // value ending in "==" is therefore already sent ending in "%3D%3D" when it reaches
            // addParams.
            base64DeviceId = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getCommentListApi());
        builder.signParams()
                .addParams( "originId", "svod" + originId)
                .addParams( "pageIndex", pageIndex + "")
                .addParams( "pageSize", pageSize + "")
                .addParams( "bb_mc", base64DeviceId)
                .addParams( "userId", UserSp.getInstance().getEntity().getSerial_id())
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * The id string gets the prefix "a8d", so "17" is sent as "a8d17" on the shared comment-list
     * endpoint.
     */
    public static void getA8ComList(Context context, String id, int pageIndex, int pageSize,
                                    AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        // The device id is encoded the same way as in getShortVideoComList. Each method that sends
        // bb_mc repeats this block inline rather than sharing a helper.
        String base64DeviceId = "";
        try {
            base64DeviceId = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getCommentListApi());
        builder.signParams()
                .addParams( "originId", "a8d" + id)
                .addParams( "pageIndex", pageIndex + "")
                .addParams( "pageSize", pageSize + "")
                .addParams( "bb_mc", base64DeviceId)
                .addParams( "userId", UserSp.getInstance().getEntity().getSerial_id())
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * Here the comment id is sent under the key id, while reportShortVideoCom sends it under
     * commentId, so the key names are not interchangeable.
     */
    public static void delShortVideoCom(Context context, String commentId,
                                        AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        String base64DeviceId = "";
        try {
            base64DeviceId = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getCommentDeleteApi());
        builder.signParams()
                .addParams( "id", commentId)
                .addParams( "bb_mc", base64DeviceId)
                .addParams( "userId", UserSp.getInstance().getEntity().getSerial_id())
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * The device id and user serial are sent with commentId so that the report is tied to both.
     */
    public static void reportShortVideoCom(Context context, String commentId,
                                           AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        String base64DeviceId = "";
        try {
            base64DeviceId = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getCommentReportApi());
        builder.signParams()
                .addParams( "commentId", commentId)
                .addParams( "bb_mc", base64DeviceId)
                .addParams( "userId", UserSp.getInstance().getEntity().getSerial_id())
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * Unlike the other methods, this URL is built from the user-service host in ServiceHostManager
     * plus a fixed path. The caller's callbacks are wrapped: the wrapper parses the response,
     * shows a toast itself, and forwards only a short result to the caller.
     */
    public static void addDiySixCode(Context context, String shareCode, AsyncRespHandlerCallback successCallback,
                                     AsyncRespHandlerCallback failueCallback) {
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostManager.getInstall().getUser_service() + "/v3/custom/get_share_code_tvs");
        // The share code is the only parameter besides the signing ones.
        builder.signParams().addParams("code", shareCode)
                .successCallback(new AsyncRespHandlerCallback() {
                    @Override
                    public void call(String... strings) {
                        // Only the first response string is read. If none was passed, the index
                        // error is caught below and treated as a failed add.
                        String resutl = strings[0];
                        try {
                            // error_code, msg and data are all read with getInt and getString,
                            // which throw when a key is missing. A reply without data, even an
                            // error reply that has a message, therefore falls into the catch and
                            // shows the generic failure toast instead of the server's message.
                            JSONObject object = new JSONObject(resutl);
                            int error_code = object.getInt("error_code");
                            String errorMessage = object.getString("msg");
                            String channels = object.getString("data");
                            // Only error_code 1 counts as success; any other value, such as 0 or
                            // -1, takes the failure branch.
                            if (error_code == 1) {
                                ToastUtils.showShort("已成功添加数字码频道");
                                String userId = UserSp.getInstance().getEntity().getSerial_id();
                                // The data string is cached in SPUtils under "diy_six_code" plus
                                // the serial id, so serial id "u7" gives the key "diy_six_codeu7".
                                // Each account on the same device keeps its own entry, and a later
                                // add overwrites that account's previous entry.
                                SPUtils.getInstance().put("diy_six_code" + userId, channels);
                                // Every forward to a caller callback checks for null first, so
                                // either callback passed to this method may be null.
                                if (successCallback != null) {
                                    // The caller receives a fixed confirmation text, not the raw
                                    // response. The channel data has to be read back from SPUtils.
                                    successCallback.call("添加成功");
                                }
                            } else {
                                // The server's msg is shown when it is non-empty, otherwise a
                                // generic failure text. The caller's failure callback receives an
                                // empty string, never that message.
                                ToastUtils.showShort(TextUtils.isEmpty(errorMessage) ? "添加失败" : errorMessage);
                                if (failueCallback != null) {
                                    failueCallback.call("");
                                }
                            }
                        } catch (Exception e) {
                            // Parse errors get the same toast and the same empty-string failure
                            // call as a server rejection, so the caller cannot tell the two apart.
                            ToastUtils.showShort("添加失败");
                            if (failueCallback != null) {
                                failueCallback.call("");
                            }
                        }
                    }
                }).failureCallback(new AsyncRespHandlerCallback() {
            @Override
            public void call(String... strings) {
                // On a transport failure the strings HttpUtil passed in are dropped; the caller
                // sees only the generic toast and an empty-string failure call.
                ToastUtils.showShort("添加失败");
                if (failueCallback != null) {
                    failueCallback.call("");
                }
            }
        }).build().get();
    }

    /**
     * This is the same form-POST pattern as shortVideoComAdd, sent to the comment approve endpoint
     * with the caller's map as the body.
     */
    public static void shortVideoComZan(Context context, Map<String, Object> params,
                                        AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {

        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getCommentApproveApi());
        builder.setPostBody(params)
                .signPost()
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().postFrom();
    }

    /**
     * type is sent under the key group, and start and end as decimal text, together with the
     * device id and user serial.
     */
    public static void getMessageComList(Context context, String type, int start, int end,
                                         AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        String base64DeviceId = "";
        try {
            base64DeviceId = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getReplyMessageApi());
        builder.signParams()
                .addParams( "group", type)
                .addParams( "start", start + "")
                .addParams( "end", end + "")
                .addParams( "bb_mc", base64DeviceId)
                .addParams( "userId", UserSp.getInstance().getEntity().getSerial_id())
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * This uses the same mark-read endpoint as markReadMessage, but id is a comment id string and
     * the device id and user serial are added.
     */
    public static void markComStatus(Context context, String commentId,
                                     AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        String base64DeviceId = "";
        try {
            base64DeviceId = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getMessageMarkReadApi());
        builder.signParams()
                .addParams( "id", commentId)
                .addParams( "bb_mc", base64DeviceId)
                .addParams( "userId", UserSp.getInstance().getEntity().getSerial_id())
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * The video id is sent with the device id and user serial, so the same video can be requested
     * per device and per user.
     */
    public static void getShortVideoInfo(Context context, String id,
                                         AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        String base64DeviceId = "";
        try {
            base64DeviceId = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getShortVideoInfoApi());
        builder.signParams()
                .addParams( "id", id)
                .addParams( "bb_mc", base64DeviceId)
                .addParams( "userId", UserSp.getInstance().getEntity().getSerial_id())
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * 话题模块
     */
    public static void getMoveSpecialProgramDatas(Context context, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        // Sends only what signParams adds; there is no paging or id here.
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getMoveSpecialRecomendListApi());
        builder.signParams()
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * 话题模块
     */
    public static void getMoveShortVideoDatas(Context context, int pageNum, int pageSize, String tvId, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        // The tvId argument is sent under the key isTop, with pageNum and pageSize as decimal
        // text.
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getMovieShortVideoListApi());
        builder.signParams()
                .addParams( "pageNum", pageNum + "")
                .addParams( "pageSize", pageSize + "")
                .addParams( "isTop", tvId)
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    public static void sendDanmu(Context context, String tvId, String danmu,
                                 AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        String base64DeviceId = "";
        try {
            base64DeviceId = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The POST body is built here as a raw HashMap. tvId + "" and danmu + "" turn a null
        // argument into the text "null" rather than leaving the key out.
        Map params = new HashMap();
        params.put( "room", tvId + "");
        params.put( "message", danmu + "");
        params.put( "bb_mc", base64DeviceId);
        // The user serial is read from UserSp at send time, the same source the GET comment calls
        // use.
        params.put( "userId", UserSp.getInstance().getEntity().getSerial_id());
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getSendDanmuApi());
        builder.setPostBody(params)
                .signPost()
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().postFrom();
    }

    public static void getHistoryDanmu(Context context, String tvId, int type, int start, int count,
                                       AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        String base64DeviceId = "";
        try {
            base64DeviceId = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getDanmuApi());
        // size is always sent as "20". room carries tvId + "", so a null tvId becomes the text
        // "null".
        builder.signParams()
                .addParams( "room", tvId + "")
                .addParams( "size", 20 + "")
                .addParams( "bb_mc", base64DeviceId)
                .addParams( "userId", UserSp.getInstance().getEntity().getSerial_id())
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * 判断当前电视剧是否含轮播源
     */
    public static void isLunbo(Context context, int channelId, AsyncRespHandlerCallback successCallback,
                               AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        // channelId is the only parameter besides the signing ones.
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getIsLunboApi());
        builder.signParams()
                .addParams( "channelId", channelId + "")
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * 父影视底部推荐接口
     */
    public static void getShortVideoFilmRecommend(Context context, AsyncRespHandlerCallback successCallback,
            AsyncRespHandlerCallback failureCallback) {
        // There is no null-context guard here, and pageSize is always "6".
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getShortVideoFileRecommend());
        builder.signParams()
                .addParams( "pageSize", "6")
                .successCallback(successCallback)
                .failureCallback(failureCallback)
                .build()
                .get();
    }

    public static void getShareLinkText(Context context, String tvId, String appName, AsyncRespHandlerCallback successCallback,
            AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getShareLinkTextApi());
        // tvId is already a String, so + "" only changes null into "null". appName is passed as
        // is.
        builder.signParams()
                .addParams( "tvId", tvId + "")
                .addParams( "appName", appName)
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * diy频道列表
     */
    public static void getDiyList(Context context, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        String base64DeviceId = "";
        try {
            base64DeviceId = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getDiyListApi());
        // Only the device id and user serial are sent, so the returned list is keyed by both.
        builder.signParams()
                .addParams( "bb_mc", base64DeviceId)
                .addParams( "userId", UserSp.getInstance().getEntity().getSerial_id())
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    public static void saveDiyList(Context context, String tvIds, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        // The POST body holds bb_mc, customTvs and userId. tvIds is sent as a single string, so
        // how the list is joined is up to the caller.
        Map<String, Object> params = new HashMap<String, Object>();
        String base64DeviceId = "";
        try {
            base64DeviceId = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put( "bb_mc", base64DeviceId);
        params.put( "customTvs", tvIds);
        params.put( "userId", UserSp.getInstance().getEntity().getSerial_id());
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.uploadDiyListApi());
        builder.setPostBody(params)
                .signPost()
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().postFrom();
    }

    /**
     * 弹幕机器人评论接口
     */
    public static void getRobotComment(Context context, String tvId, AsyncRespHandlerCallback successCallback,
            AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getRobotDanmuCommentApi());
        // Unlike most methods, tvId and source are added before signParams is called. source is
        // always "android".
        builder.successCallback(successCallback)
         .failureCallback(failureCallback)
         .addParams( "tvId", tvId)
         .addParams( "source", "android")
         .signParams()
         .build()
         .get();
    }

    /**
     * 删除diy频道
     */
    public static void delDiyList(Context context, String ids, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        String base64DeviceId = "";
        try {
            base64DeviceId = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The body has the same shape as saveDiyList, but the ids go under the key ids and it is
        // sent to the delete endpoint.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put( "bb_mc", base64DeviceId);
        params.put( "ids", ids);
        params.put( "userId", UserSp.getInstance().getEntity().getSerial_id());
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.delDiyListApi());
        builder.setPostBody(params)
                .signPost()
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().postFrom();

    }

    public static void updateDiyList(Context context, String tvIds, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        String base64DeviceId = "";
        try {
            base64DeviceId = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The body is identical to saveDiyList's, customTvs included. Only the endpoint, from
        // updateDiyList rather than uploadDiyList, differs.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put( "bb_mc", base64DeviceId);
        params.put( "customTvs", tvIds);
        params.put( "userId", UserSp.getInstance().getEntity().getSerial_id());
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.updateDiyListApi());
        builder.setPostBody(params)
                .signPost()
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().postFrom();
    }

    public static void onTopDiyList(Context context, String tvId, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        String base64DeviceId = "";
        try {
            base64DeviceId = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This is a GET, not a POST like the other DIY writes. The channel id is sent under the
        // key id.
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.onTopDiyListApi());
        builder.signParams()
                .addParams( "bb_mc", base64DeviceId)
                .addParams( "id", tvId)
                .addParams( "userId", UserSp.getInstance().getEntity().getSerial_id())
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * The match time ("yyyy-MM-dd HH:mm") is sent as startTime with ":00" (the seconds) appended once.
     */
    public static void saveOrder(Context context, boolean isMatch, String matchTime,
                                 String teams, String matchTitle, String tvId,
                                 AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        // A match time ending in "20:45" becomes a startTime ending in "20:45:00". A null
        // matchTime would produce the text "null:00".
        String date = matchTime + ":00";
        String base64DeviceId = "";
        try {
            base64DeviceId = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // orderOption(isMatch) picks the endpoint. The parameters below are the same for both
        // choices.
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.orderOption(isMatch));
        builder.signParams()
                .addParams( "bb_mc", base64DeviceId)
                .addParams( "startTime", date)
                .addParams( "tvName", teams)
                .addParams( "tvId", tvId)
                .addParams( "deviceTokens", CommonCache.UMDEVICETOKEN)
                .addParams( "platform", "android")
                .addParams( "title", matchTitle)
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    public static void getGDTGameCenterJumpUrl(Context context, String posiId, AsyncRespHandlerCallback successCallback,
                                               AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        String base64DeviceId = "";
        try {
            base64DeviceId = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getGDTGamaJumpUrl());
        // Here the encoded device id goes out under the key bb_ii, not bb_mc as in the comment and
        // DIY calls.
        builder.signParams().addParams( "pos_id", posiId)
                .addParams( "bb_ii", base64DeviceId)
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    public static void reportGDTGameCenter(Context context, String url, AsyncRespHandlerCallback successCallback,
                                           AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        // The URL comes straight from the caller rather than from ServiceHostApiManager, so it
        // must be a complete URL the builder can request. Only signing parameters are added.
        HttpUtil.Builder builder = new HttpUtil.Builder(context, url);
        builder.signParams()
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    public static void getSportHighLightTabList(Context context, AsyncRespHandlerCallback successCallback,
            AsyncRespHandlerCallback failueCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getSportHighLightTabList());
        // The sports endpoints sign with signA8Params instead of signParams; this method and the
        // next three share that.
        builder.signA8Params()
                .successCallback(successCallback)
                .failureCallback(failueCallback).build().get();
    }

    public static void getSportHighLightVideo(Context context, int sportType, int page, int size,
            AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failueCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getSportHighLightVideo());
        // sportType goes out as type, and page and size as page and pageSize, all as decimal text.
        builder.signA8Params()
                .addParams( "type", sportType + "")
                .addParams( "page", page + "")
                .addParams( "pageSize", size + "")
                .successCallback(successCallback)
                .failureCallback(failueCallback).build().get();
    }

    public static void getSportMatchHotList(Context context, int type, int page, int size,
            AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failueCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getSportMatchHotList());
        // The type argument is sent under the key gameType here, not type.
        builder.signA8Params()
                .addParams( "gameType", type + "")
                .addParams( "page", page + "")
                .addParams( "pageSize", size + "")
                .successCallback(successCallback)
                .failureCallback(failueCallback).build().get();
    }

    public static void getSportRecommendPlusList(Context context, String nId,
            AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failueCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getSportRecommendVideoList());
        // uid is the logged-in user's serial id from UserSp, and nId is sent as nid.
        builder.signA8Params()
                .addParams( "uid", UserSp.getInstance().getEntity().getSerial_id())
                .addParams( "nid", nId)
                .successCallback(successCallback)
                .failureCallback(failueCallback).build().get();
    }

    public static void getTaskRedeemList(Context context, AsyncRespHandlerCallback successCallback,
            AsyncRespHandlerCallback failueCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getTaskRedeemList());
        // Sends only what signParams adds.
        builder.signParams()
                .successCallback(successCallback)
                .failureCallback(failueCallback).build().get();
    }

    /*
     * *********************小视频接口*************************
     *
     */
    public static void getSmallRecommendVideo(Context context, int type, int pageNum,
            AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failueCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        // This uses the same endpoint as getSmallVideoList but sends only pageNum and type,
        // without cateId or isFirst.
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getSmallRecomendApi());
        builder.signParams()
                .successCallback(successCallback)
                .failureCallback(failueCallback)
                .addParams( "pageNum", pageNum + "")
                .addParams( "type", type + "")
                .build()
                .get();
    }

    public static void getSmallUserVideos(Context context, String uid, int pageNum,
                                          AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failueCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        // uid comes from the caller, so any user's videos can be requested, not only the logged-in
        // user's.
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getSmallUserVideoApi());
        builder.signParams()
                .successCallback(successCallback)
                .failureCallback(failueCallback)
                .addParams( "uid", uid)
                .addParams( "pageNum", pageNum + "")
                .build()
                .get();
    }

    public static void getAuthorVideos(Context context, String authorId, int type, int pageNum,
            AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failueCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        // pageSize is always "20"; authorId, type and pageNum come from the caller.
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getAuthorVideoApi());
        builder.signParams()
                .successCallback(successCallback)
                .failureCallback(failueCallback)
                .addParams( "authorId", authorId)
                .addParams( "type", type + "")
                .addParams( "pageNum", pageNum + "")
                .addParams( "pageSize", 20 + "")
                .build()
                .get();
    }

    public static void smallVideoApprove(Context context, int type, String id, AsyncRespHandlerCallback successCallback,
            AsyncRespHandlerCallback failueCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        // Approve and cancel-approve send identical id and type parameters; only the endpoint
        // differs.
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getSmallVideoApproveApi());
        builder.signParams()
                .successCallback(successCallback)
                .failureCallback(failueCallback)
                .addParams( "id", id)
                .addParams( "type", type + "")
                .build()
                .get();
    }

    public static void smallVideoCancleApprove(Context context, int type, String id,
            AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failueCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        // This is the same request as smallVideoApprove, sent to the cancel-approve endpoint.
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getSmallVideoCancleApproveApi());
        builder.signParams()
                .successCallback(successCallback)
                .failureCallback(failueCallback)
                .addParams( "id", id)
                .addParams( "type", type + "")
                .build()
                .get();
    }

    public static void getSmallVideoComList(Context context, int originId, int pageIndex, int pageSize,
            AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        String base64DeviceId = "";
        try {
            base64DeviceId = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getSmallVideoCommentListApi());
        // originId is prefixed with "mvod", so 9 is sent as "mvod9". This uses its own
        // comment-list endpoint, not the one shared by the "svod" and "a8d" lists.
        builder.signParams()
                .addParams( "originId", "mvod" + originId)
                .addParams( "pageIndex", pageIndex + "")
                .addParams( "pageSize", pageSize + "")
                .addParams( "bb_mc", base64DeviceId)
                .addParams( "userId", UserSp.getInstance().getEntity().getSerial_id())
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    public static void smallVideoComAdd(Context context, Map<String, Object> params,
                                        AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getSmallVideoCommentAddApi());
        // This is the same form-POST pattern as shortVideoComAdd, sent to the small-video comment
        // add endpoint.
        builder.setPostBody(params)
                .signPost()
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().postFrom();
    }

    public static void smallVideoShareSucc(Context context, String id,
                                           AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getSmallVideoShareSuccApi());
        // The video id is the only parameter besides the signing ones.
        builder.signParams()
                .addParams( "id", id)
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    public static void smallVideoGetShareGain(Context context,
                                              AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getSmallVideoShareGainApi());
        // Sends only what signParams adds, with no video id.
        builder.signParams()
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    public static void smallVideoShareInfoSucc(Context context, String id, int type,
            AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getSmallVideoShareInfoApi());
        // id and type are sent, with type as decimal text.
        builder.signParams()
                .addParams( "id", id)
                .addParams( "type", type + "")
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    public static void getFocusPeopleList(Context context, int type, int pageSize,
                                          AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getFocusPeopleList());
        // There is no page number here, only pageSize and type. uid is the logged-in user's serial
        // id.
        builder.signParams()
                .addParams( "pageSize", pageSize + "")
                .addParams( "type", type + "")
                .addParams( "uid", UserSp.getInstance().getEntity().getSerial_id())
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    public static void getMyFocusPeopleList(Context context, int type, int pageNum, int pageSize,
                                            AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getMyFocusPeopleList());
        // Adds pageNum to what getFocusPeopleList sends, against a different endpoint.
        builder.signParams()
                .addParams( "pageNum", pageNum + "")
                .addParams( "pageSize", pageSize + "")
                .addParams( "type", type + "")
                .addParams( "uid", UserSp.getInstance().getEntity().getSerial_id())
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    public static void getFocusPeopleVideoRecList(Context context, int type, int pageNum, int pageSize,
                                                  AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getFocusPeopleVideoRecList());
        // Carries the same paging keys and uid as getMyFocusPeopleList, sent to the video
        // recommendation endpoint.
        builder.signParams()
                .addParams( "type", type + "")
                .addParams( "pageNum", pageNum + "")
                .addParams( "pageSize", pageSize + "")
                .addParams( "uid", UserSp.getInstance().getEntity().getSerial_id())
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    /**
     * @param isAttention true 是点击关注
     *                    false 是点击取消关注
     */
    public static void getAttention(Context context, int type, boolean isAttention, String authorId,
                                    AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        String api;
        // The endpoint is chosen by isAttention. Both requests carry the same authorId and type
        // keys, so only the URL differs.
        if (isAttention) {
            api = ServiceHostApiManager.getAttention();
        } else {
            api = ServiceHostApiManager.cancelAttention();
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, api);
        builder.signParams()
                .addParams( "authorId", authorId)
                .addParams( "type", type + "")
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    public static void getSmallVideoAuthorInfo(Context context, int type, String authorId,
            AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getAuthorInfo());
        // authorId and type are sent; there is no user serial here.
        builder.signParams()
                .addParams( "authorId", authorId)
                .addParams( "type", type + "")
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    public static void getFocusRecom(Context context, int type, int pageNum, int pageSize,
                                     AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getFocusRecom());
        // Unlike the other focus methods, no uid is added; only type and paging are sent.
        builder.signParams()
                .addParams( "type", type + "")
                .addParams( "pageNum", pageNum + "")
                .addParams( "pageSize", pageSize + "")
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    public static void getVideWatchSucc(Context context, String id, int type, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getVideoWatchSucc());
        // type is sent as decimal text alongside the video id.
        builder.signParams()
                .addParams( "type", type + "")
                .addParams( "id", id)
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    //首页更多
    public static void getMoveSpecialProgramMoreDatas(Context context, String type, int pageNum, int pageSize, AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }

        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getMoveSpecialRecomendMoreListApi());
        // pageSize is sent under the key count, while pageNum keeps its name. type is a string
        // passed as is.
        builder.signParams()
                .addParams( "type", type)
                .addParams( "count", pageSize + "")
                .addParams( "pageNum", pageNum + "")
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }

    public static void getHalfScreenRecommend(Context context, int tvId, String pId, int isTop,AsyncRespHandlerCallback successCallback, AsyncRespHandlerCallback failureCallback) {
        if (context == null) {
            Logger.e("context == null");
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so either becomes "-1", while "abc" stays
        // "abc". A value of only spaces is not empty and is sent unchanged.
        String pIdStr = TextUtils.isEmpty(pId) ? "-1" : pId;
        HttpUtil.Builder builder = new HttpUtil.Builder(context, ServiceHostApiManager.getHalfScreenRecommend());
        // tvId and isTop are ints sent as decimal text, so isTop 0 is sent as "0".
        builder.signParams()
                .addParams( "tvId", tvId + "")
                .addParams( "pId", pIdStr + "")
                .addParams( "isTop", isTop + "")
                .successCallback(successCallback)
                .failureCallback(failureCallback).build().get();
    }
}
