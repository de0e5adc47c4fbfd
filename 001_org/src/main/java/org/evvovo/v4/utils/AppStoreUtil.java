package org.evvovo.v4.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import java.util.List;

import org.evvovo.v4.bean.AppDownloadEntity;

import timber.log.Timber;

/**
 * 应用商店跳转: picks the first installed store of a promoted app's store list and opens the app's
 * page there.
 */
public class AppStoreUtil {
    /**
     * volatile together with the double check in getInstance means no thread sees a half-built
     * instance.
     */
    private static volatile AppStoreUtil instance;
    private String storePackage;

    public static AppStoreUtil getInstance() {
        if (instance == null) {
            synchronized (AppStoreUtil.class) {
                if (instance == null) {
                    instance = new AppStoreUtil();
                }
            }
        }
        return instance;
    }

    /**
     * True when one of the listed store packages is installed; that store is used by jumpToStore.
     */
    public boolean isNeedJumpToStore(List<String> markets) {
        // Reset on every call, so jumpToStore uses the store found by the latest check. If none is
        // found, the intent goes to any app handling market links.
        storePackage = null;
        if (markets == null) {
            return false;
        }
        for (String market : markets) {
            if (!TextUtils.isEmpty(market) && AppUtils.isAppInstalled(market)) {
                storePackage = market;
                return true;
            }
        }
        return false;
    }

    public void jumpToStore(AppDownloadEntity info) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + info.getAppn()));
        if (storePackage != null) {
            intent.setPackage(storePackage);
        }
        // NEW_TASK is needed because the application context, not an activity, starts it. With no
        // handler the error is only logged.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Utils.getApp().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
        }
    }
}
