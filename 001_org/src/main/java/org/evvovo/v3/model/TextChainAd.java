/*
 * Models one entry of a text-chain ad list on top of NavigationItem and handles its clicks.
 * chainItemClick logs the click and then routes by type and title: type 15 opens a web resource
 * page, the game-center entry opens a hybrid ad page from a cached URL, the invite entry opens a
 * share dialog, and anything else goes to NavigationItem.itemClick. The game-center path only
 * opens a page once an earlier getGdtGameCenterData call has stored the URL in CommonCache.
 */
package org.evvovo.v3.model;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.qq.e.R;
import com.qq.e.ads.hybrid.HybridAD;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;
import com.qq.e.comm.util.AdError;

import java.util.Date;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.feature.share.ShareHandlerCallback;
import org.evvovo.v3.Api;
import org.evvovo.v3.activity.scheme.GDTGameCenterBean;
import org.evvovo.v3.network.AsyncRespHandlerCallback;
import org.melvetor.danmaku.activity.MoreActivity;
import org.melvetor.danmaku.db.NavigationItem;
import org.melvetor.danmaku.helper.AdsHelperNew;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.Utils;

/**
 * 广告链
 */
public class TextChainAd extends NavigationItem {

    private String channel;

    private String icon;

    private String title;

    /**
     * The data1 to data4 fields are plain values changed through setters; data1 is also set by the
     * single-argument constructor.
     */
    private int data1;

    private String data2;

    private int data3;

    private String data4;

    private String area;

    private String minExp;

    /**
     * Sets only data1; every other field of this class keeps its default of null or zero.
     */
    public TextChainAd(int data1) {
        this.data1 = data1;
    }

    /**
     * The title argument goes to NavigationItem, while this class's own title field, read by
     * getTitle and chainItemClick, is set from store.
     */
    public TextChainAd(int id, String title, String info1, String info2, String info3, String info4, String info5, String info6,
                       String info7, String channel, String icon, String store) {
        super(id, title, info1, info2, info3, info4, info5, info6, info7);
        this.channel = channel;
        this.icon = icon;
        this.title = store;
    }

    @Override
    public String toString() {
        return "TextChainAd{" +
                "channel='" + channel + '\'' +
                ", icon='" + icon + '\'' +
                ", title='" + title + '\'' +
                ", data1=" + data1 +
                ", data2='" + data2 + '\'' +
                ", data3=" + data3 +
                ", data4='" + data4 + '\'' +
                '}';
    }

