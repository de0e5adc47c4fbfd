/*
 * Keeps ad slot configs, which arrive as key and JSON pairs, in MMKV and reads them back as typed
 * lists. refreshConfigs stores the raw string and then notifyConfigChange acts on it: for some
 * keys it posts a LiveEventBus refresh event, and for the app splash key it picks a splash entry
 * that is valid now and downloads its image. Every load method reads the stored string, decodes it
 * with its Gson type token and falls back to a new empty list. The key "Splash_navigation_data"
 * records which splash entry's image was last saved, so the same entry is not downloaded again.
 */
package org.evvovo.v4.manager

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import java.util.Date
import org.evvovo.common.utils.DateUtil
import org.evvovo.common.utils.FileUtil
import org.evvovo.common.utils.GsonManager
import org.evvovo.common.utils.JSONUtils
import org.evvovo.common.utils.Logger
import org.evvovo.common.utils.MMKVUtils
import org.evvovo.v3.adapter.model.ChannelAdItem
import org.evvovo.v3.model.AdFloatItem
import org.evvovo.v3.model.TreasureChestFloatItem
import org.evvovo.v4.emum.AdFloatItemType
import org.evvovo.v4.event.RefreshMainFloatButtonEvent
import org.evvovo.v4.event.RefreshMainSignButtonEvent
import org.evvovo.v4.event.RefreshTreasureChestEvent
import org.json.JSONArray
import org.melvetor.danmaku.helper.DownloadFileBackground
import org.melvetor.danmaku.helper.Utils

/**
 * Instances are made only through the lazy companion instance, so all callers share one manager.
 */
class AdFloatManager private constructor() {
    /**
     * sp key: value
     * ad_android13 = 配置
     * ad_android15 = 配置
     * ad_android16 = 配置
     * ad_android17 = 配置
     * ad_android18 = 配置
     * ad_android19 = 配置
     * ad_android20 = 配置
     * ad_android21 = 配置
     * ad_android22 = 配置
     */
    fun refreshConfigs(key: String?, data: String?) {
        // A null key ends the call with nothing stored and no event posted.
        val mKey = key ?: return
        MMKVUtils.getInstance().putString(mKey, data)
        // This runs after the write, so a listener that reads the key again sees the new data.
        notifyConfigChange(mKey, data)
    }

    fun loadAdChannelListItems(key: AdFloatItemType): ArrayList<ChannelAdItem> {
        val json = MMKVUtils.getInstance().getString(key.value, "")
        if (!json.isNullOrEmpty()) {
            // Malformed JSON is not caught here, so the Gson exception reaches the caller.
            val adFloatItems: ArrayList<ChannelAdItem> = GsonManager.getInstance().fromJson(json, AdChannelListItemsTypeToken().type)
            // A missing key and an empty decoded array both return a new empty list.
            if (adFloatItems.isNotEmpty()) {
                return adFloatItems
            }
        }
        return ArrayList()
    }

    /**
     * Uses the same read, decode and fallback steps as loadAdChannelListItems, but for AdFloatItem
     * entries.
     */
    fun loadAdFloatItems(key: AdFloatItemType): ArrayList<AdFloatItem> {
        val json = MMKVUtils.getInstance().getString(key.value, "")
        if (!json.isNullOrEmpty()) {
            val adFloatItems: ArrayList<AdFloatItem> = GsonManager.getInstance().fromJson(json, AdFloatItemsTypeToken().type)
            if (adFloatItems.isNotEmpty()) {
                return adFloatItems
            }
        }
        return ArrayList()
    }

    /**
     * Uses the same steps again for TreasureChestFloatItem entries.
     */
    fun getTreasureChestFloatItems(key: AdFloatItemType): ArrayList<TreasureChestFloatItem> {
        val json = MMKVUtils.getInstance().getString(key.value, "")
        if (!json.isNullOrEmpty()) {
            val adFloatItems: ArrayList<TreasureChestFloatItem> = GsonManager.getInstance().fromJson(json, TreasureChestFloatItemsTypeToken().type)
            if (adFloatItems.isNotEmpty()) {
                return adFloatItems
            }
        }
        return ArrayList()
    }

    /**
     * Joins all enum values in declaration order with commas and adds no separator at the end,
     * giving "ad_android13,ad_android15,...,ad_android25".
     */
    fun getAdFloatKeys(): String {
        val keys = StringBuffer()
        val values = AdFloatItemType.values()
        values.forEach { it ->
            if (keys.isNotEmpty()) keys.append(",")
            keys.append(it.value)
        }
        return keys.toString()
    }

