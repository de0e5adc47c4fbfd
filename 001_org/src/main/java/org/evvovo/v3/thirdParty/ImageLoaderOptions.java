/*
 * Supplies image-loader display options tied to placeholder drawables for the app's screens. Each
 * getter builds its DisplayImageOptions through Utils.getImageloaderBuilder the first time it is
 * called. It stores the result in a private static field and returns that same object on every
 * later call, while getOptions builds a fresh one per call. Most variants set one drawable for the
 * loading, empty-URI and failure states. getOptionGridView leaves out the loading image, and
 * getOptionCache also turns on memory and disk caching. Several fields hold options built from
 * identical settings but remain separate objects.
 */
package org.evvovo.v3.thirdParty;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.DisplayImageOptions;
import org.melvetor.danmaku.helper.Utils;

public class ImageLoaderOptions {
    /**
     * Fields start null and are filled lazily by their getters. optionShareScan belongs to
     * getOptionShareScanResult, optionShareForce to getOptionShareDefault and optionXiaoAiShort to
     * getOptionXiaoAiShortVideo, so match the getter, not the field name, when changing one.
     */
    private static DisplayImageOptions optionsChannel;
    private static DisplayImageOptions optionAvata;
    private static DisplayImageOptions optionsTrue;
    private static DisplayImageOptions optionsLoveAvatar;
    private static DisplayImageOptions optionsFalse;
    private static DisplayImageOptions optionsHome;
    private static DisplayImageOptions optionsDefaultText;
    private static DisplayImageOptions optionGridView;
    private static DisplayImageOptions optionCache;
    private static DisplayImageOptions optionEvent;
    private static DisplayImageOptions optionFinance;
    private static DisplayImageOptions optionNearby;
    private static DisplayImageOptions optionHomePos;
    private static DisplayImageOptions optionAdafterhot;
    private static DisplayImageOptions optionXiaoAiShort;
    private static DisplayImageOptions optionShareForce;
    private static DisplayImageOptions optionTodaySelection;
    private static DisplayImageOptions optionShortVideo;
    private static DisplayImageOptions optionShareScan;

    /**
     * Uncached: each call builds a new object, so calling getOptions(R.drawable.live_default)
     * twice yields two distinct objects with equal settings; callers that reuse one resId can keep
     * the result themselves.
     */
    public static DisplayImageOptions getOptions(int resId) {
        return Utils.getImageloaderBuilder()
                .showImageOnLoading(resId)
                .showImageForEmptyUri(resId)
                .showImageOnFail(resId)
                .build();
    }

    public static DisplayImageOptions getOptionShortVideo() {
        // This null check is the lazy-initialisation guard repeated in every getter below: the
        // first call builds and stores, and later calls go straight to the return.
        if (optionShortVideo == null) {
            optionShortVideo = Utils.getImageloaderBuilder()
                    .showImageOnLoading(R.drawable.live_default)
                    .showImageForEmptyUri(R.drawable.live_default)
                    .showImageOnFail(R.drawable.live_default)
                    .build();
        }
        return optionShortVideo;
    }

    public static DisplayImageOptions getOptionShareScanResult() {
        // Uses img_popup_program for all three states; the field it fills is optionShareScan, not
        // one matching the method name.
        if (optionShareScan == null) {
            optionShareScan = Utils.getImageloaderBuilder()
                    .showImageOnLoading(R.drawable.img_popup_program)
                    .showImageForEmptyUri(R.drawable.img_popup_program)
                    .showImageOnFail(R.drawable.img_popup_program)
                    .build();
        }
        return optionShareScan;
    }

    /**
     * 频道页面
     */
    public static DisplayImageOptions getOptionsChannel() {
        // Same live_default placeholder as getOptionsHome, getOptionsTrue and getOptionsFalse, but
        // cached in its own field, so editing this builder leaves the others unchanged.
        if (optionsChannel == null) {
            optionsChannel = Utils.getImageloaderBuilder()
                    .showImageOnLoading(R.drawable.live_default)
                    .showImageForEmptyUri(R.drawable.live_default)
                    .showImageOnFail(R.drawable.live_default)
                    .build();
        }
        return optionsChannel;
    }

