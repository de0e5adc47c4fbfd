/*
 * Coroutine body that, while the video plays and inSeeking is false, copies position and duration
 * into three sets of time labels and seek bars (normal, full vertical, full horizontal). It also
 * paces watch-time uploads and ends a trial preview once its allowed length is reached. Labels
 * format milliseconds through DateUtil, while seek bars count whole seconds.
 */
package org.evvovo.v5.activity.source

import android.view.View
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import org.evvovo.common.utils.DateUtil

/**
 * 更新播放时间
 */
internal class SourceDramaPlayerActivityStartCurrentTimeCheckerClosure1x1x1(private val activity: SourceDramaPlayerActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.binding.videoView.isPlaying && !activity.inSeeking) {
            val currentPosition = activity.binding.videoView.currentPosition.toLong()
            val duration = activity.binding.videoView.duration.toLong()

            // UI 更新
            activity.tvNormalCurrentTime.text = DateUtil.shortVideoTime.format(Date(currentPosition))
            activity.tvFullVerticalCurrentTime.text = DateUtil.shortVideoTime.format(Date(currentPosition))
            activity.tvFullHorizontalCurrentTime.text = DateUtil.shortVideoTime.format(Date(currentPosition))
            activity.tvNormalDuration.text = DateUtil.shortVideoTime.format(Date(duration))
            activity.tvFullVerticalDuration.text = " / " + DateUtil.shortVideoTime.format(Date(duration))
            activity.tvFullHorizontalDuration.text = DateUtil.shortVideoTime.format(Date(duration))
            // Progress and max are whole seconds, e.g. 65400 ms gives 65.
            activity.sbNormalProgress.progress = (currentPosition / 1000f).toInt()
            activity.sbFullVerticalProgress.progress = (currentPosition / 1000f).toInt()
            activity.sbFullHorizontalProgress.progress = (currentPosition / 1000f).toInt()
            activity.sbNormalProgress.max = (duration / 1000f).toInt()
            activity.sbFullVerticalProgress.max = (duration / 1000f).toInt()
            activity.sbFullHorizontalProgress.max = (duration / 1000f).toInt()

            // 播放时长统计
            if (currentPosition in 9950..duration) {
                if ((currentPosition - activity.lastWatchTimeUploadTime) >= 9950) {
                    activity.lastWatchTimeUploadTime = currentPosition
                    activity.uploadWatchTime(false) // 每播放 10s 提交一次后台
                }
            }

            if (activity.dramaData?.currentItem?.isNeedBuy == true) {
                if (activity.dramaData?.currentItem?.isHasBuy == false) {
                    // tryLookDuration is in seconds; when it is null, 0 is used, so an unbought
                    // paid episode stops at any position.
                    if (currentPosition / 1000 >= (activity.dramaData?.currentItem?.tryLookDuration
                            ?: 0)
                    ) {
                        activity.videoView.pause()
                        activity.clPreviewFinish.visibility = View.VISIBLE
                        // previewFinished records that the trial ended, alongside showing the
                        // preview-finished panel.
                        activity.previewFinished = true
                    }
                }
            }
        }
    }
}
