/*
 * Shows a single native ad in a fragment. The ad comes either from a list handed in through
 * setAdsItems or from a load started in onActivityCreated. Loading picks an ad position key by
 * teen mode. It uses the config-driven pipeline when the spare advert config lists that key, and
 * the older native manager otherwise. Both paths feed processAd, and any failure falls back to
 * buildWebFragment. buildFragment binds one randomly chosen ad to views whose layout depends on
 * the ad's subtype, and onDestroyView destroys every ad held in adsItems.
 */
package org.evvovo.v3.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.brisarex.yuntu.event.EventMessagePlayerAdHideChange;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.DrawableUtils;
import org.evvovo.common.utils.Logger;
import org.evvovo.fungolive.R;
import org.evvovo.user.UserSp;
import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.ads.NativeAdsCallbacksNew;
import org.evvovo.v3.ads.NativeAdsManagerNew;
import org.evvovo.v3.ads.impl.Gdt20AdItem;
import org.evvovo.v3.ads.impl.GdtAdExpressItem;
import org.evvovo.v3.ads.impl.TTAdNewItem;
import org.evvovo.v3.ads.impl.ZTAdItem;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v3.thirdParty.ImageLoaderOptions;
import org.evvovo.v3.view.RatingBar;
import org.evvovo.v5.ads.AdReportUtil;
import org.evvovo.v5.ads.adconf.AdConfigListenerImpl;
import org.evvovo.v5.ads.adconf.AdConfigManager;
import org.evvovo.v5.ads.adload.AdLoadListener;
import org.evvovo.v5.ads.adload.AdLoadManager;
import org.evvovo.v5.entity.AppAdvertSpareConfigEntity;
import org.greenrobot.eventbus.EventBus;
import org.melvetor.danmaku.helper.AdsHelperNew;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.ImageLoader;
import org.evvovo.v3.view.CircleImageView;
import org.melvetor.danmaku.view.RectangleLayout;
import org.melvetor.danmaku.view.RoundImageView;

public class GdtFragment extends Fragment implements View.OnClickListener{

    @BindView(R.id.v_divider)
    View vDivider;