    public static DisplayImageOptions getOptionsLoveAvatar() {
        // The avatar placeholder img_love_head_default covers loading, empty URI and failure
        // alike.
        if (optionsLoveAvatar == null) {
            optionsLoveAvatar = Utils.getImageloaderBuilder()
                    .showImageOnLoading(R.drawable.img_love_head_default)
                    .showImageForEmptyUri(R.drawable.img_love_head_default)
                    .showImageOnFail(R.drawable.img_love_head_default)
                    .build();
        }
        return optionsLoveAvatar;
    }

    public static DisplayImageOptions getOptionsTrue() {
        // Built with the same three live_default states as getOptionsFalse; the two differ only in
        // which field caches them.
        if (optionsTrue == null) {
            optionsTrue = Utils.getImageloaderBuilder()
                    .showImageOnLoading(R.drawable.live_default)
                    .showImageForEmptyUri(R.drawable.live_default)
                    .showImageOnFail(R.drawable.live_default)
                    .build();
        }
        return optionsTrue;
    }


    public static DisplayImageOptions getOptionsFalse() {
        // Kept in optionsFalse; any setting meant to differ from getOptionsTrue must be added
        // here, since the two builders are independent copies.
        if (optionsFalse == null) {
            optionsFalse = Utils.getImageloaderBuilder()
                    .showImageOnLoading(R.drawable.live_default)
                    .showImageForEmptyUri(R.drawable.live_default)
                    .showImageOnFail(R.drawable.live_default)
                    .build();
        }
        return optionsFalse;
    }

    /**
     * 首页
     */
    public static DisplayImageOptions getOptionsHome() {
        // Cached independently of optionsChannel even though the builder calls match, so editing
        // one builder leaves the other unchanged.
        if (optionsHome == null) {
            optionsHome = Utils.getImageloaderBuilder()
                    .showImageOnLoading(R.drawable.live_default)
                    .showImageForEmptyUri(R.drawable.live_default)
                    .showImageOnFail(R.drawable.live_default)
                    .build();
        }
        return optionsHome;
    }

    /**
     * 频道文字默认
     */
    public static DisplayImageOptions getOptionsDefaultText() {
        if (optionsDefaultText == null) {
            // Uses live_default_text instead of live_default for all three states.
            optionsDefaultText = Utils.getImageloaderBuilder()
                    .showImageOnLoading(R.drawable.live_default_text)
                    .showImageForEmptyUri(R.drawable.live_default_text)
                    .showImageOnFail(R.drawable.live_default_text)
                    .build();
        }
        return optionsDefaultText;
    }

    /**
     * 无加载中占位图
     */
    public static DisplayImageOptions getOptionGridView() {
        // There is no showImageOnLoading call, so whatever loading behaviour the builder from
        // Utils.getImageloaderBuilder carries applies while the image loads; an empty URI and a
        // failure still show live_default.
        if (optionGridView == null) {
            optionGridView = Utils.getImageloaderBuilder()
                    .showImageForEmptyUri(R.drawable.live_default)
                    .showImageOnFail(R.drawable.live_default)
                    .build();
        }
        return optionGridView;
    }

    /**
     * 缓存
     */
    public static DisplayImageOptions getOptionCache() {
        if (optionCache == null) {
            // The only getter that sets cacheInMemory and cacheOnDisk explicitly; the others keep
            // whatever caching the shared builder starts with.
            optionCache = Utils.getImageloaderBuilder()
                    .showImageOnLoading(R.drawable.live_default)
                    .showImageForEmptyUri(R.drawable.live_default)
                    .showImageOnFail(R.drawable.live_default)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
        }
        return optionCache;
    }

    public static DisplayImageOptions getOptionEvent() {
        if (optionEvent == null) {
            // Every state shows event_default_img.
            optionEvent = Utils.getImageloaderBuilder()
                    .showImageOnLoading(R.drawable.event_default_img)
                    .showImageForEmptyUri(R.drawable.event_default_img)
                    .showImageOnFail(R.drawable.event_default_img)
                    .build();
        }
        return optionEvent;
    }


