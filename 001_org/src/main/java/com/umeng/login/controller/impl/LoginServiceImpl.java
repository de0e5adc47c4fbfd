/*
 * Runs social-platform login for the app: OAuth authorization through an SSO handler or an
 * authorization dialog, local storage of the returned tokens through OauthHelper, and token
 * upload, expiry checks, deletion and user-info queries against the server. Each network action
 * runs in a UMAsyncTask, which calls listener.onStart before the work, does the request in
 * doInBackground and passes the status to onPostExecute. Status 200 means success, and -102 marks
 * a missing response. The instance keeps mutable state across calls: the inherited mEntity, the
 * per-platform app key and secret caches mKeys and mSecrets, and platform and mSource, which
 * getAuthedPlatform refreshes before logout and isLogined read them. In the SSO path,
 * doOauthVerify calls doSso, which makes sure an app key is known (cached, fetched or
 * re-uploaded); SsoAuthorizationListener then puts that key into the handler and starts authorize.
 */
package com.umeng.login.controller.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Source;
import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.login.a.d;
import com.umeng.login.bean.SHARE_MEDIA;
import com.umeng.login.bean.SNSPair;
import com.umeng.login.bean.SnsPlatform;
import com.umeng.login.bean.SocializeConfig;
import com.umeng.login.bean.SocializeEntity;
import com.umeng.login.bean.UMToken;
import com.umeng.login.common.SocializeConstants;
import com.umeng.login.common.UMAsyncTask;
import com.umeng.login.controller.UMAuthService;
import com.umeng.login.controller.listener.SocializeListeners;
import com.umeng.login.controller.listener.SocializeListeners.FetchUserListener;
import com.umeng.login.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.login.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.login.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.login.net.base.SocializeClient;
import com.umeng.login.net.base.SocializeReseponse;
import com.umeng.login.net.c;
import com.umeng.login.net.i;
import com.umeng.login.net.l;
import com.umeng.login.net.m;
import com.umeng.login.sso.UMSsoHandler;
import com.umeng.login.utils.OauthHelper;
import com.umeng.login.utils.SocializeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LoginServiceImpl extends a implements UMAuthService {
    final static String TAG = LoginServiceImpl.class.getName();

    /**
     * Read once when the object is built and used for platform-map and SSO-handler lookups;
     * getConfig calls the same accessor again on each call instead of returning this field.
     */
    SocializeConfig mConfig = SocializeConfig.getSocializeConfig();

    /**
     * OAuth授权前获取Key和Secret
     */
    Map<String, Object> mKeys;

    /**
     * OAuth授权前获取Key和Secret
     */
    Map<String, String> mSecrets;

    public static volatile Map<String, SocializeEntity> ENTITYPOOL = new HashMap<String, SocializeEntity>();

    /**
     * Only a starting value: getAuthedPlatform overwrites it with the logged-in user's source, and
     * that can be null when the source has no SHARE_MEDIA match, so logout and isLogined test for
     * null.
     */
    SHARE_MEDIA platform = SHARE_MEDIA.SINA; // 默认为新浪

    Source mSource = null;

    /**
     * 构造函数，传入SocializeEntity的实例
     * 
     * @param entity
     */
    public LoginServiceImpl(SocializeEntity entity) {
        // The superclass receives the entity first; the static call below gets
        // SocializeConstants.APPKEY here, and initSDK and deleteOauth repeat the same call with
        // keys taken from other sources.
        super(entity);
        com.umeng.login.net.a.a.a(SocializeConstants.APPKEY);
    }

    /**
     * 初始化SDK
     */
    @Override
    public void initSDK(final Context context, final SocializeListeners.SocializeClientListener listener) {
        // 1.设置appKey
        com.umeng.login.net.a.a.a(SocializeUtils.getAppkey(context));
        // The listener is optional; when one is given, it hears onStart on the calling side and
        // then onComplete with the status from actionBarInit and this service's own mEntity.
        UMAsyncTask<Integer> task = new UMAsyncTask<Integer>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            protected Integer doInBackground() {
                return actionBarInit(context);
            }

            @Override
            protected void onPostExecute(Integer status) {
                super.onPostExecute(status);
                // Every status other than 200 goes to SocializeUtils.errorHanding first, with a
                // null platform, and the listener is still told afterwards.
                if (200 != status) {
                    SocializeUtils.errorHanding(context, null, status);
                }
                if (listener != null) {
                    listener.onComplete(status, mEntity);
                }
            }

        };
        task.execute();
    }

    /**
     * 取得用户的详细的资料
     * 
     */
    @Override
    public void getUserInfo(final Context context,
                            final FetchUserListener listener) {
        // All the work is in the helper task, built from this service, the listener and the
        // context; this method only starts it.
        new LoginServiceImpl$2(this, listener, context).execute();
    }

    
    /**
     * 获取SocializeConfig对象
     */
    @Override
    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }
    

    
    /**
     * The listener may be null: doSso passes null when it only wants the key cache refreshed in
     * the background.
     */
    public void getPlatformKeys(Context context, UMDataListener l) {
        new LoginServiceImpl$3(this, l, context).execute();
    }
    

    
    /**
     * For a platform without authorization support, the platform-map entry's mShowWord is shown as
     * a toast when that entry exists; the +"" turns a null word into the text "null".
     */
    private boolean isSupportOauth(Context context, SHARE_MEDIA platform) {
        SnsPlatform snsPlatform = (SnsPlatform) mConfig.getPlatformMap().get(platform.toString());
        if (!platform.isSupportAuthorization()) {
            if (snsPlatform != null) {
            	Toast.makeText(context, snsPlatform.mShowWord+"", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }
    
    

    /*
     * (非 Javadoc) Title: doOauthVerify Description: 根据不同授权渠道，分别进行不同的验证
     * 
     * @param context
     * 
     * @param platform
     * 
     * @param listener
     */
    @Override
    public void doOauthVerify(final Context context, SHARE_MEDIA platform,
                              final UMAuthListener listener) {
        // 不支持的平台直接返回
        if (!SocializeUtils.platformCheck(context, platform)) {
            // Neither early return calls the listener, so a caller of an unsupported platform gets
            // no callback at all.
            return;
        }
        // 不支持OAuth授权
        if (!isSupportOauth(context, platform)) {
            return;
        }
        UMAuthListener wrapperListener = createAuthListener(context, platform,
                listener);
        // SSO needs three things: a handler registered for the platform's request code, an
        // Activity context (doSso casts to Activity), and checkSsoOauth returning true. Otherwise
        // the authorization dialog is used.
        UMSsoHandler handler = mConfig.getSsoHandler(platform.getReqCode());
        Log.d(TAG, "######## doOauthVerify -->  " + platform.toString());
        if (handler != null && context instanceof Activity
                && checkSsoOauth(context, platform)) {
            doSso((Activity) context, platform, wrapperListener, handler);
        } else {
            doAuthDialog(context, platform, wrapperListener);
        }

    }
    

    /*
     * (非 Javadoc) Title: getPlatformInfo Description:
     * 
     * @param context
     * 
     * @param platform
     * 
     * @param listener
     */
    @Override
    public void getPlatformInfo(final Context context, SHARE_MEDIA platform,
                                final UMDataListener listener) {

        // The listener must be non-null, since it is called without a check. -101 means no local
        // authorization for the platform.
        if (!OauthHelper.isAuthenticated(context, platform)) {
            
            listener.onStart();
            listener.onComplete(-101, null);
            
            return;
        }

        // WEIXIN, WEIXIN_CIRCLE and QQ get their user info from the SSO handler, with -102 when no
        // handler is registered; every other platform queries by its stored usid in a background
        // task.
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE || platform == SHARE_MEDIA.QQ) {
            UMSsoHandler handler = getConfig().getSsoHandler(platform.getReqCode());
            if (handler == null) {
                listener.onStart();
                listener.onComplete(-102, null);
                return;
            }
            handler.getUserInfo(listener);
            return;
        }
        
        String user_id = OauthHelper.getUsid(context, platform);
        SNSPair paire = new SNSPair(platform.toString(), user_id);
        new LoginServiceImpl$4(this, listener, context, paire).execute();
    }
    

    /**
     * Only SINA is gated, by SocializeConfig.isSupportSinaSSO; every other platform passes.
     */
    private boolean checkSsoOauth(Context context, SHARE_MEDIA platform) {
        boolean status = true;
        if (platform == SHARE_MEDIA.SINA) {
            status = SocializeConfig.isSupportSinaSSO(context);
        }
        return status;
    }

    private UMAuthListener createAuthListener(Context context,
                                              SHARE_MEDIA platform, final UMAuthListener listener) {
        return new LoginServiceImpl$5(this, context, listener);
    }

    /**
     * value must be non-null. openid stands in for an empty access_secret, and mEntity's
     * "expires_in" extra stands in for a missing expires_in. Example: a bundle with only
     * access_token T and openid O gives accessSecret O, skips the key/secret save because
     * access_key is empty, and saves (T, "null").
     */
    final void saveOauthData(Context context, SHARE_MEDIA platform,
                             Bundle value) {
        String accessKey = value.getString("access_key");
        String accessSecret = value.getString("access_secret");
        String accessToken = value.getString("access_token");
        String uid = value.getString("uid");
        if (TextUtils.isEmpty(accessSecret)) {
            accessSecret = value.getString("openid");
        }
        String expires_in = value.getString("expires_in");
        OauthHelper.saveTokenExpiresIn(context, platform,
                TextUtils.isEmpty(expires_in) ? mEntity.getExtra("expires_in")
                        : expires_in);
        // The key and secret are saved only when both are non-empty; if access_token is also
        // present, saveAccessToken runs again below, and that later call uses the literal string
        // "null" as the secret.
        if (!TextUtils.isEmpty(accessKey) && !TextUtils.isEmpty(accessSecret)) {
            OauthHelper
                    .saveAccessToken(context, platform, accessKey, accessSecret);
        }

        if (!TextUtils.isEmpty(uid)) {
            OauthHelper.setUsid(context, platform, uid);
        }

        if (platform != null && !TextUtils.isEmpty(accessToken)) {
            OauthHelper.saveAccessToken(context, platform, accessToken, "null");
        }

        // Bundle.getLong returns 0 when refresh_token_expires is absent, so WeChat always writes
        // some refresh expiry, and refresh may be null.
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            String refresh = value.getString("refresh_token");
            OauthHelper.saveRefreshToken(context, platform, refresh);
            long expires = value.getLong("refresh_token_expires");
            OauthHelper.saveRefreshTokenExpires(context, platform, expires);
        }
    }
    
    /**
     * 获取授权对话框
     * 
     * @param context
     */
    final void doAuthDialog(final Context context,
                                   SHARE_MEDIA platform, final UMAuthListener listener) {
        // The wrapper is created just above, so it is never null and onStart always fires before
        // the dialog is shown.
        UMAuthListener wrapperListener = new LoginServiceImpl$6(this, listener, context);
        d dialog = new d(
                context, mEntity, platform, wrapperListener);
        // An owner activity is set only for Activity contexts; other contexts show the dialog
        // without one.
        if (context instanceof Activity) {
            dialog.setOwnerActivity((Activity) context);
        }
        if (wrapperListener != null) {
            wrapperListener.onStart(platform);
        }
        SocializeUtils.safeShowDialog(dialog);
    }

    
    
    /**
     * 请求SSO授权
     * 
     * @param activity
     * @param wrapperListener
     */
    private void doSso(final Activity activity,
                            final SHARE_MEDIA platform,
                            final UMAuthListener wrapperListener, UMSsoHandler handler) {
        // 保存更新事件之后的回调
        UMAuthListener listener = new LoginServiceImpl$7(this, wrapperListener,
                activity);
        // ssoListener receives the app-key map; its onComplete puts the key into the handler and
        // calls authorize, so every branch below must end by feeding it keys.
        SsoAuthorizationListener ssoListener = new SsoAuthorizationListener(
                activity, platform, listener, handler);

        // The caches are loaded from storage at most once per instance, and both are reloaded if
        // either is missing.
        if (mSecrets == null || mKeys == null) {
            mSecrets = SocializeUtils.getPlatformSecret(activity);
            mKeys = SocializeUtils.getPlatformKey(activity);
        }

        // For WeChat and QQ/QZone with a cached pair, the handler's configured app id and secret
        // are compared with the cache. Example: cache holds X and the handler holds Y, so the new
        // pair is stored, uploaded with ssoListener as callback, and the method returns; if both
        // hold X, it falls through to the cached path.
        if (isNeedUploadKeySecret(platform) && hasKeySecretCache(platform)) {
            UMSsoHandler ssoHandler = mConfig.getSsoHandler(platform.getReqCode());
            String appID = "";
            String appSecret = "";
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                appID = ssoHandler.mExtraData.get("wx_appid");
                appSecret = ssoHandler.mExtraData.get("wx_secret");
                mEntity.putExtra("wx_appid", appID);
                mEntity.putExtra("wx_secret", appSecret);
            } else if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
                appID = ssoHandler.mExtraData.get("qzone_id");
                appSecret = ssoHandler.mExtraData.get("qzone_secret");
                mEntity.putExtra("qzone_id", appID);
                mEntity.putExtra("qzone_secret", appSecret);
            }
            String key = mKeys != null && mKeys.get(platform.toString()) !=null ? mKeys.get(platform.toString()).toString(): null;
            if (!appID.equals(key)) {
                mKeys.put(platform.toString(), appID);
                mSecrets.put(platform.toString(), appSecret);

                SocializeUtils.savePlatformKey(activity, mKeys);
                SocializeUtils.savePlatformSecret(activity, mSecrets);
                updateKeySecret(activity, mKeys, ssoListener);
                return;
            }
        }
        // With a cached pair, authorization starts at once with status 200 and mKeys, and a key
        // refresh runs with no listener. Without one, authorization waits until getPlatformKeys
        // delivers keys to ssoListener.
        if (hasKeySecretCache(platform)) {
            ssoListener.onStart();
            ssoListener.onComplete(200, mKeys);
            getPlatformKeys(activity, null);
        } else {
            getPlatformKeys(activity, ssoListener);
        }


    }

	/**
	 * These four platforms carry their own app id and secret in the SSO handler's mExtraData, so
	 * only they take the compare-and-upload step in doSso.
	 */
	private boolean isNeedUploadKeySecret(SHARE_MEDIA platform) {
		return platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE ||
				platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE ;
	}

	private void updateKeySecret(final Context context,
			Map<String, Object> keys, UMDataListener l) {
		// The listener passed in is the one that gets the task's result; doSso passes its
		// SsoAuthorizationListener so authorization continues after the upload.
		new LoginServiceImpl$8(this, context, l, keys).execute();
	}

 
    /**
     * if the platform has the key and secret cache
     * @param platform
     * @return
     */
    private boolean hasKeySecretCache(SHARE_MEDIA platform) {
        // mKeys must be non-null on entry, because it is read before the null test below; doSso
        // loads it first. True only when both maps hold a non-empty string under the platform's
        // name.
        String key = platform.toString();
        Object value = mKeys.get(key);
        boolean containKey = (mKeys != null && mKeys.size() > 0)
                && (value != null && !TextUtils.isEmpty(value.toString()))
                && (mSecrets != null && mSecrets.size() > 0)
                && (mSecrets.containsKey(key) && !TextUtils.isEmpty(mSecrets.get(key)));
        return containKey;
    }

    /**
     * Only WeChat may go on to SSO authorize without a returned app key; every other platform
     * fails in SsoAuthorizationListener.onComplete instead.
     */
    private boolean isNeedPlatformKey(SHARE_MEDIA platform) {
		return platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE ;
	}


    

    /*
     * (非 Javadoc) Title: uploadToken Description:
     * 
     * @param context
     * 
     * @param token
     * 
     * @param listener
     *
     */
    public void uploadToken(final Context context, final UMToken token,
    		final SocializeClientListener listener) {
        // listener must be non-null, as both callbacks forward to it without a check; the entity
        // passed to onComplete is replaced with this service's mEntity.
        final SocializeClientListener l = new SocializeClientListener() {

            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onComplete(int status, SocializeEntity entity) {
                listener.onComplete(status, mEntity);
            }

        };
        UMAsyncTask<Integer> task = new UMAsyncTask<Integer>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                l.onStart();
            }

            @Override
            protected Integer doInBackground() {
                return uploadPlatformToken(context, token);
            }

            @Override
            protected void onPostExecute(Integer status) {
                super.onPostExecute(status);
                if (200 != status) {
                	SocializeUtils.errorHanding(context, null, status);
                }
                l.onComplete(status, mEntity);
            }

        };
        task.execute();
    }
	
    /**
     * Runs synchronously: -105 for a null or invalid token, -102 when the client returns nothing,
     * otherwise the response's own status code.
     */
    public int uploadPlatformToken(Context context, UMToken token) {
        int result;
        if (token == null || !token.isValid()) {
            result = -105;
            return result;
        }

        SocializeClient client = new SocializeClient();
        m response = (m) client
                .execute(new l(context, mEntity, token));
        if (response != null) {
            result = response.mStCode;
            // When the response's a field is non-empty, it becomes mEntity's user_id extra, and
            // its b field becomes sina_expires_in; the status is returned either way.
            if (mEntity != null && !TextUtils.isEmpty(response.a)) {
                mEntity.putExtra("user_id", response.a);
                mEntity.putExtra("sina_expires_in",
                        response.b);
            }

        } else {
            result = -102;
            return result;
        }
        return result;
    }

    /*
     * (非 Javadoc) Title: checkTokenExpired Description: 检查某几个平台的token有效期
     * 
     * @param context
     * 
     * @param platforms
     * 
     * @param listener
     */
    @Override
    public void checkTokenExpired(final Context context,
    		final SHARE_MEDIA[] platforms, final UMDataListener listener) {
        // The platform list is filtered on the calling thread before the task starts, so
        // unsupported entries never reach the request.
        final SHARE_MEDIA[] mPlatforms = checkPlatform(platforms);
        UMAsyncTask<com.umeng.login.net.d> task = new UMAsyncTask<com.umeng.login.net.d>() {
            @Override
            protected void onPreExecute() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            protected com.umeng.login.net.d doInBackground() {
                com.umeng.login.net.d response = null;
                SocializeClient client = new SocializeClient();
                response = (com.umeng.login.net.d) client.execute(new c(context,
                        mEntity, mPlatforms));
                return response;
            }

            @Override
            protected void onPostExecute(com.umeng.login.net.d response) {
                Map<String, Object> info = null;
                // -102 with null info is reported when no response arrives; the listener is
                // optional.
                int status = -102;
                if (response != null) {
                    info = response.a;
                    status = response.mStCode;
                }
                if (listener != null) {
                    listener.onComplete(status, info);
                }
            }

        };
        task.execute();

    }
	
    /**
     * Null or empty input gives an empty array. Otherwise only platforms that support
     * authorization are kept, in input order, and each dropped one is logged as a warning.
     * Example: [SINA] stays [SINA].
     */
    private SHARE_MEDIA[] checkPlatform(SHARE_MEDIA[] platforms) {
        SHARE_MEDIA[] plts = null;
        int defaultLen = 0;
        if (platforms == null || platforms.length == defaultLen) {
            return new SHARE_MEDIA[defaultLen];
        }
        List<SHARE_MEDIA> platList = new ArrayList<SHARE_MEDIA>();
        for (SHARE_MEDIA temp : platforms) {
            if (temp.isSupportAuthorization()) {
                platList.add(temp);
            } else {
                Log.w(TAG, temp.toString() + "does't support to Token expires check");
            }
        }
        plts = platList.toArray(new SHARE_MEDIA[platList.size()]);
        return plts;
    }

    @Override
    public void login(final Context context,final LoginListener loginListener) {

        com.umeng.login.a.a mLoginDialog = new com.umeng.login.a.a(context,this, loginListener);
        mLoginDialog.show();

    }
	/**
     * 登出接口
     */
    @Override
    public void logout(final Context context, final LoginListener loginListener) {
        // getAuthedPlatform throws on a null source, so mSource is set whenever execution gets
        // here. The outcome is either an immediate 200 when the source has no SHARE_MEDIA match,
        // or deleteOauth.
        getAuthedPlatform(context);
        if (mSource != null && platform == null) {
        	// loginListener is used here without the null check that the deleteOauth callbacks
        	// apply.
        	loginListener.onStart();
        	loginListener.onComplete(200,null);
            return;
        }
        if (platform != null) {
        	UMAuthService loginService = this;
        	loginService.deleteOauth(context, platform, new SocializeClientListener() {
        		
        		@Override
        		public void onStart() {
        			if(loginListener != null){
        				loginListener.onStart();
        			}
        		}
        		
        		@Override
        		public void onComplete(int status, SocializeEntity entity) {
        			if(loginListener != null){
        				loginListener.onComplete(status, null);
        			}
        		}
        	});
        }
    }
    
    /**
     * 删除授权，即清除本地授权登录信息，不需要先进行登录操作，也不需要传入SocializeListener
     * 
     * @param context
     */
    @Override
    public void deleteOauth(final Context context, final SHARE_MEDIA platform,
    		final SocializeClientListener listener) {
        // The same static call as in the constructor, now with Constants.UMENG_APPKEY, made before
        // each deletion request.
        com.umeng.login.net.a.a.a(Constants.UMENG_APPKEY);
        UMAsyncTask<Integer> task = new UMAsyncTask<Integer>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            protected Integer doInBackground() {
                SocializeReseponse response = null;
                SocializeClient client = new SocializeClient();
                response = client.execute(new i(context,
                        mEntity, platform));
                if (response != null) {
                    return response.mStCode;
                } else {
                    return -102;
                }
            }

            @Override
            protected void onPostExecute(Integer status) {
                super.onPostExecute(status);
                // Local token and expiry are removed only after the server answers 200; on any
                // other status they stay, and errorHanding is told which platform failed.
                if (status == 200) {
                    OauthHelper.remove(context, platform);
                    OauthHelper.removeTokenExpiresIn(context, platform);
                } else {
                	SocializeUtils.errorHanding(context, platform, status);
                }
                if(listener != null){
                	listener.onComplete(status, mEntity);
                }
            }

        };
        task.execute();
    }
    
    /**
     * 检测是否登录了platform平台
     * 
     * @param context
     * @return
     */
    @Override
    public boolean isLogined(Context context) {

        // Only local state is checked, with no request: false when the user's source has no
        // SHARE_MEDIA match, otherwise OauthHelper's stored authorization.
        getAuthedPlatform(context);
        if (platform == null) {
            return false;
        }

        return OauthHelper.isAuthenticated(context, platform);
    }

    
    /**
     * Both fields are overwritten on each call; the logged-in user and its source must be
     * non-null, and convertToEmun may yield null.
     */
    private void getAuthedPlatform(Context context) {
        CommUser user = CommonUtils.getLoginUser(context);
        mSource = user.source;
        platform = SHARE_MEDIA.convertToEmun(user.source.toString());
    }
    
    /**
     * Connects the app-key fetch or upload to the handler's authorize call. mValue holds the
     * bundle that getUploadTokenListener saves and reports, and mCompleteListener is the wrapped
     * listener from doSso.
     */
    class SsoAuthorizationListener implements UMDataListener {

        Activity mAct;

        UMAuthListener mCompleteListener;

        SHARE_MEDIA mPlatform;

        UMAuthListener mSsoAuthListener;

        UMSsoHandler mSsoHandler;

        Bundle mValue;

        public SsoAuthorizationListener(Activity activity,
                                        SHARE_MEDIA platform, UMAuthListener listener,
                                        UMSsoHandler handler) {
            mPlatform = platform;
            mCompleteListener = listener;
            mSsoHandler = handler;
            mAct = activity;
            // Built last, after the other fields are set, because the listener is constructed from
            // this object.
            mSsoAuthListener = getSsoAuthListener();
        }

        /**
         * 处理新浪微博SSO回调事件
         * 
         */
        private UMAuthListener getSsoAuthListener() {
            UMAuthListener ssoListener = new LoginServiceImpl$SsoAuthorizationListener$1(this);
            return ssoListener;
        }

        /**
         * On 200 the bundle in mValue is saved locally before success is reported with it; any
         * other status becomes an error whose message is the status number.
         */
        protected SocializeClientListener getUploadTokenListener() {
            SocializeClientListener l = new SocializeClientListener() {

                @Override
                public void onStart() {
                    mCompleteListener.onStart(mPlatform);
                }

                @Override
                public void onComplete(int status, SocializeEntity entity) {
                    if (status == 200) {
                        // save key/secret and access token
                        saveOauthData(mAct, mPlatform, mValue);
                        mCompleteListener.onComplete(mValue, mPlatform);
                    } else {
                        mCompleteListener.onError(new com.umeng.login.b.a(status + ""),
                                mPlatform);
                    }
                }

            };
            return l;
        }

        @Override
        public void onStart() {
            if (mCompleteListener != null) {
                mCompleteListener.onStart(mPlatform);
            }
        }

        @Override
        public void onComplete(int status, Map<String, Object> info) {
            // 是否需要key
            String platform = mPlatform.toString();
            boolean hasKeyCache = info != null && info.containsKey(platform);
            // Without a key, every platform but WeChat ends here with an error named by the
            // platform, and authorize is never called. Example: WeChat with null info skips this
            // and authorizes with whatever extras its handler already holds.
            if (!hasKeyCache && !isNeedPlatformKey(mPlatform)) {
                if (mCompleteListener != null) {
                    mCompleteListener.onError(new com.umeng.login.b.a("" + platform),
                            mPlatform);
                }
                return;
            }

            if (hasKeyCache && info.get(platform) != null) {
                String appKey = info.get(platform).toString();
                // When mSecrets is null, the secret is an empty string; when the map has no entry,
                // it is null.
                String appSecret = mSecrets != null ? mSecrets.get(platform)
                        : "";
                mSsoHandler.mExtraData.put("appKey", appKey);
                mSsoHandler.mExtraData.put("appSecret", appSecret);
                // The static entity on UMSsoHandler is set only when empty, so an entity already
                // there is kept.
                if (UMSsoHandler.mEntity == null) {
                    UMSsoHandler.mEntity = mEntity;
                }
            }
            mSsoHandler.authorize(mAct, mSsoAuthListener);
        }
    }
}
