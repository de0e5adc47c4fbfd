/*
 * Caches ad configuration lists per position key and refetches them from AdService once an entry
 * is older than two minutes, then hands filtered lists to callers. The singleton keeps adConfigs
 * in memory, mirrors it to MMKV as JSON through insertDisk and reads it back on construction;
 * lastLoadTimes lives only in memory. loadAds builds on loadAdConfig, which either serves the
 * cache or calls loadNewConfigs. Both paths end in filterSuccessConfig, which applies
 * AdFilterManager and the need and keep type lists before calling the listener.
 */
package org.evvovo.v5.ads.adconf

import android.app.Activity

import com.blankj.utilcode.util.ScreenUtils

import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.JvmStatic

import org.brisarex.main.mvvm.RxObserver
import org.brisarex.network.NetworkHelper
import org.evvovo.common.core.BaseConstants
import org.evvovo.common.utils.GsonManager
import org.evvovo.common.utils.MMKVUtils
import org.evvovo.v3.ads.NativeAds
import org.evvovo.v3.model.AdsConfItem
import org.evvovo.v3.model.ServerConfigPlayerAdConfigs
import org.evvovo.v5.ads.adload.AdLoadListener
import org.evvovo.v5.ads.adload.AdLoadManager
import org.melvetor.danmaku.helper.AdsHelper
import org.melvetor.danmaku.helper.CommonCache

import timber.log.Timber

class AdConfigManager private constructor() {

    companion object {

        private const val SP_AdConfigs = "SP_AdConfigs"

        @JvmStatic
        val instance: AdConfigManager by lazy {
            AdConfigManager()
        }
    }

    /**
     * Restores the map written by insertDisk; a missing or blank string leaves the empty map from
     * the field initializer.
     */
    private fun init() {
        MMKVUtils.getInstance().getString(SP_AdConfigs, "")?.let {
            if (!it.isNullOrBlank()) {
                adConfigs = GsonManager.getInstance().fromJson<HashMap<String, ArrayList<AdsConfItem>>>(
                    it,
                    object : TypeToken<HashMap<String, ArrayList<AdsConfItem>>>() {}.type
                )
            }
        }
    }

    /**
     * Fetch time per key, in epoch milliseconds. It is not persisted, so after a restart every key
     * reads 0 and counts as stale, even when disk data exists.
     */
    internal val lastLoadTimes = HashMap<String, Long>()
    /**
     * Cache lifetime: 1000 * 60 * 2 = 120000 ms, two minutes.
     */
    private val loadConfigLimit = 1000 * 60 * 2
    /**
     * Maps a position key to its config list; an arriving response replaces entries rather than
     * merging into them.
     */
    internal var adConfigs = HashMap<String, ArrayList<AdsConfItem>>()

    /**
     * Must stay below the property declarations, because initializers run in order: if placed
     * earlier, the adConfigs initializer would overwrite what init() read from disk.
     */
    init {
        init()
    }

    private fun hasShowAd(): Boolean {
        return !AdsHelper.isBlockAds()
    }

