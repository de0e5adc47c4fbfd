package org.melvetor.danmaku.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.InterstitialAd;
import com.qq.e.ads.InterstitialAdListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.enums.AdsConfType;
import org.evvovo.v3.model.AdsConfItem;
import org.json.JSONObject;
import org.melvetor.danmaku.db.NavigationItem;

import java.io.File;
import java.util.Random;

/**
 * The ad rules every screen shares: whether ads are shown at all (the server's audit switch and
 * the user's VIP state), chance draws, the cached splash, and the plain GDT banner and
 * interstitial.
 */
public class AdsHelper {

    private static final String KEY_VIP = "ads_helper_is_vip";
    private static final String KEY_SPLASH_DATA = "Splash_navigation_data";

    /**
     * null until first read. After that the in-memory copy answers, so MMKV is read once per
     * process; setVIP updates both.
     */
    private static Boolean vip;
    private static final Random random = new Random();

    /**
     * No ads while the server's audit switch ("isAppOk", kept in CommonCache.isBlockAdConfig)
     * does not allow them, or for a VIP user.
     */
    public static boolean isBlockAds() {
        // isBlockAdConfig true means the switch allows ads. False blocks them whatever the VIP
        // state.
        return !CommonCache.isBlockAdConfig || isVIP();
    }

    public static boolean isVIP() {
        if (vip == null) {
            vip = MMKVUtils.getInstance().getBoolean(KEY_VIP, false);
        }
        return vip;
    }

    /** set at sign-in from the account and after a VIP purchase; kept across starts */
    public static void setVIP(boolean isVip) {
        vip = isVip;
        MMKVUtils.getInstance().putBoolean(KEY_VIP, isVip);
    }

    /** true in percent of the draws (0 never, 100 always) */
    public static boolean showInPercent(int percent) {
        if (percent <= 0) {
            return false;
        }
        // nextInt(100) gives 0..99, so percent 30 passes for 0..29, 30 draws in 100. A value of
        // 100 or more skips the draw.
        return percent >= 100 || random.nextInt(100) < percent;
    }

    /**
     * Whether an ad place is shown: with type 1 the value is its chance out of max; any other
     * type shows it when the value is set (above 0).
     */
    public static boolean getIsShow(int type, int value, int max) {
        if (type == 1) {
            // max is checked first because nextInt throws for a bound of 0 or below. Value 3 of
            // max 10 shows in 3 of 10 draws, and a value at or above max always shows.
            return max > 0 && value > 0 && random.nextInt(max) < value;
        }
        // Any type other than 1 does no draw: any positive value always shows.
        return value > 0;
    }

    /** the platform name of an ad type code ("001" gdt, "011" tt ...), for analytics */
    public static String convertType(String adSource) {
        AdsConfItem item = new AdsConfItem();
        item.setnAdType(adSource);
        AdsConfType type = item.getConfAdType();
        // Codes AdsConfItem does not know come back as given, so analytics keep the raw code. A
        // null code gives "none".
        return type == AdsConfType.none && adSource != null ? adSource : type.name();
    }

    /** the app's own splash entry that AdFloatManager chose and downloaded last; null when none */
    public static NavigationItem getSplashItem(Context context) {
        // Nothing stored and a stored blank both mean no splash.
        String data = MMKVUtils.getInstance().getString(KEY_SPLASH_DATA, "");
        if (data == null || data.length() == 0) {
            return null;
        }
        try {
            // Stored text that fails to parse gives null, so a bad entry only skips the splash.
            return new NavigationItem(new JSONObject(data));
        } catch (Exception e) {
            if (Constants.Debug) e.printStackTrace();
            return null;
        }
    }

    /** the downloaded file of that name in the app's files folder; null when it is not there */
    public static File getSplashFile(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        // An empty file counts as missing, so a download that left zero bytes is never shown.
        return file.exists() && file.length() > 0 ? file : null;
    }

    /** a GDT banner in adLayout; the layout is hidden again when no ad comes */
    public static void showBannerAds(Activity activity, final ViewGroup adLayout, String posId) {
        // This check comes before the view is created, so a blocked user never triggers an ad
        // request.
        if (activity == null || adLayout == null || isBlockAds()) {
            return;
        }
        UnifiedBannerView banner = new UnifiedBannerView(activity, posId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // "No ad" and "closed" both empty and hide the layout so it takes no space.
                adLayout.removeAllViews();
                adLayout.setVisibility(View.GONE);
            }

            @Override
            public void onADReceive() {
                adLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClosed() {
                adLayout.removeAllViews();
                adLayout.setVisibility(View.GONE);
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }
        });
        // The layout is emptied first so repeated calls hold one banner, not a stack. Visibility
        // stays as it was until onADReceive.
        adLayout.removeAllViews();
        adLayout.addView(banner);
        banner.loadAD();
    }

    /** an interstitial of the GDT SDK, loading; the event is counted when one comes */
    public static InterstitialAd initInterstitialAd(final Activity activity, String posId, final String umEvent) {
        final InterstitialAd iad = new InterstitialAd(activity, "", posId);
        iad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdReceive() {
                // Counted once per received ad, including each reload after onBack.
                org.evvovo.analytics.feature.AnalyticsCore.getInstance().onEvent(activity, umEvent);
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onFail(int errorCode) {
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onExposure() {
            }

            @Override
            public void onBack() {
                // A new ad is loaded after onBack so the next showInsertAds has one ready.
                iad.loadAd();
            }
        });
        iad.loadAd();
        return iad;
    }

    /** shows the loaded interstitial with the chance percent */
    public static void showInsertAds(InterstitialAd iad, int percent) {
        // Blocking and chance are checked at show time, so an ad loaded earlier is still held back
        // once the user turns VIP.
        if (iad != null && !isBlockAds() && showInPercent(percent)) {
            iad.show();
        }
    }

    /**
     * Whether a cached ad config may stand in for an empty or failed answer of the ad server:
     * the app keeps no separate server key for it, so the cache may always be replayed.
     */
    protected static boolean isServerKeyEmpty() {
        return true;
    }
}