    @BindView(R.id.iv_avata)
    CircleImageView ivAvata;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.v_avata)
    RelativeLayout vAvata;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.iv_img)
    RoundImageView ivImg;

    @BindView(R.id.rec_img)
    RectangleLayout recImg;

    @BindView(R.id.rating_bar)
    RatingBar ratingBar;

    @BindView(R.id.tv_source)
    TextView tvSource;

    @BindView(R.id.tv_down)
    TextView tvDown;

    @BindView(R.id.v_down)
    RelativeLayout vDown;

    @BindView(R.id.v_gdt)
    RelativeLayout vGdt;

    @BindView(R.id.layout_ad)
    FrameLayout layoutAd;

    @BindView(R.id.frameParent)
    FrameLayout frameParent;

    @BindView(R.id.clClose)
    ConstraintLayout clClose;

    @BindView(R.id.viewClose)
    View viewClose;

    /**
     * Owned by this fragment: every ad placed here is destroyed in onDestroyView.
     */
    final List<NativeAds> adsItems = new ArrayList<>();

    /**
     * Null or empty input is ignored and keeps the list already held. To skip loading, call this
     * before onActivityCreated.
     */
    public void setAdsItems(List<NativeAds> _adsItems){
        if (_adsItems != null && _adsItems.size()>0){
            adsItems.clear();
            adsItems.addAll(_adsItems);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gdt, container, false);
        // Fills the annotated view fields through the generated binding class.
        new GdtFragment_ViewBinding(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A preset list is shown directly, while an empty one starts a fresh load.
        if (adsItems != null && adsItems.size() == 0){
            initData();
        }else{
            buildFragment(adsItems);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // adItem stays null until buildFragment picks an ad, so a resume before that does nothing.
        if (adItem != null){
            adItem.resume();
        }
    }

    private void initData() {
        String position;
        if (UserSp.getInstance().isTeenModeOpen()){
            position = "YT01T06";
        }else{
            position = "YT01N36";
        }
        AppAdvertSpareConfigEntity entity = CommonCache.getAppAdvertSpareConfig();
        // The show chance is reported before any load, whichever pipeline is chosen later.
        AdReportUtil.getInstance().reportAdPositionShowChance(position, "", 0);
        // When entity is null, the older loader is used.
        if (entity != null && entity.getAdvertKey().contains(position)) {
            loadNewAd(position);
        } else {
            loadOldAd(position);
        }
    }

    private void loadNewAd(String position){
        // Works in two stages: first the ad configs for the position, then native ads built from
        // them. A failure in either stage goes to the fallback.
        AdConfigManager.getInstance().loadAdConfig(position, new AdConfigListenerImpl() {
            @Override
            public void _onLoadSuccess(ArrayList<AdsConfItem> adsConfItems) {
                AdLoadManager adLoadManager = new AdLoadManager(adsConfItems);
                adLoadManager.loadNativeAd(getActivity(), position, "", new AdLoadListener() {
                    @Override
                    public void onLoadSuccess(ArrayList<NativeAds> nativeAdsList, String mediationResultItem) {
                        processAd(nativeAdsList);
                    }

                    @Override
                    public void onLoadFailed(int errCode, String errMsg) {
                        buildWebFragment();
                    }
                });
            }

            @Override
            public void _onLoadFailed(int errCode, String errMsg) {
                buildWebFragment();
            }
        });
    }

    private void loadOldAd(String position){
        NativeAdsManagerNew.getInstance().initGdtNative20AdNew(getActivity(), position, new NativeAdsCallbacksNew() {
            @Override
            public void onSuccess(ArrayList<NativeAds> arrayList, String adid) {
                processAd(arrayList);
            }
            @Override
            public void onFailed(String errMsg) {
                buildWebFragment();
            }
        });
    }

    private void processAd(ArrayList<NativeAds> nativeAdsList){
        adsItems.clear();
        adsItems.addAll(nativeAdsList);
        // If the host activity is gone or finishing, the fresh ads are destroyed at once.
        if (getActivity() == null || getActivity().isFinishing()) {
            AdsHelperNew.destroyNativeAds(adsItems);
        }
        buildFragment(adsItems);
        AnalyticsCore.getInstance().onEvent(getActivity(), "videopage_gdt_click");
    }

    /**
     * Looks the views up again from the root view, styles the download label, and wires the image
     * and download row as click targets. getView() must be non-null here; otherwise the exception
     * lands in buildFragment's catch and triggers the fallback.
     */
    private void initView() {
        View view = getView();
        ivAvata = view.findViewById(R.id.iv_avata);
        tvTitle = view.findViewById(R.id.tv_title);
        tvDesc = view.findViewById(R.id.tv_desc);
        ivImg = view.findViewById(R.id.iv_img);
        ratingBar = view.findViewById(R.id.rating_bar);
        vDown = view.findViewById(R.id.v_down);
        tvDown = view.findViewById(R.id.tv_down);
        clClose = view.findViewById(R.id.clClose);
        viewClose = view.findViewById(R.id.viewClose);
        tvDown.setBackground(DrawableUtils.getStrokeRoundDrawable(getActivity(), 4,"#FFFFFF", "#FE8400"));
        ivImg.setOnClickListener(this);
        vDown.setOnClickListener(this);
    }


    /**
     * The ad currently bound to the views, read by onResume and onClick.
     */
    private NativeAds adItem;

    private void buildFragment(List<NativeAds> adsItems) {
        // The close control is set up before the ad list is checked, so it is shown even on the
        // fallback path.
        if (CommonCache.needShowAdCloseBtn()){
            clClose.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = viewClose.getLayoutParams();
            // Sizes come from CommonCache in dp and are converted to pixels.
            layoutParams.width = ConvertUtils.dp2px(CommonCache.adClockBtnWidth());
            layoutParams.height = ConvertUtils.dp2px(CommonCache.adClockBtnHeight());
            viewClose.setLayoutParams(layoutParams);
            viewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the whole ad container and announces on EventBus that the player ad
                    // was hidden.
                    frameParent.removeAllViews();
                    EventBus.getDefault().post(new EventMessagePlayerAdHideChange());
                }
            });
        }
        try {
            // A list whose first entry is null is treated as empty.
            if (adsItems == null || adsItems.size() <=0 || adsItems.get(0) == null) {
                buildWebFragment();
                return;
            }
            initView();
            // A uniform pick over all entries: with three ads, the index is 0, 1 or 2.
            int index = new Random().nextInt(adsItems.size());
            NativeAds _adItem = adsItems.get(index);
            adItem = _adItem;
            String openType = "";
            // Template ads render themselves into frameParent and layoutAd, so the title,
            // description, image and rating views are left unfilled for them.
            if (adItem instanceof GdtAdExpressItem){
                openType = "下半屏-广点通模板";
                adItem.onExposured(frameParent, layoutAd, openType, null, null);
            }else{
                // Sets defaults for the custom layout. The branches below hide the large image or
                // the source line, depending on the subtype.
                ivImg.setVisibility(View.VISIBLE);
                ratingBar.setIntegerMark(false);
                if (adItem instanceof TTAdNewItem){
                    openType = "下半屏-头条";
                    ratingBar.setStarMark(5);
                    tvSource.setVisibility(View.VISIBLE);
                    tvSource.setText("本广告由今日头条提供");
                    ivImg.setVisibility(View.GONE);
                }else if (adItem instanceof ZTAdItem){
                    openType = "下半屏-直投";
                    ratingBar.setStarMark(5);
                    tvSource.setVisibility(View.INVISIBLE);
                }else if (adItem instanceof Gdt20AdItem){
                    openType = "下半屏-广点通";
                    // The score is halved for the star bar, so a score of 8 shows 4 stars.
                    ratingBar.setStarMark(((Gdt20AdItem) adItem).getScore() / 2f);
                    tvSource.setVisibility(View.VISIBLE);
                    tvSource.setText("本广告由腾讯广点通2.0提供");
                    ivImg.setVisibility(View.GONE);
                }
                // Any other NativeAds subtype skips all three branches, keeps the image visible
                // and is exposed with an empty openType label.
                adItem.onExposured(layoutAd, openType);
                tvTitle.setText(adItem.getTitle());
                tvDesc.setText(adItem.getDesc());
                // The large image is fetched only when the branch above left it visible.
                if (ivImg.getVisibility() == View.VISIBLE)
                    ImageLoader.getInstance().loadImage(this, adItem.getImg(), ivImg, ImageLoaderOptions.getOptionsTrue());
                // The icon arrives through a callback, so the avatar view is null-checked only
                // when the callback runs.
                ImageLoader.getInstance().loadImage(GdtFragment.this, adItem.getIcon(), ImageLoaderOptions.getOptionAvata(), new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onSuccess(@org.jetbrains.annotations.Nullable Bitmap bitmap) {
                        if (ivAvata != null && bitmap != null) {
                            ivAvata.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }
            AnalyticsCore.getInstance().onEvent(getActivity(), "videopage_gdt_showsum");
        } catch (Exception e) {
            // Any failure while binding, including a missing root view, is logged and replaced by
            // the fallback.
            Logger.e(e);
            buildWebFragment();
        }
    }

    /**
     * The single fallback signal, posted on RxBus under a fixed tag whenever no ad can be shown.
     */
    private void buildWebFragment() {
        RxBus.get().post("GDT_TO_WEBFRAGMENT", 200);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.e("yqy onDestroyView adsItems="+adsItems.size());
        // Ads are released when the view is destroyed, not when the fragment is.
        AdsHelperNew.destroyNativeAds(adsItems);
    }

    @Override
    public void onClick(View v) {
        // The image and the download row behave the same: each forwards the click to the bound ad,
        // with the download label as the view passed along.
        switch (v.getId()){
            case R.id.iv_img:
            case R.id.v_down:
                if (adItem != null) {
                    adItem.onClick(tvDown, "下半屏-广点通");
                }
                break;
        }
    }
}
