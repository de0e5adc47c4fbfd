/*
 * Picks one ad configuration from a list and loads an ad through the manager that matches its ad
 * type, falling back to other configurations when a load fails or returns nothing. loadNativeAd
 * stores the activity, position, tag and listener in fields, draws a configuration with
 * startRandom and hands control to loadAd, which reports the request and dispatches on nAdType.
 * Each per-type loader wraps the caller's listener: a non-empty result goes straight through,
 * while an empty list or an error calls loadNextAd. loadNextAd marks the failed type as skipped,
 * takes the highest-weight configuration of a type not yet skipped and calls loadAd again, so a
 * chain ends in a success or in one final onLoadFailed. load takes a separate path that sends the
 * random pick to NativeAdsManagerNew instead.
 */
package org.evvovo.v5.ads.adload

import android.app.Activity
import org.evvovo.v3.ads.NativeAds
import org.evvovo.v3.ads.NativeAdsManagerNew
import org.evvovo.v3.model.AdsConfItem
import org.evvovo.v5.ads.AdReportUtil
import org.evvovo.v5.ads.BdAdManager
import org.evvovo.v5.ads.GdtAdManager
import org.evvovo.v5.ads.GroMoreAdManager
import org.evvovo.v5.ads.KsAdManager
import org.evvovo.v5.ads.TTAdManager
import org.evvovo.v5.ads.ZTAdManager
import org.evvovo.v5.ads.bean.WeightRandom
import org.melvetor.danmaku.helper.CommonCache
import timber.log.Timber

/**
 * The class only reads configs, in startRandom and getAdConfByTopPercentExcludeAdTypes, and an
 * empty list makes both return null.
 */