    public static void chainItemClick(final Activity context, final TextChainAd chainAd, final View view) {
        // This event is sent for every click before any routing, labelled with this class's title.
        AnalyticsCore.getInstance().onEvent(context, "find_head_click", chainAd.getTitle());
        // Type 15 uses the server-configured web resource URL, or Constants.URL_WEB_RESOURCE when
        // that is blank, and skips everything below, including the trailing event.
        if (chainAd.getType() == 15) {
            String url = StringUtils.isBlank(CommonCache.serverConfig.url_webresource_new) ? Constants.URL_WEB_RESOURCE : CommonCache.serverConfig.url_webresource_new;
            MoreActivity.start(context, "热门导航", url);
        } else {
            // These setters change the passed item itself, so each branch below, including
            // NavigationItem.itemClick, sees the title in info3 and the source label.
            chainAd.setInfo3(chainAd.getTitle());
            chainAd.setFrom("发现页");

            // The game-center entry "游戏中心" matches only on an exact title and type 0.
            if (chainAd.getTitle().equals("游戏中心") && chainAd.getType() == 0) {
                // With a cached click URL, a type-1 hybrid page titled with the entry's title
                // loads that URL; its listener callbacks are all empty.
                if (!StringUtils.isBlank(CommonCache.gdtgameClickUrl)) {
                    HybridADSetting hybridADSetting = new HybridADSetting().type(1);
                    hybridADSetting.title(chainAd.getTitle());
                    HybridAD hybridAD = new HybridAD(context, hybridADSetting, new HybridADListener() {
                        @Override
                        public void onLoadFinished() {
                        }

                        @Override
                        public void onError(AdError adError) {
                        }

                        @Override
                        public void onClose() {
                        }

                        @Override
                        public void onPageShow() {

                        }
                    });
                    hybridAD.loadUrl(CommonCache.gdtgameClickUrl);
                } else {
                    // Without a cached URL, this click only starts the fetch and nothing opens; a
                    // later click uses the URL once it has been stored.
                    getGdtGameCenterData(context);
                }

            } else if (chainAd.getTitle().equals("邀请得金币") && chainAd.getType() == 0) {

                // The invite-for-coins entry: the share image, link, title and text all come from
                // ServerConfigForShareGift.
                String image_url = ServerConfigForShareGift.getConfig().getShare_gift_img_url();
                String target_url = ServerConfigForShareGift.getConfig().getShare_gift_url();
                String title = ServerConfigForShareGift.getConfig().getShare_gift_title();
                String content = ServerConfigForShareGift.getConfig().getShare_gift_content();

                // A blank configured title is replaced with the app name plus a fixed slogan, and
                // the content is then set to that same text, so any configured content is dropped.
                if (StringUtils.isBlank(title)) {
                    title = String.format("%s-比央视更流畅的手机电视", context.getResources().getString(R.string.app_name));
                    content = title;
                }

                // The current time in milliseconds is appended as "?time=" to the configured link
                // or the fixed fallback; for example, 1000 ms gives a link ending in "?time=1000".
                Utils.showShareDialog(context, (!StringUtils.isBlank(target_url) ? target_url : "http://www.share-host.example/b") + "?time=" + new Date().getTime(),
                        image_url, title, content, true, true, "gift_show_share_dialog_click", "my_head_click", "分享我们", new ShareHandlerCallback() {
                            @Override
                            public void getYunBiCall(final int yunbi) {
                                // The coin amount reported by the share flow is posted on RxBus
                                // under the tag "REFRESH_YUNBI_COUNT".
                                RxBus.get().post("REFRESH_YUNBI_COUNT", yunbi);
                            }
                        });

            } else {
                // Any other title or type goes to the generic navigation click handling.
                NavigationItem.itemClick(context, chainAd, view);
            }
            // Runs after whichever of the three branches above handled the click, not only after
            // the invite branch.
            AnalyticsCore.getInstance().onEvent(context, "my_head_click", "任务页面点击邀请得云币");
        }
    }

    /**
     * Resolves the ad config for position code "YT01H01" through AdsHelperNew, then requests the
     * game-center jump URL using its pCode. Nothing is returned; callers see the result only
     * through CommonCache.
     */
    public static void getGdtGameCenterData(final Context context) {
        AdsHelperNew.getAdsTypeForProbNew("YT01H01", new AdsHelperNew.GetAdsTypeListener() {
            @Override
            public void onAdsTypeResult(AdsConfItem adsConfItem) {
                // A null config or a blank pCode ends the chain without making a request.
                if (adsConfItem == null) {
                    Logger.e("getGdtGameCenterData adsConfItem == null");
                    return;
                }
                String pCode = adsConfItem.getpCode();
                Logger.e("getGdtGameCenterData pCode =" + pCode);
                if (!StringUtils.isBlank(pCode)) {
                    Api.getGDTGameCenterJumpUrl(context, pCode, new AsyncRespHandlerCallback() {
                        @Override
                        public void call(String... values) {
                            // Only values[0] is used; a null array or a blank first value is
                            // ignored.
                            if (values == null || StringUtils.isBlank(values[0])) {
                                return;
                            }
                            try {
                                GDTGameCenterBean gdtGameCenterBean = GsonManager.getInstance().fromJson(values[0], GDTGameCenterBean.class);
                                // Only a response whose msg equals "success" overwrites the cached
                                // click and impression URLs. Parse failures and other exceptions
                                // are printed and leave the cached values unchanged.
                                if (gdtGameCenterBean != null && gdtGameCenterBean.getMsg().equals("success")) {
                                    CommonCache.gdtgameClickUrl = gdtGameCenterBean.getData().getClick_url();
                                    CommonCache.gdtgameReportUrl = gdtGameCenterBean.getData().getImpression_url();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, null);
                }
            }

            @Override
            public void onAdsLoadFaile(String s) {
            }
        });
    }


    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getData1() {
        return data1;
    }

    public void setData1(int data1) {
        this.data1 = data1;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public int getData3() {
        return data3;
    }

    public void setData3(int data3) {
        this.data3 = data3;
    }

    public String getData4() {
        return data4;
    }

    public void setData4(String data4) {
        this.data4 = data4;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMinExp() {
        return minExp;
    }

    public void setMinExp(String minExp) {
        this.minExp = minExp;
    }
}
