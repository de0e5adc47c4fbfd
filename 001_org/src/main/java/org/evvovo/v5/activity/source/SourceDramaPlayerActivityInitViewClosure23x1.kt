/*
 * Handles an episode tap in the vertical episode list dialog. An episode is played if it is free,
 * already bought, or open to a trial, and a paid, unbought episode with no trial starts a single
 * purchase instead. Playing marks the adapter's current position, redraws the list, pauses the
 * video and asks the view model for the chosen episode's media info.
 */
package org.evvovo.v5.activity.source

import org.evvovo.v5.dialog.source.drama.SourceDramaVerticalChooseProgramDialog

class SourceDramaPlayerActivityInitViewClosure23x1(private val activity: SourceDramaPlayerActivity) : SourceDramaVerticalChooseProgramDialog.ProgramClickListener {

    override fun programClick(position: Int) {
        // position must be a valid index into dramaItemList, since each check reads the item
        // directly.
        if (activity.dramaItemList[position].isNeedBuy) {
            if (!activity.dramaItemList[position].isHasBuy) {
                if (activity.dramaItemList[position].isCanTryLook) {
                    // 试看剧集
                    activity.programListAdapter.currentPosition = position
                    // Redrawing the whole list moves the highlight from the old current position
                    // to the new one.
                    activity.programListAdapter.notifyDataSetChanged()
                    activity.videoView.pause()
                    // The request pairs the activity's mediaId with the chosen item's contentId as
                    // a string.
                    activity.sourceDramaViewModel.getMediaInfo(activity.mediaId, activity.dramaItemList[position].contentId.toString())
                } else {
                    // 付费剧集
                    activity.buySingle()
                }
            } else {
                // 已购
                activity.programListAdapter.currentPosition = position
                activity.programListAdapter.notifyDataSetChanged()
                activity.videoView.pause()
                // Same play steps as the trial branch; a bought episode plays without any trial
                // limit here.
                activity.sourceDramaViewModel.getMediaInfo(activity.mediaId, activity.dramaItemList[position].contentId.toString())
            }
        } else {
            // 免费剧集
            activity.programListAdapter.currentPosition = position
            activity.programListAdapter.notifyDataSetChanged()
            activity.videoView.pause()
            activity.sourceDramaViewModel.getMediaInfo(activity.mediaId, activity.dramaItemList[position].contentId.toString())
        }
    }
}
