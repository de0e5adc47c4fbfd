/*
 * Restarts the video view on the first URL, stopping current playback before setting the new path
 * and render mode.
 */
package org.evvovo.v5.fragment.source.drama

import kotlinx.coroutines.CoroutineScope

internal class SourceDramaPlayerFragmentStartVideoOnSuccessClosure1x1(
    private val url: Array<out String>,
    private val fragment: SourceDramaPlayerFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            // Keeps only the part before the first '#', so "a.mp4#x" plays "a.mp4".
            val videoPath = url[0].split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            videoView.stopPlayback()
            videoView.setVideoPath(videoPath[0])
            videoView.setRender(2)
            videoView.start()
        }
    }
}
