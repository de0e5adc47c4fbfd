/*
 * Updates the progress bar in whole seconds, reports watch time about every 9.95 seconds of
 * playback, and enforces the preview limit on episodes that need buying but are unbought. It
 * pauses the video when there is no drama data.
 */
package org.evvovo.v5.fragment.source.drama

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import org.evvovo.common.utils.DateUtil

internal class SourceDramaPlayerFragmentStartCurrentTimeCheckerClosure1x1x1(
    private val fragment: SourceDramaPlayerFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            val currentPosition = binding.videoView.currentPosition
            val duration = binding.videoView.duration
            // Integer division truncates, so 12345 ms becomes 12 s, and max is derived the same
            // way.
            val currentSecond = currentPosition / 1000

            progressBar.progress = currentSecond

            progressBar.max = duration / 1000

            if (dramaData != null) {
                // An upload is sent only at 9950 ms or later and at least 9950 ms past the last
                // marked position. For example, a mark of 0 and a position of 10000 uploads and
                // moves the mark to 10000, and the next upload waits for 19950.
                if (currentPosition in 9950..duration && currentPosition - this.lastWatchTimeUploadTime >= 9950L) {
                    this.lastWatchTimeUploadTime = currentPosition.toLong()
                    uploadWatchTime(false)
                }

                // 试看
                if (dramaData?.currentItem?.isNeedBuy == true && (dramaData?.currentItem?.isHasBuy == false)) {
                    // A null preview length counts as 0 and ends the preview at once.
                    if (currentSecond >= (dramaData?.currentItem?.tryLookDuration ?: 0L)) {
                        this.previewFinished = true
                        videoView.pause()
                    } else {
                        val dateFormat =
                            DateUtil.shortVideoTime
                        // Remaining milliseconds, for example a 60 s preview at second 45 gives
                        // 15000, formatted for the countdown label.
                        val remain =
                            ((dramaData!!.currentItem.tryLookDuration - currentSecond) * 1000).toLong()
                        tvPreviewCountdownTime.text = "试看" + dateFormat.format(
                            Date(remain)
                        )
                    }
                }
            } else {
                videoView.pause()
            }
        }
    }
}