    /**
     * Only the sign-in, home float, app splash and treasure chest keys trigger any action, and
     * other keys are stored without one.
     */
    private fun notifyConfigChange(key: String, data: String?) {
        if (key == AdFloatItemType.HomeSignIn.value) {
            LiveEventBus.get(RefreshMainSignButtonEvent::class.java).post(RefreshMainSignButtonEvent())
        } else if (key == AdFloatItemType.TabMainHomeFloat.value) {
            LiveEventBus.get(RefreshMainFloatButtonEvent::class.java).post(RefreshMainFloatButtonEvent())
        } else if (key == AdFloatItemType.AppSplash.value) {
            //下载最新的开屏图片
            val context = ActivityUtils.getTopActivity()
            downloadSplashAd(context, data)
        } else if (key == AdFloatItemType.TreasureChest.value) {
            LiveEventBus.get(RefreshTreasureChestEvent::class.java).post(RefreshTreasureChestEvent())
        }
    }

    /**
     * Any exception, such as malformed configData, is caught and logged by the outer handler, and
     * then no download starts.
     */
    private fun downloadSplashAd(context: Context, configData: String?) {
        try {
            val jsonArray = JSONArray(configData)
            val probMap: MutableMap<String, Int> = HashMap()
            for (i in 0 until jsonArray.length()) {
                val item = jsonArray.getJSONObject(i)
                val endDateTime: Date =
                    DateUtil.getDateFromFormat(DateUtil.dateFormat, item.getString("date1"))
                val startDateTime: Date =
                    DateUtil.getDateFromFormat(DateUtil.dateFormat, item.getString("date2"))
                //1.判断广告是否在有效期内
                val currentTime = Date()
                // An entry is kept only when start <= now < end, where date2 is the start and
                // date1 the end. For example, with a start of 10:00 and an end of 12:00, 10:00 is
                // kept, while 12:00 and 09:59 are skipped.
                if (!currentTime.before(endDateTime)
                    || (!currentTime.after(startDateTime) && currentTime != startDateTime)
                ) {
                    //2.配置没有开始或者超过结束日期
                    continue
                }
                //3.收集符合条件的图片地址并计算优先级
                val data: String = item.toString()
                // Entries are keyed by their own JSON text, so identical entries merge into one,
                // and a missing prob counts as 0.
                val probability: Int = JSONUtils.getInt(item, "prob", 0)
                probMap.put(data, probability)
            }
            Logger.e("probMap size: " + probMap.size);
            //4.按照优先级如果在两个地址中择取一个
            var data = Utils.getProbabilityFromList(probMap)
            if (data == "-1") {
                data = null
            }
            Logger.e("splash data: " + data)
            if (data != null) {
                //5.把地址和存入本地的地址进行比较，不一样就下载
                val url = MMKVUtils.getInstance().getString("Splash_navigation_data", "")
                // Downloads only when the chosen entry differs from the one recorded with the last
                // saved image.
                if (url == null || url != data) {
                    //不一样就下载
                    val item = JSONUtils.getJSONObject(data)
                    // This url hides the stored one and holds the entry's pic1 path, which
                    // getYunShangUrl turns into the full download address.
                    val url = JSONUtils.getString(item, "pic1", "")
                    //7.使用后台下载图片
                    val fileName = "splash.tmp"
                    val fullUrl: String = Utils.getYunShangUrl(url)
                    val dfb = DownloadFileBackground(context, fileName, fullUrl)
                    // A fixed val copy of the var data, so the callback captures a non-null
                    // config.
                    val finalConfig = data
                    // The callback expects the file at filesDir/splash.tmp and renames it to
                    // SplashFileName. The entry is recorded only when the rename succeeds, so
                    // after a failed rename a later refresh with the same config downloads again.
                    dfb.setCallback {
                        try {
                            Logger.e("data+splash:下载成功")
                            val createDir: String = context.filesDir.absolutePath + File.separator
                            val fileNameTemp = "splash.tmp"
                            val toFile = File(createDir + fileNameTemp)
                            val fileName = SplashFileName
                            var fromFile =
                                File(createDir + fileName)
                            //记录新的地址
                            if (FileUtil.renameFile(toFile, fromFile)) {
                                //修改成功
                                toFile.delete()
                                MMKVUtils.getInstance().putString(
                                    "Splash_navigation_data",
                                    finalConfig
                                )
                            }
                        } catch (e: Exception) {
                            Logger.e(e)
                        }
                    }
                    dfb.start()
                }
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    companion object {
        @JvmStatic
        val instance: AdFloatManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AdFloatManager()
        }

        /**
         * The file name inside filesDir that a finished splash download is renamed to.
         */
        const val SplashFileName = "splash.jpg"
    }
}
