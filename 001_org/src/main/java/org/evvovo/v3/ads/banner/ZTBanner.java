/*
 * Shows an image ad served directly by the app as a banner inside a supplied RelativeLayout. The
 * constructor reads the stat key and id from the ad's config, then initData adds a full-size
 * ImageView, sets a click handler and loads the image. When the image loads, the layout is resized
 * to a 6:1 strip and a show report is sent. Flags limit the click report and the show report to
 * one each per instance, but every click still goes on to the ad.
 */
package org.evvovo.v3.ads.banner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.evvovo.common.utils.Logger;
import org.evvovo.v3.ads.impl.ZTAdItem;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v5.ads.AdReportUtil;
import org.melvetor.danmaku.helper.ImageLoader;

public class ZTBanner extends BannerAds {

    String statKey = "";
    ZTAdItem.ZtAdDataRef ad;
    Activity activity;
    RelativeLayout contentLayout;
    int nid;
    private String pos;
    private boolean isClickReport = false ;
    private boolean isExposured = false ;
    private AdsConfItem adsConfItem;

    public ZTBanner(Activity activity, RelativeLayout contentLayout, String pos, ZTAdItem.ZtAdDataRef ad) {
        this.ad = ad;
        this.pos = pos;
        this.activity =activity;
        this.contentLayout = contentLayout;
        // The config lookup is wrapped so that a failure leaves statKey empty and nid zero;
        // initData still runs afterwards.
        try {
            adsConfItem = ad.getAdsConfItem();
            statKey =adsConfItem.getsKey() + adsConfItem.getnAdType();
            nid = adsConfItem.getnId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initData();
    }

    private void initData() {
        // If any of these is missing, nothing is added to the layout.
        if (activity ==null || contentLayout ==null || ad ==null) {
            return;
        }
        ImageView imageView = new ImageView(activity);
        // Children are cleared only when there are two or more, so a single existing child stays
        // beside the new ImageView.
        if (contentLayout.getChildCount() > 1) {
            contentLayout.removeAllViews();
        }
        RelativeLayout.LayoutParams re = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        re.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        contentLayout.addView(imageView,re);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isClickReport) {
                    isClickReport = true;
                    String desc = "广告点击-直投banner- " +"nId=" + nid ;
                    AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, String.valueOf(nid), desc);
                }
                ad.onClick(v,"");
            }
        });
        final String url = ad.getImgUrl();
        // Without a URL the ImageView stays empty, no resize happens and no show report is sent.
        if (url ==null) {
            return;
        }
        ImageLoader.getInstance().loadImage(activity, url, imageView, null, new ImageLoader.ImageLoadCallback() {
            @Override public void onSuccess(Bitmap bitmap) {
                ViewGroup.LayoutParams param = contentLayout.getLayoutParams();
                // Width falls back to the screen width, and to 1920 if that is also not positive.
                // Height is width / 6 with integer division; for example 1080 gives 180.
                if (param.width <=0) {
                    param.width = activity.getResources().getDisplayMetrics().widthPixels;
                    if (param.width <=0) {   //控制广告宽度（保持横幅）
                        param.width =1920;
                    }
                }
                param.height = param.width / 6;   //控制广告高度（保持横幅）
                contentLayout.requestLayout();


                if (!isExposured) {
                    isExposured = true;
                    String desc = "广告展示-直投banner- " +"nId=" +nid ;
                    AdReportUtil.getInstance().reportAdShow(adsConfItem, pos,desc);
                }
            }

            @Override public void onFailure() {
                Logger.e("NativeAdsManagerNew onFailure");
            }
        });
    }


    @Override
    public void destroyAds() {
        // Uses the same two-child threshold as initData, so a layout with only one child keeps it.
        if (contentLayout != null && contentLayout.getChildCount() > 1) {
            contentLayout.removeAllViews();
        }
    }
}
