/*
 * Connects the app's own account, kept in shared preferences, to the community SDK through the
 * Loginable interface. login either reports the stored user to the SDK listener with code 200 or
 * opens a login panel whose callback calls login again, so a finished panel login continues down
 * the same path. isLogined answers from the preferences and, when logged in, also pushes the
 * profile to the community. buildCommUser derives the community id by prefixing the stored serial
 * id with the code for the stored login type, so LOGIN_TYPE and the preference keys must agree.
 */
package org.evvovo.v3.circle;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;
import android.view.Gravity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Source;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.login.Loginable;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.utils.Log;

import org.evvovo.v3.view.LoginPanelWindow;
import org.melvetor.danmaku.helper.PrefsUtils;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;

/**
 * 本类把自己的账号系统传递给友盟社区SDK <br/>
 * 一. 自己账号系统的登录、注销、获取当前是否登录<br/>
 * 二. 将监听器传递给自己的账号系统<br/>
 * 三. 将用户唯一的id传递给社区SDK，如：用户id为1234，账号类型是第三方账号（如微信），因此传递给社区的id为 "wx1234"
 * <br/>  具体可以参考login方法里面的实现
 */
public class MyLoginImpl implements Loginable {

    /**
     * 友盟统计中登录圈子的事件ID
     */
    private final String circle_login = "circle_login";

    // 第三方登录需要使用，如微信id：1234, 对应的id传给社区就是："wx1234"
    public static final SparseArray<String> LOGIN_TYPE = new SparseArray<String>();

    static {
        /**
         * 这里做了一个约定，第三方帐号如微信，给它赋值编号为5，当使用微信登陆时，存于SharedPreferences里的值为5
         * 同理如qq，对应编号为1，当使用qq登陆时，存于SharedPreferences里的值为1
         */
        LOGIN_TYPE.put(0, "unknown");
        // Keys are the integers stored under userlogintype and values become the id prefix, e.g.
        // type 1 with serial id 1234 gives qq1234.
        LOGIN_TYPE.put(1, "qq");
        LOGIN_TYPE.put(2, "wb");
        LOGIN_TYPE.put(3, "mp");
        LOGIN_TYPE.put(5, "wx");
    }

    /**
     * 登录动作
     */
    @Override
    public void login(final Context context, final LoginListener listener) {

        Log.d("", "### 使用自己的账户系统登录,然后将标识用户唯一性的id和source传递给社区SDK ");
        // The user counts as logged in only when Utils.isLogin accepts the preferences and a
        // non-blank serial id is stored; if either check fails, the panel opens.
        SharedPreferences prefs = PrefsUtils.getPrefs(context);
        String id = prefs.getString("userserialid", "");
        if (!Utils.isLogin(prefs) || StringUtils.isBlank(id)) {
            // The context must be an Activity here, both to build the panel and to anchor it at
            // the bottom of the window's decor view.
            MobclickAgent.onEvent(context, circle_login, "弹出提示登陆框");
            // 打开登录对话框，需要传入Activity参数
            new LoginPanelWindow((Activity) context, "登录圈子参与各种有趣的讨论", () -> login(context, listener))
                    .showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            // Returns without calling the listener; the SDK hears of the user only once the
            // panel's callback re-enters login and finds the stored account.
            return;
        } else {
            // buildCommUser sets no display name, so it is copied from userscreentname here before
            // success is reported with status 200.
            CommUser loginedUser = buildCommUser(prefs);
            loginedUser.name = prefs.getString("userscreentname", "");
            listener.onComplete(200, loginedUser);
            MobclickAgent.onEvent(context, circle_login, "回调友盟登录");
        }
    }

    /**
     * 注销动作
     */
    @Override
    public void logout(Context context, LoginListener listener) {

        // Keeps no state of its own: it only reports 200 with a null user, and the app's
        // preferences stay as they are.
        Log.d("", "### 注销登录 ");
        listener.onComplete(200, null);
    }

    /**
     * 是否登录
     */
    @Override
    public boolean isLogined(Context context) {

        Log.d("", "### 使用自己的账户系统判断是否已经登录");
        SharedPreferences prefs = PrefsUtils.getPrefs(context);
        boolean sysLogin = Utils.isLogin(prefs);
        LoginListener listener = new LoginListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(int stCode, CommUser user) {
            }
        };
        // When the app is logged out, the SDK side is logged out too, through logout with a
        // listener that ignores the result.
        if (!sysLogin) {
            logout(context, listener);
        } else {
            // 同步用户资料到社区
            CommunitySDK commSdk = CommunityFactory.getCommSDK(context);
            CommUser commUser = buildCommUser(prefs);
            commSdk.updateUserProfile(commUser, new Listeners.CommListener() {

                @Override
                public void onStart() {
                }

                @Override
                public void onComplete(Response stCode) {
                }
            });
        }
        return sysLogin;
    }

    /**
     * 根据本地保存的登录信息构造社区用户，id为登录类型前缀加用户id
     */
    private CommUser buildCommUser(SharedPreferences prefs) {
        String id = prefs.getString("userserialid", "");
        int type = prefs.getInt("userlogintype", 0);
        // E.g. userlogintype 5 and userserialid 1234 give the id wx1234; a missing type defaults
        // to 0 and gives the unknown prefix.
        CommUser loginedUser = new CommUser(LOGIN_TYPE.get(type) + id);
        loginedUser.source = Source.SELF_ACCOUNT;
        loginedUser.gender = CommUser.Gender.FEMALE;
        // The lookup default is true, so gender is MALE when PREFS_USER_SEX was never stored; only
        // a stored false leaves FEMALE.
        if (prefs.getBoolean("PREFS_USER_SEX", true)) {
            loginedUser.gender = CommUser.Gender.MALE;
        }
        return loginedUser;
    }

}
