/*
 * Adapts a Baidu NativeResponse to the NativeAdsImpl contract. The getters read straight from the
 * response. onExposured builds the view itself: it clears the container, records an impression,
 * adds a full-size image and a Baidu badge, then registers both views with the SDK. The SDK's
 * interaction callbacks send reports through AdReportUtil and pass events to adEventListener. The
 * show report and the click report are each sent at most once per instance. destroy drops the
 * response, after which isVideo, getVideoDuration and onExposured return early.
 */
package org.evvovo.v3.ads.impl;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.fungolive.R;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v5.ads.AdReportUtil;
import org.melvetor.danmaku.helper.ImageLoader;

public class BdAdItem extends NativeAdsImpl {

    private NativeResponse ad;
    Context activity;
    String statKey ;
    String nId;
    String pos;
    private AdsConfItem adsConfItem;
    private boolean isClickReport = false;
    private boolean isShowReport = false;

    public BdAdItem(NativeResponse ad, Context activity, String statKey,String pos, AdsConfItem adsConfItem) {
        this.ad = ad;
        this.activity = activity;
        this.statKey = statKey;
        this.nId = String.valueOf(adsConfItem.getnId());
        this.pos = pos;
        this.adsConfItem = adsConfItem;
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    @Override
    public String getIcon() {
        return ad.getIconUrl();
    }

    public List<String> getImgs(){
        return ad.getMultiPicUrls();
    }

    /**
     * Prefers the single image URL, then the first entry of the multi-picture list, and otherwise
     * returns an empty string. Each getImgs call queries the response again.
     */
    @Override
    public String getImg() {
        if (!TextUtils.isEmpty(ad.getImageUrl())){
            return ad.getImageUrl();
        }else if (getImgs() != null && getImgs().size()>0){
            return  getImgs().get(0);
        }
        return "";
    }

    @Override
    public String getDesc() {
        return ad.getDesc();
    }

    @Override
    public boolean isApp() {
        return false;
    }

    @Override
    public boolean isVideo() {
        if (ad == null) {
            return false;
        }
        return NativeResponse.MaterialType.VIDEO == ad.getMaterialType();
    }

    /**
     * Divides the reported duration by 1000 with integer division; for example 15500 gives 15.
     * Zero or negative values give 0.
     */
    @Override
    public int getVideoDuration() {
        if (ad ==null) {
            return 0;
        }
        int d = ad.getDuration();
        if (d > 0) {
            return d / 1000;
        }
        return 0;
    }


    @Override
    public void onExposured(FrameLayout callLayout, final FrameLayout container, final String fromActivity, List<View> clickViews, Rect padding) {
        super.onExposured(callLayout,container,fromActivity,clickViews,padding);
        if (container == null ||ad == null) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        ad.recordImpression(container);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(imageView);
        // The URL may be empty when the response has no images, and the image view is still added.
        String url = getImg();
        ImageLoader.getInstance().loadImageLive(container.getContext(), url, imageView);

        ImageView iv = new ImageView(container.getContext());
        iv.setImageResource(R.drawable.icon_ads_baidu);
        iv.setId(R.id.iv_icon);
        FrameLayout.LayoutParams a = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Badge margins use the caller's padding, converted from dp, only when getSuperContainer
        // returns null for this container; otherwise every side gets a fixed 4 dp.
        if (getSuperContainer(container) == null) {
            a.setMargins(ConvertUtils.dp2px(padding.left),ConvertUtils.dp2px(padding.top),ConvertUtils.dp2px(padding.right),ConvertUtils.dp2px(padding.bottom));
        }else {
            a.setMargins(ConvertUtils.dp2px(4),ConvertUtils.dp2px(4),ConvertUtils.dp2px(4),ConvertUtils.dp2px(4));
        }
        // The badge sits in the top end corner for the navigation-bar source and in the bottom end
        // corner for every other source.
        if ("导航栏".equals(fromActivity)) {
            a.gravity = Gravity.TOP | Gravity.END;
        }else {
            a.gravity = Gravity.BOTTOM | Gravity.END;
        }

        iv.setLayoutParams(a);
        container.addView(iv);

        // The image and the badge are both registered as click views, so a tap on either one
        // reaches the listener below.
        List<View> view = new ArrayList<>();
        view.add(imageView);
        view.add(iv);

        ad.registerViewForInteraction(container, view, new ArrayList<>(), new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                // The isShowReport flag means only the first exposure is reported and passed to
                // adEventListener.
                if (!isShowReport) {
                    isShowReport = true;
                    String desc = "广告展示-百度原生- " +"nId=" +nId ;
                    AdReportUtil.getInstance().reportAdShow(adsConfItem, pos,desc);
                    if (adEventListener != null) {
                        adEventListener.onADExposed();
                    }
                }
            }

            @Override
            public void onADExposureFailed(int i) {
                // Unlike show and click, a failure is reported every time it happens, with Y or N
                // taken from isBottom.
                AdReportUtil.getInstance().reportAdShowError(adsConfItem,nId,adsConfItem.isBottom()?"Y":"N");
                if (adEventListener != null) {
                    adEventListener.onADError();
                }
            }

            @Override
            public void onAdUnionClick() {
                // Union clicks and plain clicks share the isClickReport flag, so only the first
                // click of either kind is reported and passed on.
                if (!isClickReport) {
                    isClickReport = true;
                    String desc = "广告点击-百度原生- " +"nId=" +nId ;
                    AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos,nId, desc);
                    if (adEventListener != null) {
                        adEventListener.onAdClick();
                    }
                }
            }

            @Override
            public void onAdClick() {
                if (!isClickReport) {
                    isClickReport = true;
                    String desc = "广告点击-百度原生- " +"nId=" +nId ;
                    AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos,nId, desc);
                    if (adEventListener != null) {
                        adEventListener.onAdClick();
                    }
                }
            }

            @Override
            public void onADStatusChanged() {

            }
        });

    }

    /**
     * Left empty because clicks arrive through the listener registered in onExposured.
     */
    @Override
    public void onClick(View v, String ref) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        ad = null;
    }

}