open class AdLoadManager(private val configs:ArrayList<AdsConfItem>) {
    private val TAG by lazy(AdLoadManagerTAGClosure2)
    /**
     * Set only by loadNativeAd; loadAd and every loader read it, so calling them before
     * loadNativeAd throws UninitializedPropertyAccessException.
     */
    lateinit var activity : Activity
    var pos : String = ""
    var tag : String? = ""
    /**
     * The configuration being tried right now; loadNextAd replaces it at each fallback step and
     * leaves it null once no unskipped type remains.
     */
    var adsConfItem: AdsConfItem? = null
    /**
     * Ad types already tried in the current chain; a skipped type excludes every configuration of
     * that type, not only the one that failed. loadNativeAd does not clear it, so on a reused
     * instance types skipped in an earlier call stay excluded.
     */
    val skipAdType = arrayListOf<String>()
    /**
     * Caller's listener; set by loadNativeAd and invoked exactly once per chain, either with a
     * non-empty ad list or with the last failure message.
     */
    lateinit var adLoadListener: AdLoadListener
    /**
     * Passes each config to WeightRandom with its nPercent as a double weight. If choose yields
     * null, the first config with weight 0 is taken; when none has weight 0, first throws
     * NoSuchElementException, the catch swallows it and null is returned. An empty configs list
     * returns null before any of this.
     */
    fun startRandom(): AdsConfItem? {
        var itemWithWeight : AdsConfItem? = null
        try {
            if (configs.isEmpty()) return null
            val list = arrayListOf<WeightRandom.ItemWithWeight<AdsConfItem?>>()
            for (item in configs) {
                list.add(WeightRandom.ItemWithWeight(item, item.nPercent.toDouble()))
            }
            val wightRandom: WeightRandom<AdsConfItem?> = WeightRandom(list)
            //随机到的广告
            itemWithWeight = wightRandom.choose()
            //如果没有随机到广告，则取第一个权重为0的广告兜底
            if (itemWithWeight == null && configs.isNotEmpty()) {
                itemWithWeight = configs.first { it.nPercent == 0 }
            }
            // Copies the current isBottom flag onto the chosen item; on a fresh instance that is
            // false.
            itemWithWeight?.isBottom = isBottom
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return itemWithWeight
    }

    /**
     * Fields must be assigned before startRandom and loadAd run, because loadAd, the loaders and
     * loadNextAd all read them rather than taking parameters.
     */
    fun loadNativeAd(activity: Activity, pos: String, tag: String, adLoadListener: AdLoadListener) {
        this.activity =activity
        this.pos = pos
        this.tag = tag
        this.adLoadListener = adLoadListener
        adsConfItem = startRandom()
        loadAd()
    }
    /**
     * Turned true by loadNextAd before a fallback load and reported as "Y" or "N" by loadAd.
     * loadNativeAd does not reset it, so on a reused instance that fell back once, later first
     * picks are also reported as "Y".
     */
    var isBottom = false
    /**
     * Called for the first pick and again by loadNextAd for every fallback, so each step of a
     * chain passes through the same checks, report and dispatch.
     */
    protected open fun loadAd() {
        if (adsConfItem == null) {
            adLoadListener.onLoadFailed(-1,"conf == null")
            Timber.tag(TAG).e("loadAd adsConfItem == null")
            return
        }
        // The request is reported before the type check, so configs with a null or unknown type
        // are still counted, and every fallback step reports its own request.
        AdReportUtil.getInstance().reportAdRequest(pos,CommonCache.getAdCount(pos),adsConfItem!!.nId.toString(),if(isBottom) "Y" else "N")
        val adsType = adsConfItem!!.nAdType
        if (adsType == null) {
            Timber.tag(TAG).e("initAdsByType adsType == null")
            adLoadListener.onLoadFailed(-1,"adsType == null")
            return
        }
        // Code "001" never calls a manager and goes straight to loadNextAd. An unrecognised code
        // calls onLoadFailed at once without trying another configuration, unlike a loader
        // failure, which falls through to loadNextAd.
        when (adsType) {
            "019" ->loadKsNativeAd()
            "012","-1"-> loadGdtNativeAd()
            "001" -> loadNextAd("gdt1.0 is null")
            "015"-> loadGdtExpressAd()
            "017"-> loadGdtInsertScreenAd()
            "011"-> loadTTNewAd()
            "000" ->loadZTAd()
            "014"-> loadTTExpressAd()
            "018" -> loadTTInsertScreenAd()
            "026" -> loadTTPatchAd()
            "002" -> loadBaiduNativeAd()
            "023" -> loadInsertScreenAd()
            "022" ->loadKsFullScreenAd()
            "020" -> loadGroMoreExpressAd()
            "027" -> loadGroMoreInsertFullAd()
            "025" -> loadGroMoreInsertAd()
            "021" -> loadGroMoreFullVideoAd()
            "024" -> loadBdFullScreenAd()
            else ->  adLoadListener.onLoadFailed(-1, "adType Unable to resolve ");
        }
    }
    /**
     * Every loader below follows this pattern: call one manager method with the current activity,
     * adsConfItem and pos, and route its result through a wrapping listener instead of giving the
     * manager the caller's listener.
     */
    private fun loadTTPatchAd(){
        TTAdManager.getInstance().loadTTPatchAd(
            activity, adsConfItem, pos,
            object : AdLoadListener {
                override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                    // An empty list counts as a failure, so the caller never receives an empty
                    // success.
                    if (adsList.isNotEmpty()) {
                        adLoadListener.onLoadSuccess(adsList, type)
                    } else {
                        loadNextAd("无广告数据返回")
                    }
                }

                override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                    // The manager's error code is dropped; only the message is carried forward,
                    // and it reaches the caller only if this is the last step of the chain.
                    loadNextAd(errorMessage)
                }
            })
    }
    /**
     * Handles type "027"; a GroMore interstitial or full-screen result is forwarded or falls
     * through exactly as in loadTTPatchAd.
     */
    private fun loadGroMoreInsertFullAd(){
        GroMoreAdManager.getInstance().loadGroMoreInsertFullAd(activity, adsConfItem, pos,
            object : AdLoadListener {
                override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                    if (adsList.isNotEmpty()) {
                        adLoadListener.onLoadSuccess(adsList, type)
                    } else {
                        loadNextAd("无广告数据返回")
                    }
                }

                override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                    loadNextAd(errorMessage)

                }
            })
    }
    /**
     * Handles type "002" through BdAdManager.loadBaiduAd.
     */
    private fun loadBaiduNativeAd() {
        BdAdManager.getInstance().loadBaiduAd(activity, adsConfItem, pos,
                object : AdLoadListener {
                    override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                        if (adsList.isNotEmpty()) {
                            adLoadListener.onLoadSuccess(adsList, type)
                        } else {
                            loadNextAd("无广告数据返回")
                        }
                    }

                    override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                        loadNextAd(errorMessage)

                    }
                })
    }

    /**
     * 加载广点通广告
     */
    private fun loadGdtNativeAd() {
        // Shared by codes "012" and "-1", so both load through the same manager call.
        GdtAdManager.getInstance().loadGdtNativeAd(activity, adsConfItem, pos,
                object : AdLoadListener {
                    override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                        if (adsList.isNotEmpty()) {
                            adLoadListener.onLoadSuccess(adsList, type)
                        } else {
                            loadNextAd("无广告数据返回")
                        }
                    }

                    override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                        loadNextAd(errorMessage)

                    }
                })
    }
    private fun loadGdtExpressAd() {
        GdtAdManager.getInstance().loadGdtNativeExpressAD(activity, adsConfItem, pos,
                object : AdLoadListener {
                    override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                        if (adsList.isNotEmpty()) {
                            adLoadListener.onLoadSuccess(adsList, type)
                        } else {
                            loadNextAd("无广告数据返回")
                        }
                    }

                    override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                        loadNextAd(errorMessage)

                    }
                })
    }
    private fun loadGdtInsertScreenAd() {
        GdtAdManager.getInstance().loadGdtInsertScreenAd(activity, adsConfItem, pos,
                object : AdLoadListener {
                    override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                        if (adsList.isNotEmpty()) {
                            adLoadListener.onLoadSuccess(adsList, type)
                        } else {
                            loadNextAd("无广告数据返回")
                        }
                    }

                    override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                        loadNextAd(errorMessage)

                    }
                })
    }

    private fun loadZTAd() {
        // The only loader that also passes tag to its manager, so tag matters to the chain only
        // for type "000".
        ZTAdManager.getInstance().loadZTAd(activity, adsConfItem,tag, pos,
            object : AdLoadListener {
                override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                    if (adsList.isNotEmpty()) {
                        adLoadListener.onLoadSuccess(adsList, type)
                    } else {
                        loadNextAd("无广告数据返回")
                    }
                }

                override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                    loadNextAd(errorMessage)

                }
            })
    }
    private fun loadTTNewAd() {
        TTAdManager.getInstance().loadTTNewAd(activity, adsConfItem, pos,
            object : AdLoadListener {
                override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                    if (adsList.isNotEmpty()) {
                        adLoadListener.onLoadSuccess(adsList, type)
                    } else {
                        loadNextAd("无广告数据返回")
                    }
                }

                override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                    loadNextAd(errorMessage)

                }
            })
    }

    private fun loadTTExpressAd() {
        TTAdManager.getInstance().loadTTExpressAd(activity, adsConfItem, pos,
            object : AdLoadListener {
                override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                    if (adsList.isNotEmpty()) {
                        adLoadListener.onLoadSuccess(adsList, type)
                    } else {
                        loadNextAd("无广告数据返回")
                    }
                }

                override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                    loadNextAd(errorMessage)

                }
            })
    }
    private fun loadTTInsertScreenAd() {
        TTAdManager.getInstance().loadTTInsertScreenAd(activity, adsConfItem, pos,
            object : AdLoadListener {
                override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                    if (adsList.isNotEmpty()) {
                        adLoadListener.onLoadSuccess(adsList, type)
                    } else {
                        loadNextAd("无广告数据返回")
                    }
                }

                override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                    loadNextAd(errorMessage)

                }
            })
    }
    /**
     * Handles type "019"; the two other KsAdManager loaders below cover "022" and "023".
     */
    private fun loadKsNativeAd() {
        KsAdManager.getInstance().loadKsNativeAd(activity, adsConfItem, pos,
            object : AdLoadListener {
                override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                    if (adsList.isNotEmpty()) {
                        adLoadListener.onLoadSuccess(adsList, type)
                    } else {
                        loadNextAd("无广告数据返回")
                    }
                }

                override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                    loadNextAd(errorMessage)

                }
            })
    }



    private fun loadKsFullScreenAd() {
        KsAdManager.getInstance().loadKsFullScreenAd(activity, adsConfItem, pos,
            object : AdLoadListener {
                override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                    if (adsList.isNotEmpty()) {
                        adLoadListener.onLoadSuccess(adsList, type)
                    } else {
                        loadNextAd("无广告数据返回")
                    }
                }

                override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                    loadNextAd(errorMessage)
                }
            })
    }


    private fun loadInsertScreenAd() {
        KsAdManager.getInstance().loadKsInsertScreenAd(activity, adsConfItem, pos,
            object : AdLoadListener {
                override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                    if (adsList.isNotEmpty()) {
                        adLoadListener.onLoadSuccess(adsList, type)
                    } else {
                        loadNextAd("无广告数据返回")
                    }
                }

                override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                    loadNextAd(errorMessage)

                }
            })
    }


    /**
     * Handles type "021" with the same forward-or-fall-through wrapping.
     */
    private fun loadGroMoreFullVideoAd() {
        GroMoreAdManager.getInstance().loadGroMoreFullVideoAd(activity, adsConfItem, pos,
            object : AdLoadListener {
                override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                    if (adsList.isNotEmpty()) {
                        adLoadListener.onLoadSuccess(adsList, type)
                    } else {
                        loadNextAd("无广告数据返回")
                    }
                }

                override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                    loadNextAd(errorMessage)
                }
            })
    }
    private fun loadGroMoreExpressAd() {
        GroMoreAdManager.getInstance().loadGroMoreExpressAd(activity, adsConfItem, pos,
            object : AdLoadListener {
                override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                    if (adsList.isNotEmpty()) {
                        adLoadListener.onLoadSuccess(adsList, type)
                    } else {
                        loadNextAd("无广告数据返回")
                    }
                }

                override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                    loadNextAd(errorMessage)
                }
            })
    }
    private fun loadGroMoreInsertAd() {
        GroMoreAdManager.getInstance().loadGroMoreInsertAd(activity, adsConfItem, pos,
            object : AdLoadListener {
                override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                    if (adsList.isNotEmpty()) {
                        adLoadListener.onLoadSuccess(adsList, type)
                    } else {
                        loadNextAd("无广告数据返回")
                    }
                }

                override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                    loadNextAd(errorMessage)

                }
            })
    }
    /**
     * 加载百度广告
     */
    private fun loadBdFullScreenAd() {
        // Handles type "024"; a second BdAdManager entry point beside loadBaiduNativeAd.
        BdAdManager.getInstance().loadBdFullScreenAd(activity, adsConfItem, pos,
                object : AdLoadListener {
                    override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                        if (adsList.isNotEmpty()) {
                            adLoadListener.onLoadSuccess(adsList, type)
                        } else {
                            loadNextAd("无广告数据返回")
                        }
                    }

                    override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                        loadNextAd(errorMessage)

                    }
                })
    }
    /**
     * Unlike loadNativeAd, this path sets none of the fields and does not use loadNextAd or
     * skipAdType; the random pick goes straight to loadNativeAds, and callbacks may be null.
     */
    fun load(activity: Activity,tag : String?, pos : String, callbacks : AdLoadListener?){
        val adsConfItem = startRandom()
        loadNativeAds(activity,tag,pos,adsConfItem,callbacks)
    }

    /**
     * 取权重高的非跳过的广告厂商策略位
     */
    fun getAdConfByTopPercentExcludeAdTypes(adTypes:List<String>): AdsConfItem? {
        // Scans configs for the largest nPercent whose type is not excluded. Starting at -1 keeps
        // weight-0 configs selectable, and the strict comparison keeps the earliest of equal
        // weights. Example: A(type "012", 50), B("014", 50), C("019", 80) with ["019"] excluded
        // gives A, since B's 50 is not greater than A's.
        var result: AdsConfItem?=null
        try {
            var percent = -1
            for (config in configs) {
                if(!adTypes.contains(config.nAdType) && percent<config.nPercent){
                    percent = config.nPercent
                    result = config
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return result
    }
    /**
     * 通过NativeAdsManagerNew按配置加载广告
     *
     * @param tag   广告位tag
     * @param pos   广告位pos
     * @param confBean  广告配置
     * @param callbacks  广告加载回调
     */
    internal fun loadNativeAds(activity: Activity?, tag: String?, pos: String?,
                                        confBean: AdsConfItem?, callbacks: AdLoadListener?) {
        // A null config fails at once through callbacks, if present, without reaching
        // NativeAdsManagerNew.
        if (confBean != null) {
            // The closure receives this manager, the chosen config and the request arguments, so
            // the result handling happens there rather than in the loader methods above.
            NativeAdsManagerNew.getInstance().loadAdsByType(activity,tag,pos,0,confBean,
                AdLoadManagerLoadNativeAdsClosure(callbacks, this, confBean, activity, tag, pos))
        } else {
            callbacks?.onLoadFailed(-1, "loadNativeAds adsConfItem == null");
            return
        }

    }



    /**
     * 请求广告下一层
     */
    fun loadNextAd(msg: String) {
        // Stays true unless another configuration is found; if so, the caller is told of the
        // failure with msg.
        var bLoadNextAd = true
        // With a null current config nothing is skipped and the caller gets the failure directly.
        if (adsConfItem != null) {
            //找到一个未跳过的权重高的广告厂商
            if(!skipAdType.contains(adsConfItem!!.nAdType)){
                // Adds the failed type only once, so skipAdType holds no duplicates.
                skipAdType.add(adsConfItem!!.nAdType)
            }
            // Example: A("012", 60), B("014", 30), C("019", 10). If the random pick B fails,
            // skipped ["014"] gives A; if A fails, ["014","012"] gives C; if C fails, every type
            // is skipped, null comes back and the caller gets C's message.
            adsConfItem = getAdConfByTopPercentExcludeAdTypes(skipAdType)
            if (adsConfItem != null) {
                // Marks the fallback so that loadAd reports the next request with "Y".
                isBottom = true
                bLoadNextAd = false
                // Starts the next step; each step adds one new type to skipAdType, so a chain runs
                // at most once per distinct ad type in configs.
                loadAd()
            }
        }
        if (bLoadNextAd) {
            adLoadListener.onLoadFailed(-1, msg)
        }
    }






}
