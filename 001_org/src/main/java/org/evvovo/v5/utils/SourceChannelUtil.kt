/*
 * Holds two in-memory lists filled from the CDN service host: channel covers and channel sources.
 * Each list arrives as AES-encrypted JSON, is decrypted, parsed with Gson and swapped in. The
 * lookup methods search these lists by substring and return an empty string on no match, including
 * before `init` has filled them. A failed request leaves the previous contents untouched.
 */
package org.evvovo.v5.utils

import com.google.gson.reflect.TypeToken
import org.evvovo.common.core.AppCore
import org.evvovo.common.utils.AESTool
import org.evvovo.common.utils.GsonManager
import org.evvovo.network.host.ServiceHostManager
import org.evvovo.v3.network.HttpUtil
import org.evvovo.v5.entity.ChannelCoverEntity
import org.evvovo.v5.entity.ChannelSourceEntity

class SourceChannelUtil {
    private val channelCovers = mutableListOf<ChannelCoverEntity>()
    private val channelSources = mutableListOf<ChannelSourceEntity>()
    
    companion object {
        @JvmStatic
        @get:JvmName("instance")
        val instance: SourceChannelUtil by lazy {
            SourceChannelUtil()
        }

        // Kotlin callers ask for getInstance() (Java callers too); instance stays for the others.
        @JvmStatic
        fun getInstance(): SourceChannelUtil = instance
    }


    /**
     * The two requests fill separate lists, so neither depends on the other's order.
     */
    fun init() { // pic url
                initTvConfig()
                // channel sources
                initTvSourceHelp()
    }

    private fun initTvConfig() {
        HttpUtil.Builder(AppCore.getApplicationContext(), ServiceHostManager.getInstall().cdn_service + "/tvbox/tv_config.txt")
            .successCallback { data ->
                data?.let {
                    // Only the first element of the response is decrypted; an empty response keeps
                    // the old list.
                    if (it.isNotEmpty()) {
                        // the response body is AES-encrypted JSON
                        val decryptStr = AESTool.decrypt("<AES_KEY>", "<AES_IV>", it[0])
                        val cache = GsonManager.getInstance().fromJson(decryptStr, object : TypeToken<ArrayList<ChannelCoverEntity>>() {}.type) as ArrayList<ChannelCoverEntity>
                        // Clearing before `addAll` replaces the list, so calling `init` again does
                        // not append duplicates.
                        channelCovers.clear()
                        channelCovers.addAll(cache)
                    }
                }
            }
            .failureCallback { }
            .build().get()

    }

    private fun initTvSourceHelp() {
        HttpUtil.Builder(AppCore.getApplicationContext(), ServiceHostManager.getInstall().cdn_service + "/tvbox/tv_source_help.txt")
            .successCallback { data ->
                data?.let {
                    if (it.isNotEmpty()) {
                        val decryptStr = AESTool.decrypt("<AES_KEY>", "<AES_IV>", it[0])
                        val cache = GsonManager.getInstance().fromJson(decryptStr, object : TypeToken<ArrayList<ChannelSourceEntity>>() {}.type) as ArrayList<ChannelSourceEntity>
                        channelSources.clear()
                        channelSources.addAll(cache)
                    }
                }
            }
            .failureCallback { }
            .build().get()
    }

    fun getChannelCover(tvName: String): String {
        // With the hyphens and "卫视" stripped, "湖南卫视" becomes "湖南" and matches an entry named
        // "湖南-卫视". Matching ignores case and takes the first hit in list order. An empty name
        // matches the first entry.
        val channelName = tvName
            .replace("-", "")
            .replace("卫视", "")
        val channelCover = channelCovers.find {
            it.tvName.replace("-", "").replace("卫视", "").contains(channelName, true)
        } ?: return ""
        return channelCover.tvLogo
    }

    fun getChannelLogo(tvName: String): String {
        val channelName = tvName
            .replace("-", "")
            .replace("卫视", "")
        // Matches the same way as `getChannelCover`.
        val channelCover = channelCovers.find {
            it.tvName.replace("-", "").replace("卫视", "")
                .contains(channelName, true)
        }
        return channelCover?.tvLogo ?: ""
    }

    fun getUrl(projectPath: String): String {

        // This is a case-sensitive substring test, so a path of "live/cctv1" matches a
        // `projectUrl` of "cdn/live/cctv1". The first match wins.
        val raw = channelSources.find { it.projectUrl.contains(projectPath) }

        return if (raw == null) "" else raw.rawUrl

    }

}
