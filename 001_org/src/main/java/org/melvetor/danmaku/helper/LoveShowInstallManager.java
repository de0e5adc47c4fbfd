package org.melvetor.danmaku.helper;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;

import org.evvovo.common.utils.MMKVUtils;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The download of the live-show app that the server's "loveshow_install" config asks for: once
 * the user has agreed to the privacy terms and the app goes to the background, the app's package
 * for this market channel is downloaded after a delay, at most once every "day" days, unless it
 * is installed; coming back to the foreground calls the pending download off.
 */
public class LoveShowInstallManager {

    private static final String KEY_LAST = "loveshow_install_last_time";
    private static final long DELAY_SECONDS = 30;

    private static final LoveShowInstallManager instance = new LoveShowInstallManager();

    private Disposable pending;

    private LoveShowInstallManager() {
    }

    public static LoveShowInstallManager getInstance() {
        return instance;
    }

    public synchronized void delayDownload(Context context) {
        // An earlier pending download is called off first, so at most one timer runs, and each
        // return below leaves nothing pending.
        unsubscribe();
        JSONObject conf = JSONUtils.getJSONObject(CommonCache.serverConfig.loveshow_install);
        if (conf == null) {
            return;
        }
        final String pkg = conf.optString("pkg", "");
        if (pkg.length() == 0 || AppUtils.isAppInstalled(pkg)) {
            return;
        }
        JSONObject channel = conf.optJSONObject("channel");
        if (channel == null) {
            return;
        }
        // With "all" the channel's own entry is skipped and only "other" is used; with "useOther",
        // "other" is taken only when this channel has no entry. E.g. channel "abc" missing and
        // useOther true gives other's URL.
        String url = conf.optBoolean("all") ? "" : channel.optString(Utils.getChannel(), "");
        if (url.length() == 0 && (conf.optBoolean("all") || conf.optBoolean("useOther"))) {
            url = channel.optString("other", "");
        }
        // day 0 lets every call past the time check; last is 0 before any download, so the first
        // one always passes it.
        long days = conf.optInt("day", 0);
        long last = MMKVUtils.getInstance().getLong(KEY_LAST, 0L);
        // Any URL that is not http(s), the empty one included, stops here.
        if (!Utils.isHttp(url) || System.currentTimeMillis() - last < TimeUnit.DAYS.toMillis(days)) {
            return;
        }
        final String downloadUrl = url;
        // Observable.timer runs on RxJava's computation scheduler, so the download starts there,
        // not on the main thread.
        pending = Observable.timer(DELAY_SECONDS, TimeUnit.SECONDS).subscribe(t -> {
            // The time is kept when the download starts, not when it ends, so a failed download
            // still waits the full "day" period.
            MMKVUtils.getInstance().putLong(KEY_LAST, System.currentTimeMillis());
            Utils.downAPK(downloadUrl, pkg, false, false);
        }, e -> {
        });
    }

    /** calls a pending download off */
    public synchronized void unsubscribe() {
        if (pending != null) {
            pending.dispose();
            pending = null;
        }
    }
}