    /**
     * ads版
     * 获取广告数据
     */
    fun loadAds(activity: Activity, tag: String?, pos: String?, callbacks: AdLoadListener?) {
        // A null or blank position fails at once with code -1, before any config lookup.
        if (pos.isNullOrBlank()) {
            callbacks?.onLoadFailed(-1, "广告位key为空")
            return
        }

        // Empty need and keep lists, so every type that survives AdFilterManager reaches the
        // block-tag filter below.
        loadAdConfig(pos, object : AdConfigListenerImpl() {
            override fun _onLoadSuccess(configs: ArrayList<AdsConfItem>) {
                //过滤小爱广告
                val configs1: ServerConfigPlayerAdConfigs =
                    GsonManager.getInstance()
                        .fromJson<ServerConfigPlayerAdConfigs>(
                            CommonCache.serverConfig.player_ad_configs,
                            ServerConfigPlayerAdConfigs::class.java
                        )
                // Items flagged by isXiaoaiAd are dropped only when the server player config lists
                // this tag among its block tags.
                if (configs1.xiaoai_filter != null
                    && configs1.xiaoai_filter.getBlockTags().contains(tag)
                ) {
                    // This removes from the copy built in filterSuccessConfig, not from the list
                    // cached in adConfigs.
                    configs.removeAll {
                        it.isXiaoaiAd()
                    }
                }
                // A new AdLoadManager is built per call, and its results and errors are relayed
                // unchanged to callbacks.
                val loadManager = AdLoadManager(configs)
                loadManager.load(activity, tag, pos, object : AdLoadListener {
                    override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                        callbacks?.onLoadSuccess(adsList, type)
                    }

                    override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                        callbacks?.onLoadFailed(errorCode, errorMessage)
                    }
                })
            }

            override fun _onLoadFailed(errorCode: Int, errorMessage: String) {
                callbacks?.onLoadFailed(errorCode, errorMessage)
            }
        })
    }

    /**
     * 获取广告配置
     */

    fun loadAdConfig(adKey: String, loadListener: AdConfigListenerImpl?) {
        loadAdConfig(adKey, ArrayList<String>(), ArrayList<String>(), loadListener)
    }

    /**
     * 获取广告配置
     * 配置中只保留needList
     */
    fun loadAdConfig(adKey: String, needList: ArrayList<String>, loadListener: AdConfigListenerImpl) {
        loadAdConfig(adKey, needList, ArrayList<String>(), loadListener)
    }

    /**
     * 获取广告配置
     * 配置中只保留needList
     * 排除keepList，needList 为空才生效
     */
    fun loadAdConfig(adKey: String, needList: ArrayList<String>, keepList: ArrayList<String>, loadListener: AdConfigListenerImpl?) {

        // Computed before the block check. For example, a fetch 90 s ago gives 90000 > 120000
        // false, so the cache is used; a fetch 150 s ago forces a refetch.
        val needLoad = System.currentTimeMillis() - this.getLastTime(adKey) > loadConfigLimit
        // When AdsHelper reports ads blocked, this fails with -1 whatever the cache holds.
        if (!hasShowAd()) {
            loadListener?.onLoadFailed(-1, "不展示广告")
            return
        }

        // A hit needs a present entry younger than two minutes. An empty list, such as one stored
        // from a response without data, fails with code 0 instead of succeeding.
        val fetchConfigs = adConfigs[adKey]
        //没过期，直接返回数据
        if (fetchConfigs != null && !needLoad) {
            if (loadListener != null) {
                if (fetchConfigs.isNotEmpty()) {
                    filterSuccessConfig(fetchConfigs, needList, keepList, loadListener)
                } else {
                    loadListener.onLoadFailed(0!!, "无相关配置信息")
                }
            }
            return
        }

        //过期了，重请重新拉取
        if (loadListener != null) {
            // Reached only with a listener, so a null listener means a stale key is not refetched.
            // Success goes through filterSuccessConfig, and failure goes straight to the caller's
            // _onLoadFailed hook, logged once by this wrapper.
            loadNewConfigs(adKey, object : AdConfigListenerImpl() {
                override fun _onLoadSuccess(configs: ArrayList<AdsConfItem>) {
                    filterSuccessConfig(configs, needList, keepList, loadListener)
                }

                override fun _onLoadFailed(errorCode: Int, errorMessage: String) {
                    loadListener._onLoadFailed(errorCode, errorMessage)
                }
            })
        }
    }

    /**
     * Copies configs first because AdFilterManager.filter removes items in place and returns the
     * same list; without the copy, filtering would shrink the lists held in adConfigs.
     */
    private fun filterSuccessConfig(
        configs: ArrayList<AdsConfItem>,
        needList: ArrayList<String>,
        keepList: ArrayList<String>,
        loadListener: AdConfigListenerImpl?
    ) {
        //1.过滤
        val filters = ArrayList<AdsConfItem>()
        filters.addAll(configs)
        val finalConfig = AdFilterManager.instance.filter(filters)
        //2.返回
        loadListener?.let {
            // Empty after platform filtering fails with code 0, but an empty result from needList
            // or keepList below is still reported as success.
            if (finalConfig.isEmpty()) {
                loadListener.onLoadFailed(0!!, "无相关配置信息")
            } else {

                val result = ArrayList<AdsConfItem>()
                // A non-empty needList wins and keepList is then ignored. For example, types 001
                // and 018 with needList [018] give [018]; with only keepList [018] they give
                // [001].
                if (needList.isNotEmpty()) {//按类型保留
                    for (item in finalConfig) {
                        if (needList.contains(item.getnAdType())) {
                            result.add(item)
                        }
                    }
                    loadListener?.onLoadSuccess(result)
                } else if (keepList.isNotEmpty()) {//按类型过滤
                    for (item in finalConfig) {
                        if (keepList.contains(item.getnAdType()).not()) {
                            result.add(item)
                        }
                    }
                    loadListener?.onLoadSuccess(result)
                } else {//全部返回
                    loadListener?.onLoadSuccess(finalConfig)
                }
            }
        }
    }

    /**
     * A never-fetched key yields 0, which makes the age exceed the limit, so its first request
     * refetches.
     */
    private fun getLastTime(adKey: String): Long {
        return lastLoadTimes[adKey] ?: 0L
    }

    private fun loadNewConfigs(adKey: String, loadListener: AdConfigListenerImpl) {
        NetworkHelper.getInstance().obtainRetrofitService(AdService::class.java)
            .getAdConfig(adKey)
            .subscribe(object : RxObserver<AdConfigEntity>(null) {
                override fun hasToast(): Boolean {
                    return false
                }

                override fun onNext(infoEntity: AdConfigEntity) {
                    Timber.e("""loadNewConfigs:$adKey""")
                    // Cleared first, so a response without adKey leaves an empty list. That list
                    // reaches the listener as success and then fails in filterSuccessConfig with
                    // code 0.
                    adConfigs[adKey] = ArrayList()
                    lastLoadTimes[adKey] = System.currentTimeMillis()
                    if (infoEntity.data != null) {
                        // One response can carry several position keys, and each key's list
                        // replaces its adConfigs entry.
                        for (posKey in infoEntity.data.keys) {
                            val insertList = ArrayList<AdsConfItem>()
                            val configs = infoEntity.data[posKey]
                            configs?.let {
                                insertList.addAll(it)
                            }
                            adConfigs[posKey] = insertList

                            // Only adKey gets a timestamp; other keys written from the same
                            // response keep their earlier times, so their next request still
                            // fetches.
                            lastLoadTimes[adKey] = System.currentTimeMillis()
                        }
                    }
                    // Persists the whole map, not only adKey, so init() can restore it on the next
                    // launch.
                    insertDisk()
                    adConfigs[adKey]?.apply {
                        loadListener.onLoadSuccess(this)
                    } ?: run {
                        loadListener.onLoadFailed(-1, "广告位${adKey}没有获取到数据")
                    }
                }

                // No timestamp is recorded on error, so the next call for this key fetches again.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadListener.onLoadFailed(0, e.message ?: "")
                }
            })
    }


    internal fun insertDisk() {
        MMKVUtils.getInstance().putString(SP_AdConfigs, GsonManager.getInstance().toJson(adConfigs))
    }

    /**
     * Picks one of four fixed position keys by the flavor check and the current screen
     * orientation.
     */
    fun getDefaultRewardPos(): String {
        if(BaseConstants.FlavorsConfig.needMoneyTask()){
            return if (ScreenUtils.isPortrait()) "YT01R03" else "YT01R04"
        }else{
            return if (ScreenUtils.isPortrait()) "YT01R01" else "YT01R02"
        }
    }
}
