/*
 * Starts the ad SDK at most once per process. init checks the app id and a stored preference, then
 * builds a TTAdConfig. It then calls TTAdSdk.init followed by TTAdSdk.start, and the start
 * callback marks the class ready.
 */
package org.evvovo.ad.tt;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.evvovo.common.core.AppCore;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.utils.AdUtil;

import timber.log.Timber;

/**
 * 头条广告SDK管理
 */
public class ADManager_TT {
    /**
     * Only the start success callback sets this to true. After a fail callback or a thrown
     * exception, the next init call runs the whole sequence again.
     */
    private static boolean isInit = false;

    /**
     * 初始化SDK
     * appId 是头条分配的appId
     */
    public static void init(String appId) {
        if (!isInit) {
            Context context = AppCore.getApplicationContext();
            // Needs a non-empty id and the preference "PREFS_Privacy_check_dialog" stored as
            // false. If that key was never written, the default true skips initialisation
            // entirely.
            if (!StringUtils.isEmpty(appId) && !PrefsUtils.getPrefs(context).getBoolean("PREFS_Privacy_check_dialog", true)) {
                TTAdConfig.Builder builder=new TTAdConfig.Builder()
                        .appId(appId)
                        .appName(AppUtils.getAppName())
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(false)
                        .supportMultiProcess(false);

                // When AdUtil.needAgainCheck() is true, directDownloadNetworkType is called with
                // no arguments. Otherwise it gets the three fixed values.
                if(AdUtil.needAgainCheck()){
                    builder.directDownloadNetworkType();
                }else{
                    builder.directDownloadNetworkType(4, 3, 5);
                }
                TTAdConfig config = builder.build();
                // init must run before start. An exception from either is logged, and isInit stays
                // false.
                try {
                    TTAdSdk.init(AppCore.getApplication(), config);
                    TTAdSdk.start(new TTAdSdk.Callback() {
                        @Override
                        public void success() {
                            isInit = true;
                            Timber.i("头条广告sdk初始化完成，版本号：%s", TTAdSdk.getAdManager().getSDKVersion());
                        }

                        @Override
                        public void fail(int code, String msg) {
                            Timber.i("头条广告sdk初始化失败，code：" + code + " msg：" + msg);
                        }
                    });
                } catch (Exception ex) {
                    Timber.e(ex);
                }
            }
        }
    }

}