    public static DisplayImageOptions getOptionsFinance() {
        if (optionFinance == null) {
            // The banner placeholder img_licai_banner_default fills all three states; it is cached
            // in optionFinance, although the getter is named getOptionsFinance.
            optionFinance = Utils.getImageloaderBuilder()
                    .showImageOnLoading(R.drawable.img_licai_banner_default)
                    .showImageForEmptyUri(R.drawable.img_licai_banner_default)
                    .showImageOnFail(R.drawable.img_licai_banner_default)
                    .build();
        }
        return optionFinance;
    }


    public static DisplayImageOptions getOptionNearby() {
        if (optionNearby == null) {
            // The placeholder is ic_login_mp for loading, empty URI and failure.
            optionNearby = Utils.getImageloaderBuilder()
                    .showImageOnLoading(R.drawable.ic_login_mp)
                    .showImageForEmptyUri(R.drawable.ic_login_mp)
                    .showImageOnFail(R.drawable.ic_login_mp)
                    .build();
        }
        return optionNearby;
    }

    public static DisplayImageOptions getOptionAvata() {
        if (optionAvata == null) {
            // Fills optionAvata with icon_xiabanping_ad_default in all three states.
            optionAvata = Utils.getImageloaderBuilder()
                    .showImageOnLoading(R.drawable.icon_xiabanping_ad_default)
                    .showImageForEmptyUri(R.drawable.icon_xiabanping_ad_default)
                    .showImageOnFail(R.drawable.icon_xiabanping_ad_default)
                    .build();
        }
        return optionAvata;
    }

    //首页浮标广告
    public static DisplayImageOptions getOptionHomePos() {
        if (optionHomePos == null) {
            // icon_homebox_ad_default serves as the loading, empty-URI and failure image.
            optionHomePos = Utils.getImageloaderBuilder()
                    .showImageOnLoading(R.drawable.icon_homebox_ad_default)
                    .showImageForEmptyUri(R.drawable.icon_homebox_ad_default)
                    .showImageOnFail(R.drawable.icon_homebox_ad_default)
                    .build();
        }
        return optionHomePos;
    }

    public static DisplayImageOptions getOptionAdafterhot() {
        if (optionAdafterhot == null) {
            // Uses img_home_adafterhot_default for each state, cached in optionAdafterhot.
            optionAdafterhot = Utils.getImageloaderBuilder()
                    .showImageOnLoading(R.drawable.img_home_adafterhot_default)
                    .showImageForEmptyUri(R.drawable.img_home_adafterhot_default)
                    .showImageOnFail(R.drawable.img_home_adafterhot_default)
                    .build();
        }
        return optionAdafterhot;
    }

    /**
     * 这里用作美女短视频
     */
    public static DisplayImageOptions getOptionXiaoAiShortVideo() {
        if (optionXiaoAiShort == null) {
            // Cached in optionXiaoAiShort, with img_home_meinvvideo_default as the single
            // placeholder.
            optionXiaoAiShort = Utils.getImageloaderBuilder()
                    .showImageOnLoading(R.drawable.img_home_meinvvideo_default)
                    .showImageForEmptyUri(R.drawable.img_home_meinvvideo_default)
                    .showImageOnFail(R.drawable.img_home_meinvvideo_default)
                    .build();
        }
        return optionXiaoAiShort;
    }

    //分享弹窗强插广告素材

    public static DisplayImageOptions getOptionShareDefault() {
        if (optionShareForce == null) {
            // Stored in optionShareForce, with icon_share_defult shown while loading, for an empty
            // URI and on failure.
            optionShareForce = Utils.getImageloaderBuilder()
                    .showImageOnLoading(R.drawable.icon_share_defult)
                    .showImageForEmptyUri(R.drawable.icon_share_defult)
                    .showImageOnFail(R.drawable.icon_share_defult)
                    .build();
        }
        return optionShareForce;
    }


}
