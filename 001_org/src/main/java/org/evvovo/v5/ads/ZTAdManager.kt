/*
 * Serves self-run (direct) ads from config items without any network SDK. Each request is checked
 * against user tags, which are read once from preferences into a cache. An ad with no tags is
 * always served. An ad with tags is served only if one of them matches the request tag or the
 * cached user tags. A served ad becomes a single ZTAdItem whose stat position comes from a fixed
 * key map that is filled when the singleton is created.
 */
package org.evvovo.v5.ads

import android.app.Activity

import com.alibaba.fastjson2.JSONArray

import org.evvovo.common.utils.PrefsUtils
import org.evvovo.fungolive.EvvovoApplication
import org.evvovo.v3.ads.NativeAds
import org.evvovo.v3.ads.impl.ZTAdItem
import org.evvovo.v3.model.AdsConfItem
import org.evvovo.v5.ads.adload.AdLoadListener

import timber.log.Timber

class ZTAdManager private constructor() {
    
    /**
     * The instance is created lazily once; instance and getInstance() return the same object.
     */
    companion object {
        @JvmStatic
        @get:JvmName("instance")
        val instance: ZTAdManager by lazy {
            ZTAdManager()
        }

        // Kotlin callers ask for getInstance() (Java callers too); instance stays for the others.
        @JvmStatic
        fun getInstance(): ZTAdManager = instance
    }

    /**
     * Keys are sKey followed by nAdType as text; a key not in the map gives a null statPos.
     */
    private var statZTPosMap: HashMap<String, String> = HashMap()
    /**
     * Filled from preferences only while it is empty, so if stored tags are missing or empty the
     * preferences are read again on every call.
     */
    private val userTags = HashSet<String>()

    init {
        initZTMaidDian()
    }

    fun loadZTAd(activity: Activity?, adsConfItem: AdsConfItem?, tag: String?, pos: String, adLoadListener: AdLoadListener) {
        // Null input is reported straight to the listener, without going through AdReportUtil.
        if (adsConfItem == null || activity == null) {
            Timber.e("loadZTAd adsConfItem == null or activity==null")
            adLoadListener.onLoadFailed(-1, "loadZTAd adsConfItem == null or activity==null")
            return
        }
        val isBottom = adsConfItem.isBottom
        // 检查自投广告标签
        var isContain = true
        try {
            if (userTags.isEmpty()) {
                val userTagsStr = PrefsUtils.getPrefs(EvvovoApplication.getAppContext()).getString("userstag", "")
                if (userTagsStr != null && "" != userTagsStr) {
                    val array = JSONArray.parseArray(userTagsStr)
                    val size = array.size
                    if (size > 0) {
                        for (i in 0 until size) {
                            userTags.add(array.getString(i))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            var curTags:MutableSet<String>? = null
            // A non-empty tag is matched together with the user tags; otherwise only the user tags
            // are used.
            if (tag != null && "" != tag) {
                curTags = HashSet()
                curTags.add(tag)
                curTags.addAll(userTags)
            }
            val set: MutableSet<String> = HashSet()
            // Any exception in this block leaves isContain true, so the ad is still served.
            val array = JSONArray.parseArray(adsConfItem.sTags)
            val size = array.size
            for (i in 0 until size) {
                set.add(array.getString(i))
            }
            // For example, sTags ["a","b"] with tag "c" and user tags {"b"} keeps {"b"} and the ad
            // is served. With no tag and no user tags the set becomes empty and the ad is
            // rejected. Empty sTags never reject.
            if (set.isNotEmpty()) {
                if (curTags != null) {
                    set.retainAll(curTags)
                } else {
                    set.retainAll(userTags)
                }
                if (set.size <= 0) {
                    isContain = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 处理直投广告
        if (isContain) {
            val nAdType = adsConfItem.nAdType
            val key = adsConfItem.sKey + nAdType
            val statPos = statZTPosMap[key]
            val nid = "" + adsConfItem.nId
            Timber.e("直投 key=" + adsConfItem.sKey + " statPos=" + statPos + " nid=" + nid)
            // Exactly one item is built per config, so the listener always gets a one-element list
            // on success.
            val adItem = ZTAdItem(ZTAdItem.ZtAdDataRef(activity, adsConfItem), activity, statPos, adsConfItem.isBottom, pos)
            val itemList = ArrayList<NativeAds>()
            itemList.add(adItem)
            AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos)
            val _adType = adsConfItem.nAdType
            adLoadListener.onLoadSuccess(itemList, _adType)
        } else {
            // Rejected ads are reported as a load failure with code -1 through AdReportUtil, which
            // also receives the listener.
            val nid = adsConfItem.nId
            val msg = " initZT error adsConfItem ==null or isContain=$isContain"
            AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, -1, msg, adLoadListener)
            Timber.e(msg)
        }
    }

    /**
     * Fills the stat-position map that loadZTAd looks up by sKey plus nAdType. A later put with
     * the same key overwrites the earlier one.
     */
    private fun initZTMaidDian() {
        statZTPosMap["YT01N14000"] = "v3_ad_zt_channel_native"
        statZTPosMap["YT01N13000"] = "main_zt_native_ads"
        statZTPosMap["YT01N12000"] = "main_zt_native_ads"
        statZTPosMap["YT01N17000"] = "main_zt_native_ads"
        statZTPosMap["YT01N15000"] = "v3_ad_zt_player_native"
        //频道下一个
        statZTPosMap["YT01N23000"] = "v3_ad_zt_channel_next_native"
        //播放器底部广告
        statZTPosMap["YT01N36000"] = "v4_ad_zt_player_bottom"
        //热门频道
        statZTPosMap["YT01N18000"] = "v3_ad_zt_hot_channel_native"
        //信息流中插
        statZTPosMap["YT01N26000"] = "v4_ad_zt_feeds"
        //信息流中插
        statZTPosMap["YT01N29-2000"] = "v4_ad_zt_feeds"
        //体育频道
        statZTPosMap["YT01N30-2000"] = "v4_ad_zt_channel_sport_native"
        //播放器退出
        statZTPosMap["YT01N09000"] = "v4_ad_zt_player_exit"
        //开屏原生
        statZTPosMap["YT01N11000"] = "v4_ad_zt_splash_native"
        statZTPosMap["YT01N11000"] = "v4_ad_zt_splash_native"
        //播放器暂停广告
        statZTPosMap["YT01N07000"] = "v4_ad_zt_player_pause_native"
        //播放器切换源
        statZTPosMap["YT01N08000"] = "v4_ad_zt_player_changesource_native"
        // The "-2000" key and the plain key both map to the same stat name.
        statZTPosMap["YT01N28-2000"] = "v4_ad_zt_home_page_native"
        statZTPosMap["YT01N28000"] = "v4_ad_zt_home_page_native"
    }
}
