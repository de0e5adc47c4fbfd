/*
 * Keeps the local account state in step with the server. When no usable session is stored, it
 * creates an account from device identifiers; when one is stored, it fetches the full profile. The
 * returned JSON is written into SharedPreferences, the UserSp entity and static caches.
 * accountLogin chooses between the two paths by the stored session value, and both paths end by
 * storing a UserInfoEntity and calling checkStableSource. updatePrefsAfterLogin is the shared sink
 * for profile JSON: it reports the source set by setFrom, compares the new entity with the
 * previous one, and posts EventBus or RxBus events when teen mode or block state changes.
 */
package org.evvovo.v3.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.hwangjr.rxbus.RxBus;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.network.NetworkHelper;
import org.brisarex.yuntu.event.EventMessageSwitchMainTab;
import org.brisarex.yuntu.event.EventMessageUserBlockChange;
import org.brisarex.yuntu.event.EventMessageUserChange;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.bean.BaseResponse;
import org.evvovo.bean.MuiltBaseResponse;
import org.evvovo.bugly.BuglyManager;
import org.evvovo.common.core.AppCore;
import org.evvovo.common.utils.Base64;
import org.evvovo.common.utils.DeviceUtils;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.MD5Utils;
import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.enums.MainTabType;
import org.evvovo.user.GetSessionResponse;
import org.evvovo.user.UserInfoEntity;
import org.evvovo.user.UserSp;
import org.evvovo.v3.model.UserDetailsInfo;
import org.evvovo.v3.network.AsyncRespHandlerCallback;
import org.evvovo.v3.network.HttpUtil;
import org.evvovo.v4.service.UserService;
import org.evvovo.v4.user.DeviceUserManager;
import org.evvovo.v5.utils.source.tvbox.LiveConfigUtil;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.FavouriteItem;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.Utils;

import timber.log.Timber;

/**
 * Each instance is bound to one Context; dbHelper stays null unless the two-argument constructor
 * is used, and getFavSet dereferences it, so only instances built with a DBHelper may call that
 * method.
 */
public class LoginService {

    /**
     * Analytics labels for where a login was triggered; getFromStr maps a numeric source code to
     * one of these, and updatePrefsAfterLogin sends it as the login_source event.
     */
    public static final String fromStrMyTab = "点击我的tab弹出登录弹窗后登录";
    public static final String fromStrRechargeYunbi = "铁粉购买时";
    public static final String fromStrH5 = "H5触发弹窗登录";
    public static final String fromStrLoveShow = "小爱触发弹窗登录";
    public static final String fromStrScheme = "Scheme触发弹窗登录";
    public static final String fromStrWallet = "钱包提现触发弹窗登录";
    public static final String fromStrComment = "发评论或者弹幕弹窗登录";
    public static final String fromStrAttention = "点击关注作者弹窗登录";
    public static final String fromStrMyLogin = "我的页面点登录选项登录";
    public static final String fromStrTeen = "青少年登录";

    /**
     * Obtained once from PrefsUtils in the constructor; updatePrefsAfterLogin and initAccount each
     * write to it through their own editor.
     */
    SharedPreferences prefs;
    Context context;
    DBHelper dbHelper;
    private String imId;
    /**
     * Defaults to 0, for which getFromStr returns an empty string, so no login_source event is
     * sent and the teen-mode tab switch (which requires from > 0) is skipped.
     */
    private int from;

    public LoginService(Context context) {
        this(context, null);
    }

