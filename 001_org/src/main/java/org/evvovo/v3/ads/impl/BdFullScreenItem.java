/*
 * Wraps a Baidu full-screen video ad as a NativeAds item. The constructor creates the ad and
 * starts loading it at once. onAdLoaded hands this item to the callbacks as a one-item list, and
 * onAdFailed passes on the error message. Showing goes through showFullScreenAd, which stores an
 * optional FullScreenShowCallBack; that callback and adEventListener receive show, click and close
 * events. onExposured shows the ad with no callback. The content getters return null or defaults
 * because the ad has no native fields.
 */
package org.evvovo.v3.ads.impl;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.v3.ads.FullScreenShowCallBack;
import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.ads.NativeAdsCallbacksNew;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v5.ads.AdReportUtil;
import org.melvetor.danmaku.helper.CommonCache;

public class BdFullScreenItem extends NativeAdsImpl {

    private FullScreenVideoAd ad;
    private boolean isClickReport = false;
    private boolean isShowReport = false;
    private FullScreenShowCallBack listener;

    public BdFullScreenItem(Activity activity, final AdsConfItem item, final String pos, final NativeAdsCallbacksNew callbacks) {

        // pCode is passed to the SDK constructor, while nid and the Y/N bottom flag are captured
        // here for the report calls.
        final String pId = item.getpCode();
        final String nid = String.valueOf(item.getnId());
        final String isBottom = item.isBottom() ? "Y" : "N";
        ad = new FullScreenVideoAd(activity, pId, new FullScreenVideoAd.FullScreenVideoAdListener() {

            //视频缓存成功的回调
            @Override
            public void onVideoDownloadSuccess() {
            }

            //视频缓存失败的回调
            @Override
            public void onVideoDownloadFailed() {
                // A cache failure is reported as a show error but is not passed to the callbacks.
                AdReportUtil.getInstance().reportAdShowError(item, nid, isBottom);
            }

            //播放结束回调
            @Override
            public void playCompletion() {

            }

            //广告物料加载完成的回调，此时才可以展示广告
            @Override
            public void onAdLoaded() {
                // The success report is sent after callbacks.onSuccess returns, so the caller
                // receives the item first.
                ArrayList<NativeAds> ads = new ArrayList<>();
                ads.add(BdFullScreenItem.this);
                callbacks.onSuccess(ads,"");
                AdReportUtil.getInstance().reportAdLoadSuccess(item, pos);
            }

            //广告展示的回调
            @Override
            public void onAdShow() {
                // Only the first show is reported, but the listener and adEventListener are
                // notified on every show.
                if (!isShowReport) {
                    isShowReport = true;
                    String desc = "广告展示-百度插屏- nId=" + nid;
                    AdReportUtil.getInstance().reportAdShow(item,pos,desc);
                }

                if (listener != null) {
                    listener.onAdShow();
                }

                if (adEventListener != null) {
                    adEventListener.onADExposed();
                }
            }

            //广告点击的回调
            @Override
            public void onAdClick() {
                // Only the first click is reported, while both listeners are still told about
                // every click.
                if (!isClickReport) {
                    isClickReport = true;
                    String desc = "广告点击-百度插屏- nId=" + nid;
                    AdReportUtil.getInstance().reportAdClick(item.isBottom(), pos, nid, desc);
                }
                if (listener != null) {
                    listener.onAdClick();
                }

                if (adEventListener != null) {
                    adEventListener.onAdClick();
                }
            }

            //在点击关闭按钮时回调
            @Override
            public void onAdClose(float v) {
                // Closing is passed to adEventListener as onVideoCompleted, whether or not
                // playback finished.
                if (listener != null) {
                    listener.onAdClose();
                }

                if (adEventListener !=null) {
                    adEventListener.onVideoCompleted();
                }

            }

            //广告物料加载失败回调
            @Override
            public void onAdFailed(String s) {
                // A load failure notifies the callbacks and sends an info report with the message
                // and CommonCache's count for pos. It then signals adEventListener and also
                // reports a show error.
                callbacks.onFailed(s);
                AdReportUtil.getInstance().adInfoReport(nid, 0, s, isBottom, CommonCache.getAdCount(pos));

                if (adEventListener != null) {
                    adEventListener.onADError();
                }

                AdReportUtil.getInstance().reportAdShowError(item, nid, isBottom);

            }

            @Override
            public void onAdSkip(float v) {
                // A skip is handled the same way as a close.
                if (listener != null) {
                    listener.onAdClose();
                }
                if (adEventListener !=null) {
                    adEventListener.onVideoCompleted();
                }
            }
        });
        // Loading starts as soon as the item is constructed; the caller only receives the item
        // through onSuccess.
        ad.load();
    }


    @Override
    public String getDesc() {
        return null;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public String getImg() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getVideoDuration() {
        return 0;
    }

    @Override
    public boolean isApp() {
        return false;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public void onClick(View v, String ref) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // After this, showFullScreenAd stores its listener but shows nothing, because ad is null.
        ad = null;
    }


    @Override
    public void onExposured(FrameLayout callLayout, FrameLayout container, String fromActivity, List<View> clickViews, Rect padding) {
        super.onExposured(callLayout,container,fromActivity,clickViews,padding);

        // Any exception from showing is caught and printed, so the exposure call itself does not
        // throw.
        try {
            showFullScreenAd(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFullScreenAd(FullScreenShowCallBack listener) {
        super.showFullScreenAd(listener);
        // The listener is replaced on every call, so events go to the latest callback, which is
        // null when the call comes through onExposured.
        this.listener = listener;
        if (ad !=null) {
            ad.show();
        }
    }
}
