/*
 * Coroutine body that stops any current playback and starts the first URL in the array, using only
 * the part before the first '#'.
 */
package org.evvovo.v5.activity.source

import kotlinx.coroutines.CoroutineScope

/**
 * 播放第一个Url
 */
internal class SourceDramaPlayerActivityStartVideoOnSuccessClosure1x1(
    private val url: Array<String>,
    private val activity: SourceDramaPlayerActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // For example, "a.m3u8#720" gives the path a.m3u8; the array must hold at least one
        // string.
        val urlBean = url[0].split(Regex("#")).dropLastWhile { it.isEmpty() }.toTypedArray()
        activity.videoView.stopPlayback()
        activity.videoView.setVideoPath(urlBean[0])
        activity.videoView.setRender(2)
        activity.videoView.start()
    }
}