    public LoginService(Context context, DBHelper dbHelper) {
        this.context = context;
        this.prefs = PrefsUtils.getPrefs(context);
        this.dbHelper = dbHelper;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * Must be called before the profile response reaches updatePrefsAfterLogin, since the source
     * code is only read there.
     */
    public void setFrom(int from, String imId) {
        this.from = from;
        this.imId = imId;
    }

    //登录来源
    private static final int FROM_LOGIN = 1;
    /**
     * Codes 7, 8 and 10 to 15 have no constant and are matched as literals in getFromStr.
     */
    private static final int FROM_START_LOGIN_DIALOG = 2;
    private static final int FROM_COMMENT_DIALOG = 3;
    private static final int FROM_LIKE_DIALOG = 4;
    private static final int FROM_MINE = 5;
    private static final int FROM_SCHEME = 9;
    private static final int FROM_PAYMENT = 6;

    /**
     * Consumes one profile JSON object, normally the re-serialized response from accountLogin. The
     * order matters: the previous block status and the old UserSp entity are read before anything
     * is overwritten, the prefs are applied, the entity is replaced, and only then are change
     * events posted by comparing old with new values.
     */
    public void updatePrefsAfterLogin(final JSONObject responseContent) {
        String fromStr = getFromStr(from);
        if (!TextUtils.isEmpty(fromStr)) {
            AnalyticsCore.getInstance().onEvent("login_source", fromStr);
        }

        Timber.tag("LoginService: ").d("updatePrefsAfterLogin: true");
        SharedPreferences.Editor editor = prefs.edit();
        // The whole response is kept as text, alongside the individual keys written below.
        editor.putString("PREFS_USER_USER_INFO", responseContent.toString());
        String userdefaultname = JSONUtils.getString(responseContent, "default_name", "");
        int userexp = JSONUtils.getInt(responseContent, "points", 0);
        // A missing serial id becomes "-1", which is also what gets stored under userserialid and
        // passed to crash reporting.
        String serialId = JSONUtils.getString(responseContent, "serial_id", "-1");
        String userPhoneNumber = JSONUtils.getString(responseContent, "bindPhoneNumber", "");
        // These static fields are overwritten on every call, so a response lacking the keys resets
        // them to 0 rather than keeping earlier values.
        Constants.newPoints = JSONUtils.getInt(responseContent, "newPoints", 0);
        Constants.withdrawalAmount = JSONUtils.getInt(responseContent, "withdrawalAmount", 0);

        int unRead = JSONUtils.getInt(responseContent, "event_count", 0);
        boolean hasUnreadMessage = JSONUtils.getBoolean(responseContent, "is_receive_redbag", Boolean.FALSE);
        int user_block_status = JSONUtils.getInt(responseContent,"userBlockStatus",0);
        String useravataurl = JSONUtils.getString(responseContent,"avatar","");
        String userscreentname = JSONUtils.getString(responseContent,"nickname","");
        CommonCache.todayHasShareChannel= JSONUtils.getBoolean(responseContent,"todayHasShareChannel",Boolean.FALSE);

        long userJoinAt = JSONUtils.getLong(responseContent, "join_at", 0);
        int userFeature1 = JSONUtils.getInt(responseContent, "feature1", 0);
        boolean hasUnReadServiceMessage = JSONUtils.getBoolean(responseContent, "has_unread_message", Boolean.FALSE);
        int unParserRead = JSONUtils.getInt(responseContent, "unreadCount", 0);
        int unReadServiceMessage = JSONUtils.getInt(responseContent, "unreadCount2", 0);

        boolean hasUnreadCmtReplyMessage = JSONUtils.getBoolean(responseContent, "has_unread_cmt_reply_message", Boolean.FALSE);
        boolean hasUnreadCmtApproveMessage = JSONUtils.getBoolean(responseContent, "has_unread_cmt_approve_message", Boolean.FALSE);

        int unreadCountOfCmtReply = JSONUtils.getInt(responseContent, "unreadCountOfCmtReply", 0);
        int unreadCountOfCmtApprove = JSONUtils.getInt(responseContent, "unreadCountOfCmtApprove", 0);
        int shortCollectCount = JSONUtils.getInt(responseContent,"shortCollectCount",0);

        // An empty location keeps the previous loginArea, and that value is still written to prefs
        // and Constants. The analytics outcome only checks for the failure word; for example,
        // location "" gives "成功" with an empty location text.
        String currentIp=JSONUtils.getString(responseContent, "location","");
        if(!TextUtils.isEmpty(currentIp)){
            CommonCache.loginArea=currentIp;
        }
        editor.putString("currentisp",CommonCache.loginArea);
        String resultInfo="ip定位结果:"+(currentIp.contains("失败")?"失败":"成功") + ",ip定位:"+currentIp;
        AnalyticsCore.getInstance().onEvent("local_response","service",resultInfo);
        Constants.CURRENT_ISP=CommonCache.loginArea;

        // The same four keys are put again further down before apply; the last put wins and
        // carries the same values.
        editor.putBoolean("hasUnreadCmtReplyMessage", hasUnreadCmtReplyMessage);
        editor.putBoolean("hasUnreadCmtApproveMessage", hasUnreadCmtApproveMessage);
        editor.putInt("unreadCountOfCmtReply", unreadCountOfCmtReply);
        editor.putInt("unreadCountOfCmtApprove", unreadCountOfCmtApprove);

        Logger.e("login: hasUnreadCmtReplyMessage=" + hasUnreadCmtReplyMessage
                + " hasUnreadCmtApproveMessage= " + hasUnreadCmtApproveMessage
                + " unreadCountOfCmtReply= " + unreadCountOfCmtReply
                + " unreadCountOfCmtApprove= " + unreadCountOfCmtApprove);

        try{
            // The set is cleared first, so a response without blockTvIds (getJSONArray throws)
            // leaves it empty rather than stale. A non-numeric entry aborts the loop with earlier
            // ids kept; for example, [5,"x",7] yields {5}.
            CommonCache.userBlockTvId.clear();
            JSONArray blockTvIdsArray=responseContent.getJSONArray("blockTvIds");
            for(int i=0;i<blockTvIdsArray.length();i++){
                CommonCache.userBlockTvId.add(Integer.parseInt(blockTvIdsArray.get(i)+""));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // -1 means the badge is absent. Only values 3 and 2 are recognized, and others are
        // ignored; for example, [2,3] stores badges=3 and erzhounian=2, while [1] leaves both at
        // -1.
        int userBadge = -1;
        int isErzhounian = -1;
        try{
            JSONArray userBadgesArray = JSONUtils.getJSONArray(responseContent, "badges", new JSONArray());
            for (int i = 0; i < userBadgesArray.length(); i++) {
                int userBadges = userBadgesArray.getInt(i);
                if (userBadges == 3) {
                    userBadge = userBadges;
                } else if (userBadges == 2) {
                    isErzhounian = userBadges;
                }
            }
        }
        catch (Exception e){

        }


        String userSessionId = JSONUtils.getString(responseContent, "_u", "");
        //更换用户  解关注频道id及关注次数清空
        if (!serialId.equals(UserSp.getInstance().getEntity().getSerial_id())) {
            editor.putString("prefs_open_channel_ids", "");
            editor.putInt("prefs_open_channel_times", 0);
        }
        // Read before the editor overwrites it, so the final comparison can tell whether
        // REFRESH_USER_BLOCK_CHANGE must be posted.
        int preBlockStatus =prefs.getInt("prefs_if_block_black",0);
        editor.putString("userdefaultname", userdefaultname)
                .putInt("PREFS_TOTAL_EXP", JSONUtils.getInt(responseContent, "exp", 0))
                .putInt("countevent", unRead)
                .putString("userserialid", serialId)
                .putString("userPhoneNumber", userPhoneNumber)
                .putString("bindPhoneNumber", userPhoneNumber)
                .putInt("badges", userBadge)
                .putInt("erzhounian", isErzhounian)
                .putLong("join_at", userJoinAt)
                .putString("usersessionid", userSessionId)
                .putBoolean("PREFS_XIAOAI_LOGIN_REWARD", hasUnreadMessage)
                .putInt("prefs_if_block_black", user_block_status);
        // Avatar and nickname are only written when non-empty, so a response with blank fields
        // keeps the previously stored values.
        if (!TextUtils.isEmpty(useravataurl)) {
            editor.putString("useravataurl", useravataurl);
        }
        if (!TextUtils.isEmpty(userscreentname)) {
            editor.putString("userscreentname", userscreentname);
        }

        // The detail object, or null when missing, is handed to UserDetailsInfo, which writes its
        // own keys directly to prefs.
        UserDetailsInfo detailsInfo = new UserDetailsInfo(JSONUtils.getJSONObject(responseContent, "detail", null));
        detailsInfo.setUserInfoToPrefs(this.context, prefs);
        editor.putInt("unreadCountOfCmtReply", unreadCountOfCmtReply);
        editor.putInt("unreadCountOfCmtApprove", unreadCountOfCmtApprove);
        editor.putInt("favSVodCount", shortCollectCount);
        editor.putBoolean("hasUnreadCmtApproveMessage", hasUnreadCmtApproveMessage);

        editor.putString("userstag", JSONUtils.getString(responseContent,"sTags",""));

        editor.apply();
        editor.apply();

        // The same JSON is parsed again into the entity that UserSp stores and that later
        // comparisons use.
        UserInfoEntity userInfoEntity = GsonManager.getInstance().fromJson(responseContent.toString(), UserInfoEntity.class);
        Timber.tag("LoginService: ").d("userInfoEntity.childMode: " + (userInfoEntity.childMode == null) + "   " + userInfoEntity.childMode);
        UserInfoEntity originUserInfo = UserSp.getInstance().getEntity();
        // If the profile for the same serial id comes back without a session, the old one is
        // carried over. Losing it would make the next accountLogin see an empty session and fall
        // back to initAccount.
        if (originUserInfo != null && userInfoEntity != null && originUserInfo.serial_id.equals(userInfoEntity.serial_id) && TextUtils.isEmpty(userInfoEntity._u)) {
            userInfoEntity._u = originUserInfo._u;
        }

        // The replaced entity survives only in originUserInfo, which the block-change comparison
        // below depends on.
        UserSp.getInstance().putEntity(userInfoEntity);
        LiveConfigUtil.getInstance().checkStableSource();
        LoveDataService.saveLoveInfo(responseContent, prefs);
        EventBus.getDefault().post(new EventMessageUserChange());

        // The switch to the home tab happens only for logins with a source code; a plain refresh
        // with from = 0 does not move the user.
        if (from > 0 && UserSp.getInstance().isTeenModeOpen()) {
            EventBus.getDefault().post(new EventMessageSwitchMainTab(MainTabType.HOME, "进入青少年模式"));
        }

        // The event fires when the block flag, the blockTvIds list (null-aware equality) or exp
        // differs. For example, an old exp of 10 and a new exp of 12 posts it. Nothing is posted
        // when there was no previous entity.
        if (originUserInfo != null && userInfoEntity != null && (
                originUserInfo.isBlockUser() != userInfoEntity.isBlockUser()
                        || (originUserInfo.blockTvIds != null && userInfoEntity.blockTvIds != null ? !originUserInfo.blockTvIds.equals(userInfoEntity.blockTvIds) : (originUserInfo.blockTvIds != null || userInfoEntity.blockTvIds != null))
                        || originUserInfo.exp != userInfoEntity.exp
        )) {
            EventBus.getDefault().post(new EventMessageUserBlockChange());
        }
        // A separate RxBus signal, driven by the prefs integer rather than the entity, so it can
        // fire even when the EventBus check above does not.
        if(preBlockStatus!=user_block_status){
            RxBus.get().post("REFRESH_USER_BLOCK_CHANGE",1);
        }

        BuglyManager.getInstance().setUserId(serialId);
    }

    /**
     * Claims or creates an account identified by the device, used when accountLogin finds no
     * usable session. Each identifier is Base64-encoded and then URL-encoded; if encoding throws,
     * an empty string is sent in its place.
     */
    public void initAccount(final AsyncRespHandlerCallback onDataCorrect) {
        //执行到此 说明没有客户端的用户信息
        RequestParams params = new RequestParams();
        String tmpValue = "";
        try {
            tmpValue = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("bb_ii", tmpValue);
        params.put("source", "android");

        String bb_ad = "";
        try {
            bb_ad = URLEncoder.encode(Base64.encode(DeviceUtils.getAndroidId().getBytes()), "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("bb_ad", bb_ad);

        MD5Utils.getStringMD5("evvovo_invite");
        //参数编码
        params = Utils.encodeParams(params);
        HttpUtil httpUtil = new HttpUtil.Builder(AppCore.getApplicationContext(), "init_account", 3).params(params).successCallback(new AsyncRespHandlerCallback() {
            @Override
            public void call(String... content) {
                JSONObject json = null;
                // A null response is only reported; onDataCorrect is not called and nothing is
                // stored.
                if (content == null) {
                    AnalyticsCore.getInstance().onEvent("account_init_faild", "content null");
                    return;
                }

                try {
                    // A parse failure leaves json null, but content[0] is still handed to
                    // DeviceUserManager on the next line.
                    json = new JSONObject(content[0]);
                } catch (Exception e) {
                    if (Constants.Debug) {
                        e.printStackTrace();
                    }
                }
                DeviceUserManager.getInstance().treatResult(content[0]);
                // The error code is reported under the failure event for every response, including
                // success, and only code 1 proceeds to store the account.
                AnalyticsCore.getInstance().onEvent("account_init_faild", JSONUtils.getInt(json, "error_code", -666) + "");
                if (JSONUtils.getInt(json, "error_code", -666) == 1) {

                    String userdefaultname = JSONUtils.getString(json, "default_name", "");
                    String serialId = JSONUtils.getString(json, "serial_id", "-1");
                    int user_block_status = JSONUtils.getInt(json,"userBlockStatus",0);
                    // isNewUser is set only on this path; the profile path through
                    // updatePrefsAfterLogin does not touch it.
                    CommonCache.isNewUser= JSONUtils.getBoolean(json,"isNewUser",Boolean.FALSE);
                    CommonCache.todayHasShareChannel= JSONUtils.getBoolean(json,"todayHasShareChannel",Boolean.FALSE);
                    String userSessionId = JSONUtils.getString(json, "_u", "");
                    String currentIp=JSONUtils.getString(json, "location","");
                    if(!TextUtils.isEmpty(currentIp)){
                        CommonCache.loginArea=currentIp;
                    }
                    Constants.CURRENT_ISP=CommonCache.loginArea;
                    Constants.newPoints = JSONUtils.getInt(json, "newPoints", 0);
                    Constants.withdrawalAmount = JSONUtils.getInt(json, "withdrawalAmount", 0);

                    // Only a subset of the profile keys is written here, so fields such as avatar
                    // and nickname keep whatever the prefs held before.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("userdefaultname", userdefaultname);
                    editor.putString("userserialid", serialId);
                    editor.putString("usersessionid", userSessionId);
                    MMKVUtils.getInstance().putString("firstopenbonus", "");
                    editor.putInt("prefs_if_block_black", user_block_status);

                    editor.apply();
                    try{
                        // Same rule as in updatePrefsAfterLogin: clear first, stop at the first
                        // unparsable id.
                        CommonCache.userBlockTvId.clear();
                        JSONArray blockTvIdsArray=json.getJSONArray("blockTvIds");
                        for(int i=0;i<blockTvIdsArray.length();i++){
                            CommonCache.userBlockTvId.add(Integer.parseInt(blockTvIdsArray.get(i)+""));
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    //上报一下序列号
                    BlackListReportor.get().onAccountReadyReport(ActivityUtils.getTopActivity());

                    BuglyManager.getInstance().setUserId(serialId);

                    UserInfoEntity userInfoEntity = GsonManager.getInstance().fromJson(content[0], UserInfoEntity.class);
                    UserSp.getInstance().putEntity(userInfoEntity);
                    // Marks the account as device-created; accountLogin later sends this login
                    // type with its profile request.
                    UserSp.getInstance().putLoginType(UserSp.LoginType.DEFAULT);
                    LiveConfigUtil.getInstance().checkStableSource();
                    if (onDataCorrect != null) {
                        // Unlike the accountLogin path, the callback here receives the raw
                        // response array.
                        onDataCorrect.call(content);
                    }

                }
            }
        }).failureCallback(new AsyncRespHandlerCallback() {
            @Override
            public void call(String... content) {
                // A network failure is only logged to analytics; no state changes and the callback
                // is not called.
                AnalyticsCore.getInstance().onEvent("account_init_faild", "onFailure");
            }
        }).build();
        httpUtil.get();
    }

    /**
     * Refreshes the profile or initializes the account without a completion callback.
     */
    public void accountLogin() {
        accountLogin(null);
    }

    /** Brings the signed-in user's profile from the server into prefs and UserSp (see accountLogin). */
    public void getUserInfoDetails() {
        accountLogin(null);
    }

    /**
     * Called after a phone sign-in. The one-yuan shop (YiYuanGou) it prepared is not in this
     * program (no screen or service of it is here), so there is nothing to set up.
     */
    public void initYiYuanGou() {
    }


    /**
     * Requests a fresh session for the current serial id and writes it into the stored entity. Any
     * exception in the handler, such as missing data, is swallowed and leaves the previous entity
     * as it was.
     */
    public void getSession() {
        NetworkHelper.getInstance().obtainRetrofitService(org.brisarex.network.LoginService.class)
                .updateSession(UserSp.getInstance().getEntity().getSerial_id())
                .subscribe(new RxObserver<GetSessionResponse>(null) {
                    @Override
                    public void onNext(GetSessionResponse getSessionResponse) {
                        try{
                            String sesseionId =  getSessionResponse.data._u;
                            UserInfoEntity userInfoEntity = UserSp.getInstance().getEntity();
                            userInfoEntity._u = sesseionId;
                            UserSp.getInstance().putEntity(userInfoEntity);
                            LiveConfigUtil.getInstance().checkStableSource();
                        }catch (Exception e){
                        }
                    }
                });
    }

    /**
     * The branch depends only on the stored session. A non-empty value other than "-1" fetches the
     * profile with the stored login type, while "" or "-1" goes to initAccount. For example, a
     * freshly cleared entity with _u "-1" creates a device account.
     */
    public void accountLogin(final AsyncRespHandlerCallback onDataCorrect) {
        String session = UserSp.getInstance().getEntity()._u;
        if (!TextUtils.isEmpty(session) && !session.equals("-1")) {
            NetworkHelper.getInstance().obtainRetrofitService(org.brisarex.network.LoginService.class)
                    .getUserInfo("Y", UserSp.getInstance().getLoginType())
                    .subscribe(new RxObserver<MuiltBaseResponse<UserInfoEntity>>(null) {
                        @Override
                        public void onNext(MuiltBaseResponse<UserInfoEntity> userInfoEntityMuiltBaseResponse) {
                            try{
                                // The entity is turned back into JSON so that
                                // updatePrefsAfterLogin can read it by key. Any exception there
                                // also skips the report and the callback.
                                JSONObject jsonObject = new JSONObject(GsonManager.getInstance().toJson(userInfoEntityMuiltBaseResponse.data));
                                updatePrefsAfterLogin(jsonObject);
                                //上报一下序列号
                                BlackListReportor.get().onAccountReadyReport(context);
                                if (onDataCorrect != null) {
                                    // Called with no arguments, so callers that read content must
                                    // handle an empty array on this path.
                                    onDataCorrect.call();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public boolean hasToast() {
                            return false;
                        }
                    });
            return;
        }

        // Falls through here only when there is no usable session; initAccount then supplies the
        // callback content.
        initAccount(onDataCorrect);

    }

    /**
     * Unlisted codes, such as 0 or 16, give an empty string, which makes updatePrefsAfterLogin
     * skip the event. Code 1 (FROM_LOGIN) returns the teen-login label.
     */
    public static String getFromStr(int from) {
        String fromStr = "";
        switch (from) {
            case FROM_SCHEME:
                fromStr = fromStrScheme;
                break;
            case FROM_LOGIN:
                fromStr = fromStrTeen;
                break;
            case FROM_PAYMENT:
                fromStr = fromStrRechargeYunbi;
                break;
            case FROM_MINE:
                fromStr = fromStrMyLogin;
                break;
            case FROM_LIKE_DIALOG:
                fromStr = fromStrAttention;
                break;
            case FROM_START_LOGIN_DIALOG:
                fromStr = fromStrMyTab;
                break;
            case FROM_COMMENT_DIALOG:
                fromStr = fromStrComment;
                break;
            case 7:
                fromStr = fromStrH5;
                break;
            case 8:
                fromStr = fromStrLoveShow;
                break;
            case 10:
                fromStr = fromStrWallet;
                break;

            case 11:
                fromStr = "填写邀请码触发弹窗登录";
                break;
            case 12:
                fromStr = "弹幕触发弹窗登录";
                break;
            case 13:
                fromStr = "任务触发弹窗登录";
                break;
            case 14:
                fromStr = "频道点击弹窗登录";
                break;
            case 15:
                fromStr = "首页底部tip触发弹窗登录";
                break;
        }
        return fromStr;
    }

    /** The channel ids of the local favourites table. */
    public Set<String> getFavSet() throws SQLException {
        // Channel ids are converted to strings, and duplicate rows collapse into one entry. An
        // SQLException from the query reaches the caller.
        Set<String> ids = new HashSet<>();
        for (FavouriteItem item : dbHelper.getFavouriteDao().queryForAll()) {
            ids.add(String.valueOf(item.getChannelID()));
        }
        return ids;
    }

    /** Saves the given favourite channels to the signed-in account (comma separated, as the favourites service takes them). */
    public void updateFavToServer(Set<String> ids) {
        // The ids are joined with commas in set iteration order, and an empty set sends an empty
        // string. The response is ignored in onNext, so the local table is never reconciled with
        // the server result.
        NetworkHelper.getInstance().obtainRetrofitService(UserService.class)
                .addFavouriteChannel(TextUtils.join(",", ids)).subscribe(new RxObserver<BaseResponse>(this) {
                    @Override
                    public void onNext(BaseResponse response) {
                    }
                });
    }
}
