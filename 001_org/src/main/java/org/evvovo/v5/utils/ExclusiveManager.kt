/*
 * Keeps in memory the channel and program restriction lists stored as JSON in MMKV, and answers
 * whether a channel or a currently airing program should carry an enjoy-card tag. Only the reset
 * methods fill the lists. The lookups read whatever is loaded and never load on their own, so
 * before any reset they find no entries and return EMPTY. Every lookup also returns EMPTY whenever
 * CommonCache.isCanActiveEnjoyCard() is false.
 */
package org.evvovo.v5.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.evvovo.common.utils.MMKVUtils
import org.evvovo.v5.bean.ChannelLimit
import org.evvovo.v5.bean.ProgramLimit
import org.evvovo.v5.view.ChannelTagEnum
import org.melvetor.danmaku.helper.CommonCache
import timber.log.Timber

object ExclusiveManager {

    /**
     * Filled from the "channelLimit" key and read by both channel lookups.
     */
    private val channelLimitList = ArrayList<ChannelLimit>()
    /**
     * Filled from the "programLimit" key and read by getProgramTag.
     */
    private val programLimitList = ArrayList<ProgramLimit>()

    /**
     * A list is loaded only when it is empty, so a filled list keeps its old entries.
     * resetLimitData clears both lists first, so its call always rereads storage.
     */
    private fun parseLimitData() {
        if (channelLimitList.size == 0) {
            val channelListStr = MMKVUtils.getInstance().getString("channelLimit", "")
            if (!TextUtils.isEmpty(channelListStr)) {
                // A parse error is logged and skipped, which leaves the channel list empty while
                // the program list still loads.
                try {
                    val channelList = Gson().fromJson<List<ChannelLimit>>(channelListStr, object : TypeToken<List<ChannelLimit?>?>() {}.type)
                    channelLimitList.addAll(channelList)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
        if (programLimitList.size == 0) {
            val programListStr = MMKVUtils.getInstance().getString("programLimit", "")
            if (!TextUtils.isEmpty(programListStr)) {
                try {
                    val programList = Gson().fromJson<List<ProgramLimit>>(programListStr, object : TypeToken<List<ProgramLimit?>?>() {}.type)
                    programLimitList.addAll(programList)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * reload channel limit data
     */
    fun resetChannelLimitData() {
        // Clearing before reading means a missing or empty stored string leaves the channel list
        // empty instead of keeping stale entries.
        channelLimitList.clear()
        if (channelLimitList.size == 0) {
            val channelListStr = MMKVUtils.getInstance().getString("channelLimit", "")
            if (!TextUtils.isEmpty(channelListStr)) {
                try {
                    val channelList = Gson().fromJson<List<ChannelLimit>>(channelListStr, object : TypeToken<List<ChannelLimit?>?>() {}.type)
                    channelLimitList.addAll(channelList)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
    /**
     * reload program limit data
     */
    fun resetProgramLimitData() {
        // Does the same reload as the channel method, but for the program list only.
        programLimitList.clear()
        if (programLimitList.size == 0) {
            val programListStr = MMKVUtils.getInstance().getString("programLimit", "")
            if (!TextUtils.isEmpty(programListStr)) {
                try {
                    val programList = Gson().fromJson<List<ProgramLimit>>(programListStr, object : TypeToken<List<ProgramLimit?>?>() {}.type)
                    programLimitList.addAll(programList)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * reload  limit data
     */
    fun resetLimitData() {
        channelLimitList.clear()
        programLimitList.clear()
        parseLimitData()
    }

    fun getChannelTagByTvName(tvName: String): ChannelTagEnum {
        var channelTag = ChannelTagEnum.EMPTY
        if (CommonCache.isCanActiveEnjoyCard()) {
            // A match needs the same tvName and limitPlay equal to "TB_TV". The loop does not stop
            // at the first match, but every match sets the same tag.
            for (channelLimit in channelLimitList) {
                if (channelLimit.tvName == tvName && channelLimit.limitPlay == "TB_TV") {
                    channelTag = ChannelTagEnum.ENJOY_CARD_CHANNEL
                }
            }
        }
        return channelTag
    }

    /**
     * Works like the name lookup but matches on tvId.
     */
    fun getChannelTagByTvId(tvId: String): ChannelTagEnum {
        var channelTag = ChannelTagEnum.EMPTY
        if (CommonCache.isCanActiveEnjoyCard()) {
            for (channelLimit in channelLimitList) {
                if (channelLimit.tvId == tvId && channelLimit.limitPlay == "TB_TV") {
                    channelTag = ChannelTagEnum.ENJOY_CARD_CHANNEL
                }
            }
        }
        return channelTag
    }

    fun getProgramTag(tvId: String): ChannelTagEnum {
        var programTag = ChannelTagEnum.EMPTY
        if (CommonCache.isCanActiveEnjoyCard()) {
            val now = System.currentTimeMillis()
            for (programLimit in programLimitList) {
                if (programLimit.tvId == tvId) {
                    for (program in programLimit.programs) {
                        // st and et are in seconds and now is in milliseconds, hence the times
                        // 1000. Both ends count, so st 100 and et 200 match any now from 100000 to
                        // 200000.
                        if (now >= program.st * 1000 && now <= program.et * 1000) {
                            // limitLive belongs to the entry, not the program, so any in-window
                            // program of an entry whose limitLive is "TB_TV" produces the tag.
                            if (programLimit.limitLive == "TB_TV") {
                                programTag = ChannelTagEnum.ENJOY_CARD_PROGRAM
                            }
                        }
                    }
                }
            }

        }
        return programTag
    }

}
