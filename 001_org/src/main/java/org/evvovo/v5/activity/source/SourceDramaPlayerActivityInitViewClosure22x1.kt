/*
 * Maps a speed choice from the horizontal speed dialog to a playback rate on the activity's video
 * view: index 0 gives 3x, 1 gives 2x, 2 gives 1.5x, 3 gives normal speed.
 */
package org.evvovo.v5.activity.source

import org.evvovo.v5.dialog.source.drama.SourceDramaHorizontalSpeedDialog

class SourceDramaPlayerActivityInitViewClosure22x1(private val activity: SourceDramaPlayerActivity) : SourceDramaHorizontalSpeedDialog.SpeedClickListener {

    override fun speedClick(type: Int) {
        val speed = when (type) {
            0 -> {
                3f
            }

            1 -> {
                2f
            }

            2 -> {
                1.5f
            }

            3 -> {
                1.0f
            }

            else -> {
                // Any other index, including a negative one, falls back to 0.75x.
                0.75f
            }
        }
        activity.videoView.setSpeed(speed)
    }
}
