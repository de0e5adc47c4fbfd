/*
 * Loads live-TV channel configurations from a URL, a local file or a stable-source URL, turns them
 * into a shared list of channel groups, and records the source in MMKV. Fetched or read text goes
 * to dealWithJson when AES.isJson accepts it, or to dealWithOther for M3U or TXT text. Each of
 * these hands off to one loader, which clears and refills liveChannelGroupList, prunes channels
 * without URLs and empty groups, stores the list as JSON under "channelsGroup", and reports
 * success. Most paths then pass through saveSourceConfig, which counts channels and adds or
 * updates the SourceConfigEntity list under "channelUrls". All loaders share one list on the
 * single instance, so the list holds whatever the last load produced.
 */
package org.evvovo.v5.utils.source.tvbox

import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response
import org.evvovo.common.utils.AESTool
import org.evvovo.common.utils.MMKVUtils
import org.evvovo.v5.entity.LiveChannelGroupEntity
import org.evvovo.v5.entity.LiveChannelItemEntity
import org.evvovo.v5.entity.SourceConfigEntity
import org.evvovo.v5.event.SourceSwitchEvent
import org.melvetor.danmaku.helper.CommonCache
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class LiveConfigUtil internal constructor() {
    /**
     * Sent as User-Agent on config fetches only; getLives sends the "ua" value taken from the
     * config instead.
     */
    private val userAgent = "okhttp/3.15"
    private val requestAccept = "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9"
    /**
     * This is the shared list itself. Every load clears and refills it.
     */
    var liveChannelGroupList = mutableListOf<LiveChannelGroupEntity>()
        private set

    companion object {
        /**
         * Kotlin's lazy with only an initializer is synchronized, so concurrent first calls to
         * getInstance still share one instance.
         */
        private val INSTANCE: LiveConfigUtil by lazy(LiveConfigUtilCompanionInstanceClosure2)

        @JvmStatic
        fun getInstance(): LiveConfigUtil = INSTANCE
    }

    /**
     * Removes the "稳定源" entry from the saved source list and, unless the fake-player flag is set,
     * refetches it from the configured stable_source_url. The refetch goes through
     * getConfFromNetworkForStable with forNew = true, so on success saveSourceConfig puts the
     * entry back at index 0.
     */
    fun checkStableSource() {
        // 检查并置顶稳定源
        val channelUrls = MMKVUtils.getInstance().getString("channelUrls", "[]")
        try {
            val entityList = GsonUtils.fromJson<MutableList<SourceConfigEntity>>(
                channelUrls,
                object : TypeToken<MutableList<SourceConfigEntity>>() {}.type
            )
            // Only this in-memory copy loses the entries; it is written back only when the refetch
            // fails or in the fake-player branch.
            entityList.removeAll { it.name == "稳定源" }
            // With no custom config or a blank stable URL, nothing is fetched and the stored list
            // stays as it was.
            if (!CommonCache.showFakePlayer()) {
                if (CommonCache.getCustomSourceConf() != null && !CommonCache.getCustomSourceConf().stable_source_url.isNullOrBlank()) {
                    val url = CommonCache.getCustomSourceConf().stable_source_url
                    getConfFromNetworkForStable("稳定源", url, 0, true) { success ->
                        if (!success) {
                            MMKVUtils.getInstance().putString("channelUrls", GsonUtils.toJson(entityList))
                        }
                    }
                }
            } else {
                MMKVUtils.getInstance().putString("channelUrls", GsonUtils.toJson(entityList))
                // The position is set to the list size, one past the last index: with three
                // entries left it becomes 3.
                MMKVUtils.getInstance().putInt("channelUrlPos", entityList.size)
                // Posted only in this branch, after both values have been stored.
                LiveEventBus.get(SourceSwitchEvent::class.java).post(SourceSwitchEvent())
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Fetches a stable-source config whose body convertResponse decrypts before onSuccess sees it.
     * Unlike getConfFromNetwork, failures here call back without showing a toast of their own,
     * though saveSourceConfig may still show one.
     */
    fun getConfFromNetworkForStable(name: String?, configUrl: String, configType: Int, forNew: Boolean, callBack: (success: Boolean) -> Unit) {
        OkGo.get<String>(configUrl)
            .headers("User-Agent", userAgent)
            .headers("Accept", requestAccept)
            .execute(object : AbsCallback<String>() {
                override fun onSuccess(response: Response<String>?) {
                    try {
                        val jsonStr = response?.body()
                        if (jsonStr.isNullOrBlank()) {
                            callBack(false)
                            return
                        }
                        // The decrypted text is always handled as M3U or TXT; the JSON route is
                        // never tried on this path.
                        dealWithOther(jsonStr, forNew, configUrl, name, configType, callBack)
                    } catch (th: Throwable) {
                        th.printStackTrace()
                        callBack(false)
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    callBack(false)
                }

                override fun convertResponse(response: okhttp3.Response?): String {
                    val configJson = response?.body?.string()
                    // Decrypts the raw body with AESTool using the fixed key and IV strings; the
                    // result becomes response.body() in onSuccess.
                    return AESTool.decrypt("YOUR_AES_KEY", "YOUR_AES_IV", configJson)
                }
            })
    }


    fun getConfFromNetwork(name: String?, apiUrl: String, configType: Int, forNew: Boolean, callBack: (success: Boolean) -> Unit) {
        var configUrl = ""
        var configKey: String? = null
        if (apiUrl.contains(";pk;")) {
            // With limit 0 and trailing empty parts dropped, "X;pk;Y" gives ["X", "Y"].
            val split = apiUrl.split(";pk;".toRegex(), limit = 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            configKey = split[1]
            configUrl = if (apiUrl.startsWith("http")) split[0] else "http://" + split[0]
        } else {
            configUrl = if (!apiUrl.startsWith("http")) {
                "http://$apiUrl"
            } else {
                apiUrl
            }
        }

        OkGo.get<String>(configUrl)
            .headers("User-Agent", userAgent)
            .headers("Accept", requestAccept)
            .execute(object : AbsCallback<String>() {
                override fun onSuccess(response: Response<String>?) {
                    try {
                        val jsonStr = response?.body()
                        if (jsonStr.isNullOrBlank()) {
                            ToastUtils.showShort("解析配置失败")
                            callBack(false)
                            return
                        }

                        // JSON configs go through the "lives" section; any other text is parsed as
                        // an M3U or TXT channel list.
                        if (AES.isJson(jsonStr)) {
                            dealWithJson(jsonStr, forNew, configUrl, name, configType, callBack)
                        } else {
                            dealWithOther(jsonStr, forNew, configUrl, name, configType, callBack)
                        }
                    } catch (th: Throwable) {
                        th.printStackTrace()
                        ToastUtils.showShort("解析配置失败")
                        callBack(false)
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    ToastUtils.showShort("解析配置失败")
                    callBack(false)
                }

                override fun convertResponse(response: okhttp3.Response?): String {
                    var response2 = ""
                    val data = response!!.body
                    if (data != null) {
                        // findResult returns the decrypted text, or the raw text when it is
                        // already JSON or cannot be decrypted.
                        response2 = findResult(data.string(), configKey)
                    }
                    // Relative "./" paths are resolved against apiUrl, the original string passed
                    // in, not configUrl.
                    return fixContentPath(apiUrl, response2)
                }
            })
    }

    /**
     * Reads the file at path and dispatches on content exactly like getConfFromNetwork; path is
     * stored as the source's url. An unreadable file yields an empty string and is reported as a
     * failure.
     */
    fun getConfFromLocal(name: String?, path: String, configType: Int, forNew: Boolean, callBack: (success: Boolean) -> Unit) {
        try {
            val jsonStr = readStringFromFile(path)
            if (jsonStr.isBlank()) {
                ToastUtils.showShort("解析配置失败")
                callBack(false)
                return
            }

            if (AES.isJson(jsonStr)) {
                dealWithJson(jsonStr, forNew, path, name, configType, callBack)
            } else {
                dealWithOther(jsonStr, forNew, path, name, configType, callBack)
            }
        } catch (th: Throwable) {
            th.printStackTrace()
            ToastUtils.showShort("解析配置失败")
            callBack(false)
        }
    }

    private fun dealWithJson(jsonStr: String, forNew: Boolean, configUrl: String, name: String?, configType: Int, callBack: (success: Boolean) -> Unit) {
        try {
            val obj = Gson().fromJson(jsonStr, JsonObject::class.java) as JsonObject
            if (!obj.has("lives") || !obj.get("lives").isJsonArray) {
                ToastUtils.showShort("解析配置失败")
                callBack(false)
                return
            }
            // An empty "lives" array makes the index lookup throw, which the catch below reports
            // as a failure.
            val liveJsonObj = obj.getAsJsonArray("lives")[0].asJsonObject
            val liveJson = liveJsonObj.toString()
            if (liveJson.contains("proxy://", true)) {
                ToastUtils.showShort("解析配置失败")
                callBack(false)
                return
            } else if (!liveJson.contains("type")) {
                val lives = obj.getAsJsonArray("lives")
                // Here the whole "lives" array is read as group data. The result goes straight to
                // callBack without saveSourceConfig, so "channelUrls" is not updated on this path.
                loadLives(lives) { success ->
                    callBack(success)
                }
                return
            } else {
                // When "type" is present only inside a value and not as a key, type becomes "" and
                // the config fails.
                val type = if (liveJsonObj.has("type")) liveJsonObj.get("type").asString else ""
                if (type == "0") {
                    val url = if (liveJsonObj.has("url")) liveJsonObj.get("url").asString else ""
                    val ua = if (liveJsonObj.has("ua")) liveJsonObj.get("ua").asString else ""
                    if (url.isBlank() || !url.startsWith("http")) {
                        ToastUtils.showShort("解析配置失败")
                        callBack(false)
                        return
                    } else {
                        // Type "0" points to a remote list at url; it is fetched with the config's
                        // "ua" and then saved under this config's url.
                        getLives(url, ua) { success ->
                            saveSourceConfig(success, forNew, configUrl, name, configType, callBack)
                        }
                    }
                } else {
                    ToastUtils.showShort("解析配置失败")
                    callBack(false)
                    return
                }
            }
        } catch (th: Throwable) {
            Timber.e(th)
            ToastUtils.showShort("解析配置失败")
            callBack(false)
        }
    }

    /**
     * Splits the text on "\n" and chooses a loader: M3U when any line contains "#EXTM3U"
     * (case-insensitive), otherwise the TXT "group,#genre#" / "name,url" format.
     */
    private fun dealWithOther(jsonStr: String, forNew: Boolean, configUrl: String, name: String?, configType: Int, callBack: (success: Boolean) -> Unit) {
        val list = jsonStr.split("\n")

        val isM3u = list.firstOrNull { it.contains("#EXTM3U", true) } != null
        if (isM3u) {
            // The first non-blank line that does not start with "#" is taken as the first entry.
            val firstVideoLine = list.firstOrNull { it.isNotBlank() && !it.startsWith("#") }
            if (firstVideoLine == null) {
                ToastUtils.showShort("解析配置失败")
                callBack(false)
                return
            }
            // If the first entry ends in "m3u8", the lines are parsed as a playlist of channels.
            if (firstVideoLine.endsWith("m3u8", true)) {
                loadLivesForM3u(list.toMutableList()) { success ->
                    saveSourceConfig(success, forNew, configUrl, name, configType, callBack)
                }
                return
            } else {
                // Otherwise the config's own URL becomes the single channel of one default group.
                loadLivesForM3u8(configUrl) { success ->
                    saveSourceConfig(success, forNew, configUrl, name, configType, callBack)
                }
                return
            }
        } else {
            loadLivesForTxt(list.toMutableList()) { success ->
                saveSourceConfig(success, forNew, configUrl, name, configType, callBack)
            }
        }
    }


    /**
     * Records a successfully parsed source in the "channelUrls" list. With forNew, a source whose
     * url is not yet listed is appended, or inserted first when named "稳定源"; an existing one is
     * updated in place. Without forNew, only an existing entry is updated, and a missing one
     * fails. editTime is set to the current time in milliseconds.
     */
    private fun saveSourceConfig(success: Boolean, forNew: Boolean, configUrl: String, name: String?, configType: Int, callBack: (success: Boolean) -> Unit) {
        if (success) {
            if (forNew) {
                val channelUrls = MMKVUtils.getInstance().getString("channelUrls", "[]")
                try {
                    val entityList = GsonUtils.fromJson<MutableList<SourceConfigEntity>>(
                        channelUrls,
                        object : TypeToken<MutableList<SourceConfigEntity>>() {}.type
                    )
                    val configEntity = entityList.find { it.url == configUrl }
                    var allChannelCount = 0
                    // The count is summed over the groups left after pruning: groups of 3 and 5
                    // channels give 8.
                    liveChannelGroupList.forEachIndexed { index, entity ->
                        allChannelCount += entity.liveChannels.size
                    }
                    // A zero count fails the save even though the loader has already written
                    // "channelsGroup".
                    if (allChannelCount <= 0) {
                        ToastUtils.showShort("解析配置失败")
                        callBack(false)
                        return
                    }
                    // Entries are matched by url only, so a known url keeps its position and takes
                    // the new name.
                    if (configEntity == null) {
                        if ("稳定源" == name) {
                            entityList.add(0, SourceConfigEntity(name, configUrl, configType, allChannelCount, Date().time))
                        } else {
                            entityList.add(SourceConfigEntity(name, configUrl, configType, allChannelCount, Date().time))
                        }
                    } else {
                        configEntity.name = name
                        configEntity.url = configUrl
                        configEntity.configType = configType
                        configEntity.channelCount = allChannelCount
                        configEntity.editTime = Date().time
                    }
                    MMKVUtils.getInstance().putString("channelUrls", GsonUtils.toJson(entityList))
                    ToastUtils.showShort("解析配置成功")
                    callBack(true)
                    return
                } catch (e: Exception) {
                    ToastUtils.showShort("解析配置失败")
                    Timber.e(e)
                    callBack(false)
                    return
                }
            } else {
                val channelUrls = MMKVUtils.getInstance().getString("channelUrls", "[]")
                try {
                    val entityList = GsonUtils.fromJson<MutableList<SourceConfigEntity>>(
                        channelUrls,
                        object : TypeToken<MutableList<SourceConfigEntity>>() {}.type
                    )
                    val configEntity = entityList.find { it.url == configUrl }
                    if (configEntity != null) {
                        var allChannelCount = 0
                        liveChannelGroupList.forEachIndexed { index, entity ->
                            allChannelCount += entity.liveChannels.size
                        }
                        if (allChannelCount <= 0) {
                            ToastUtils.showShort("解析配置失败")
                            callBack(false)
                            return
                        }
                        configEntity.name = name
                        configEntity.url = configUrl
                        configEntity.configType = configType
                        configEntity.channelCount = allChannelCount
                        configEntity.editTime = Date().time
                        MMKVUtils.getInstance().putString("channelUrls", GsonUtils.toJson(entityList))
                        ToastUtils.showShort("解析配置成功")
                        callBack(true)
                        return
                    }
                    ToastUtils.showShort("解析配置失败")
                    callBack(false)
                    return
                } catch (e: Exception) {
                    Timber.e(e)
                    ToastUtils.showShort("解析配置失败")
                    callBack(false)
                    return
                }
            }
        } else {
            ToastUtils.showShort("解析配置失败")
            callBack(false)
        }
    }

    /**
     * Fetches the channel list named by a type "0" config, sending ua as User-Agent even when it
     * is empty. Non-JSON text goes to the TXT callback; JSON must be an array of groups and is
     * parsed by loadLives.
     */
    private fun getLives(url: String, ua: String = "", callBack: (success: Boolean) -> Unit) {
        OkGo.get<String>(url)
            .headers("User-Agent", ua)
            .execute(object : AbsCallback<String>() {
                override fun onSuccess(response: Response<String>?) {
                    try {
                        val tData = response?.body()
                        if (tData.isNullOrBlank()) {
                            callBack(false)
                            return
                        }
                        // A TXT live list ("group,#genre#" and "name,url" lines) goes to the TXT
                        // callback, which parses it with TxtSubscribe into the same groups.
                        if (!AES.isJson(tData)) {
                            LiveConfigUtilGetLivesClosure(callBack, this@LiveConfigUtil).onSuccess(response)
                            return
                        }
                        // A JSON response must be an array of groups. An empty array counts as
                        // failure.
                        val liveJsonList = Gson().fromJson(tData, JsonArray::class.java) as JsonArray
                        if (liveJsonList.isEmpty) {
                            callBack(false)
                            return
                        } else {
                            loadLives(liveJsonList) { success ->
                                callBack(success)
                            }
                            return
                        }
                    } catch (th: Throwable) {
                        Timber.e(th)
                        callBack(false)
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    Timber.e(response?.exception)
                    callBack(false)
                }

                override fun convertResponse(response: okhttp3.Response?): String {
                    // A missing body converts to an empty string, which onSuccess treats as a
                    // failure.
                    val body = response?.body
                    return if (body == null) "" else {
                        // Relative "./" paths in the list are resolved against the list's own url.
                        fixContentPath(url, body.string())
                    }
                }
            })
    }

    /**
     * Returns readable config text from a fetched body by trying, in order: returning it as is
     * when it is JSON; cutting off a marker and Base64-decoding the rest; running AES.CBC on text
     * starting with "2423"; or running AES.ECB with configKey. Any exception returns the original
     * body unchanged.
     */
    private fun findResult(cacheJson: String, configKey: String?): String {
        var tbox: String? = cacheJson
        return try {
            if (AES.isJson(cacheJson)) {
                return cacheJson//未加密
            }
            // The marker is eight characters from letters and the digit 0, followed by "**".
            val matcher: Matcher = Pattern.compile("[A-Za-z0]{8}\\*\\*").matcher(tbox!!)
            if (matcher.find()) {
                val group: String = matcher.group()
                // Adding 10 skips the eight marker characters and the two asterisks, so decoding
                // starts right after "**".
                val indexOf: Int = tbox.indexOf(group) + 10
                tbox = tbox.substring(indexOf)
                tbox = String(Base64.decode(tbox, Base64.DEFAULT), Charsets.UTF_8)
            }
            if (tbox!!.startsWith("2423")) {
                // The first AES.CBC argument is the text after the first "2324", minus its last 26
                // characters.
                val split: String = tbox.substring(tbox.indexOf("2324") + 4, tbox.length - 26)
                tbox = String(AES.toBytes(tbox), Charsets.UTF_8)
                tbox = tbox.lowercase(Locale.getDefault())
                // The text between "$#" and "#$" and the last 13 characters are each passed
                // through AES.rightPadding with "0" and 16 before AES.CBC.
                val indexOf2: Int = tbox.indexOf("$#")
                val substring: String = tbox.substring(indexOf2 + 2, tbox.indexOf("#$"))
                tbox = tbox.substring(tbox.length - 13)
                tbox = AES.CBC(
                    split,
                    AES.rightPadding(substring, "0", 16),
                    AES.rightPadding(tbox, "0", 16)
                )
            } else if (configKey != null && !AES.isJson(tbox!!)) {
                tbox = AES.ECB(tbox, configKey)
            }
            tbox ?: cacheJson
        } catch (e: Exception) {
            e.printStackTrace()
            cacheJson
        }
    }

    private fun fixContentPath(cacheUrl: String, cacheContent: String): String {
        var cacheUrl = cacheUrl
        var cacheConfig = cacheContent
        if (cacheConfig.contains("\"./")) {
            if (!cacheUrl.startsWith("http") && !cacheUrl.startsWith("clan://")) {
                cacheUrl = "http://$cacheUrl"
            }
            cacheConfig = cacheConfig.replace("./", cacheUrl.substring(0, cacheUrl.lastIndexOf("/") + 1))
        }
        return cacheConfig
    }

    /**
     * Builds groups from a JSON array of {"group", "channels": [{"name", "urls"}]} objects,
     * replacing the whole shared list.
     */
    fun loadLives(livesArray: JsonArray, callBack: (success: Boolean) -> Unit) {
        liveChannelGroupList.clear()

        var channelIndex = 0
        livesArray.forEachIndexed { groupN, groupElement ->
            val liveChannelGroupEntity = LiveChannelGroupEntity()
            liveChannelGroupEntity.liveChannels = ArrayList()
            liveChannelGroupEntity.groupIndex = groupN
            // A missing "group" or "name" key, or a non-object element, throws; callers catch it
            // as a failure.
            val groupName = (groupElement as JsonObject)["group"].asString.trim()
            // The group name may carry a password after the first underscore: "Sports_1234" gives
            // name "Sports" and password "1234". "A_B_C" gives "A" and "B_C".
            groupName.split("_".toRegex(), limit = 2).toTypedArray().apply {
                liveChannelGroupEntity.groupName = this[0]
                liveChannelGroupEntity.groupPassword = if (this.size > 1) this[1] else ""
            }
            val jsonArray = groupElement["channels"].asJsonArray
            jsonArray.forEachIndexed { channelN, channelObject ->
                channelObject as JsonObject
                val liveChannelItemEntity = LiveChannelItemEntity()
                liveChannelItemEntity.channelName = channelObject["name"].asString.trim()
                liveChannelItemEntity.channelIndex = channelN
                // channelIndex is the position within the group, while channelNum counts across
                // all groups starting at 1. Pruning happens later, so the numbers can have gaps.
                channelIndex++
                liveChannelItemEntity.channelNum = channelIndex
                val channelUrls = DefaultConfig.safeJsonStringList(channelObject, "urls")
                val channelUrlsTemps = ArrayList<String>()
                val channelSourceNamesTemps = ArrayList<String>()
                var sourceIndex = 1
                channelUrls.forEach {
                    // Each URL may be followed by "$" and a source name, for example "u$HD" gives
                    // URL "u" and name "HD". Without a name the source is called "源" plus its
                    // 1-based position, so the second source becomes "源2".
                    val split = it.split("\\$".toRegex(), limit = 2).toTypedArray()
                    channelUrlsTemps.add(split[0])
                    if (split.size > 1) {
                        channelSourceNamesTemps.add(split[1])
                    } else {
                        channelSourceNamesTemps.add("源$sourceIndex")
                    }
                    sourceIndex++
                }
                liveChannelItemEntity.channelSourceNames = channelSourceNamesTemps
                liveChannelItemEntity.channelUrls = channelUrlsTemps
                liveChannelGroupEntity.liveChannels.add(liveChannelItemEntity)
            }
            liveChannelGroupList.add(liveChannelGroupEntity)
        }
        removeAllEmptyCategory()
        val liveChannelGroupListJson = GsonUtils.toJson(liveChannelGroupList)
        MMKVUtils.getInstance().putString("channelsGroup", liveChannelGroupListJson)
        callBack(true)
    }

    /**
     * Parses TXT lists in which a line containing "#genre#" starts a group named by its text
     * before the first comma. Each later line with a comma is a channel name followed by one or
     * more URLs. Lines with no comma and no "#genre#" are skipped.
     */
    private fun loadLivesForTxt(data: MutableList<String>, callBack: (success: Boolean) -> Unit) {
        data.removeAll { it.isBlank() }

        liveChannelGroupList.clear()
        // These counters run across all groups; they are not reset when a new group starts.
        var channelIndex = -1
        var groupIndex = -1
        var channelNum = 0
        data.forEachIndexed { _, s ->
            val isGroupLine = s.contains("#genre#", true)
            when {
                isGroupLine -> {
                    groupIndex++
                    val liveChannelGroupEntity = LiveChannelGroupEntity()
                    liveChannelGroupEntity.liveChannels = ArrayList()
                    liveChannelGroupEntity.groupIndex = groupIndex
                    liveChannelGroupEntity.groupName = s.split(",")[0].trim()
                    liveChannelGroupList.add(liveChannelGroupEntity)
                }

                s.contains(",") -> {
                    // A channel line before any "#genre#" line makes last() throw on the empty
                    // list, which the caller's catch reports as a failure.
                    val liveChannelGroupEntity = liveChannelGroupList.last()
                    val split = s.split(",")
                    // A channel name already in this group reuses its entry, so repeated lines add
                    // sources to one channel instead of duplicating it.
                    val liveChannelItemEntity = liveChannelGroupEntity.liveChannels?.find { it.channelName == split[0] }
                        ?: LiveChannelItemEntity().also {
                            it.channelName = split[0].trim()
                            channelIndex++
                            it.channelIndex = channelIndex
                            channelNum++
                            it.channelNum = channelNum
                        }
                    val channelUrls = liveChannelItemEntity.channelUrls
                    val addNewChannel = channelUrls.isNullOrEmpty()
                    if (addNewChannel) {
                        val channelSourceNames = ArrayList<String>()
                        val channelUrls = ArrayList<String>()
                        // "News,u1,u2" gives URLs [u1, u2] and source names [源1, 源2]; a later
                        // "News,u3" line adds u3 as 源3.
                        split.forEachIndexed { index, value ->
                            if (index > 0) {
                                channelUrls.add(value.trim())
                                channelSourceNames.add("源" + channelUrls.size)
                            }
                        }
                        liveChannelItemEntity.channelSourceNames = channelSourceNames
                        liveChannelItemEntity.channelUrls = channelUrls
                        liveChannelGroupEntity.liveChannels.add(liveChannelItemEntity)
                    } else {
                        split.forEachIndexed { index, value ->
                            if (index > 0) {
                                liveChannelItemEntity.channelUrls.add(value.trim())
                                liveChannelItemEntity.channelSourceNames.add("源" + liveChannelItemEntity.channelUrls.size)
                            }
                        }
                    }
                }

                else -> {
                    // 非分组名称行，非直播源行
                }
            }
        }
        removeAllEmptyCategory()
        val liveChannelGroupListJson = GsonUtils.toJson(liveChannelGroupList)
        MMKVUtils.getInstance().putString("channelsGroup", liveChannelGroupListJson)
        callBack(true)
    }

    /**
     * Builds one group "默认分类" holding a single channel "默认频道" whose only URL is the given url; no
     * source names are set.
     */
    private fun loadLivesForM3u8(url: String, callBack: (success: Boolean) -> Unit) {
        liveChannelGroupList.clear()

        liveChannelGroupList.add(LiveChannelGroupEntity().apply {
            this.liveChannels = ArrayList()
            this.groupIndex = -1
            this.groupName = "默认分类"
            this.liveChannels.add(LiveChannelItemEntity().apply {
                this.channelName = "默认频道"
                this.channelIndex = -1
                this.channelNum = 1
                this.channelUrls = arrayListOf(url)
            })
        })
        removeAllEmptyCategory()
        val liveChannelGroupListJson = GsonUtils.toJson(liveChannelGroupList)
        MMKVUtils.getInstance().putString("channelsGroup", liveChannelGroupListJson)
        callBack(true)
    }

    /**
     * Parses an M3U playlist into a single default group. A line containing "#EXTINF" and a comma
     * names a channel by the text after its last comma. The following lines that do not start with
     * "#" become that channel's URLs.
     */
    private fun loadLivesForM3u(data: MutableList<String>, callBack: (success: Boolean) -> Unit) {
        data.removeAll { it.isBlank() }

        liveChannelGroupList.clear()
        var liveChannelItemEntity: LiveChannelItemEntity? = null
        liveChannelGroupList.add(LiveChannelGroupEntity().apply {
            this.liveChannels = ArrayList()
            this.groupIndex = -1
            this.groupName = "默认分类"
        })
        var channelIndex = -1
        var channelNum = 0
        for (s in data) {
            when {
                s.contains("#EXTINF", true) && s.contains(",") -> {
                    val liveChannelGroupEntity = liveChannelGroupList.last()
                    val split = s.split(",")
                    liveChannelItemEntity = if (split.isNotEmpty()) {
                        // A name already seen in the group reuses that channel, so its URLs are
                        // merged as extra sources.
                        val channelName = split.last()
                        val find = liveChannelGroupEntity.liveChannels?.find { it.channelName == channelName }
                        if (find == null) {
                            channelIndex++
                            LiveChannelItemEntity().apply {
                                this.channelName = channelName.trim()
                                this.channelIndex = channelIndex
                                channelNum++
                                this.channelNum = channelNum
                            }
                        } else {
                            find
                        }
                    } else {
                        liveChannelItemEntity
                    }
                }

                else -> {
                    // Once a channel has been seen, every following line that does not start
                    // with "#" is taken as one of its URLs. Lines before the first
                    // #EXTINF are ignored.
                    if (null != liveChannelItemEntity && !s.trimStart().startsWith("#")) {
                        // A channel is added to the group only when its first URL arrives, so an
                        // #EXTINF with no URL line never appears in the list.
                        var addNewChannel = false
                        if (liveChannelItemEntity.channelUrls.isNullOrEmpty()) {
                            addNewChannel = true
                        }

                        if (addNewChannel) {
                            val channelSourceNames = ArrayList<String>()
                            val channelUrls = ArrayList<String>()
                            channelUrls.add(s.trim())
                            channelSourceNames.add("源1")
                            liveChannelItemEntity.channelSourceNames = channelSourceNames
                            liveChannelItemEntity.channelUrls = channelUrls
                            val liveChannelGroupEntity = liveChannelGroupList.last()
                            liveChannelGroupEntity.liveChannels.add(liveChannelItemEntity)
                        } else {
                            liveChannelItemEntity.channelUrls.add(s.trim())
                            // Source names follow the URL count, so a second URL for the same
                            // channel is named "源2".
                            liveChannelItemEntity.channelSourceNames.add("源" + liveChannelItemEntity.channelUrls.size)
                        }
                    }
                }
            }
        }
        removeAllEmptyCategory()
        val liveChannelGroupListJson = GsonUtils.toJson(liveChannelGroupList)
        MMKVUtils.getInstance().putString("channelsGroup", liveChannelGroupListJson)
        callBack(true)
    }

    /**
     * Reads the whole file into a buffer the size of the file and decodes it as UTF-8. Any
     * exception, such as a missing file, returns an empty string.
     */
    private fun readStringFromFile(filePath: String): String {
        return try {
            val fileInputStream = File(filePath)
            val buffer = ByteArray(fileInputStream.length().toInt())
            FileInputStream(fileInputStream).apply {
                read(buffer)
                close()
            }
            String(buffer, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Keeps only channels that have at least one URL, then removes groups left with no channels.
     * Every loader calls this before storing "channelsGroup", so the stored and shared lists never
     * hold empty groups.
     */
    private fun removeAllEmptyCategory() {
        // 遍历副本，避免边遍历边删除
        val reverseGroup = liveChannelGroupList.asReversed().toList()
        reverseGroup.forEach {
            if (it.liveChannels.isEmpty()) {
                liveChannelGroupList.remove(it)
            } else {
                // Channels are pruned first, so a group whose channels all lack URLs is removed in
                // the same pass.
                it.liveChannels.removeAll { channel -> channel.channelUrls.isNullOrEmpty() }
                if (it.liveChannels.isEmpty()) {
                    liveChannelGroupList.remove(it)
                }
            }
        }
    }
}
