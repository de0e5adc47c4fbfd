package org.evvovo.v5.helpers

import android.content.Context

import org.evvovo.common.utils.ToastUtils
import org.evvovo.v4.bean.BaseVideoInfo
import org.evvovo.v4.bean.ProgramCollectionEntity
import org.evvovo.v4.manager.JumpManager
import org.melvetor.danmaku.helper.CommonCache

class EpisodeHelper {
    companion object {
        @JvmStatic
        val instance: EpisodeHelper by lazy { EpisodeHelper() }
    }

    fun playEpisode(context:Context,item:BaseVideoInfo) {
        // Exits on a null or empty schedule, which also keeps first() below from throwing.
        if (item.programs.isNullOrEmpty()) return
        val time = System.currentTimeMillis()
        //判断当前时间是否有节目
        var sameTimeEpisode:ProgramCollectionEntity.Program? = null
        // return@run leaves the scan at the first match, so the earliest listed program covering
        // now wins.
        run {
            item.programs.forEach {
                // st and et are seconds turned into milliseconds with the end excluded, e.g.
                // st=100, et=200 covers 100000 until 199999 ms.
                val enableUse = time in (it.st.toLong()*1000L until it.et.toLong()*1000L)
                if (enableUse) {
                    sameTimeEpisode = it
                    return@run
                }
            }
        }
        //有节目得话跳转频道
        if (sameTimeEpisode != null) {
            JumpManager.getInstance().jumpChannel(context, item.tvId)
        } else {
            //没有当前节目的话,取第一个节目
            val firstProgram = item.programs.first()
            // The block check uses the channel id with the first program's ft value.
            if (CommonCache.copyrightControl.isBlockBack(
                    item.tvId,
                    firstProgram.ft
                )
            ) {
                //展示回看请求侵权
                ToastUtils.showTextToast(
                    context.applicationContext,
                    "嗷~因版权方要求，本节目暂时停止播放",
                    ToastUtils.LENGTH_SHORT
                )
            } else {
                val tvId = item.tvId
                val start = firstProgram.st.toLong()
                val end = firstProgram.et.toLong()
                val ft: String = firstProgram.ft
            }
        }
    }
}
