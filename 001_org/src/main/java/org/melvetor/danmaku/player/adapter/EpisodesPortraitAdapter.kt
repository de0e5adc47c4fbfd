/*
 * Binds each program row of the portrait schedule list. Title and show time come straight from the
 * item. The status badge is styled by the first true flag among playing, living, subscribed and
 * subscribe-able, and every other program is treated as a replay. Badges here are told apart by
 * fill, outline and text colour only, with no icons and no padding changes.
 */
package org.melvetor.danmaku.player.adapter

import android.graphics.Color
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView

import org.brisarex.main.helper.QuickAdapter
import org.evvovo.fungolive.R
import org.evvovo.v4.bean.ProgramCollectionEntity

/**
 * 节目单竖屏适配器
 */
class EpisodesPortraitAdapter : QuickAdapter<ProgramCollectionEntity.Program>(R.layout.item_episodes_portrait) {

    /**
     * Only the playing branch marks the container and texts selected. Each branch sets both the
     * fill colour and the stroke size, so no badge depends on what an earlier binding of the same
     * view left on its shape builder.
     */
    override fun convert(helper: BaseViewHolder, item: ProgramCollectionEntity.Program) {
        val sclContent = helper.getView<ShapeConstraintLayout>(R.id.sclContent);
        val tvTitle = helper.getView<ShapeTextView>(R.id.tvTitle)
        val tvTime = helper.getView<ShapeTextView>(R.id.tvTime)
        val stvStatus = helper.getView<ShapeTextView>(R.id.stvStatus)
        tvTitle.text = item.t
        tvTime.text = item.showTime
        if (item.isPlaying) {
            sclContent.isSelected = true
            tvTitle.isSelected = true
            tvTime.isSelected = true
            stvStatus.visibility = View.VISIBLE
            stvStatus.text = "播放中"
            // Playing and living share one look, light text on a solid fill with no outline. They
            // differ only in selection state and label.
            stvStatus.setTextColor(Color.parseColor("#FBFBFB"))
            stvStatus.shapeDrawableBuilder
                .setSolidColor(Color.parseColor("#FF5609"))
                .setStrokeSize(0)
                .intoBackground()
        } else {
            if (item.isLiving) {
                sclContent.isSelected = false
                tvTitle.isSelected = false
                tvTime.isSelected = false
                stvStatus.visibility = View.VISIBLE
                stvStatus.text = "直播"
                stvStatus.setTextColor(Color.parseColor("#FBFBFB"))
                stvStatus.shapeDrawableBuilder
                    .setSolidColor(Color.parseColor("#FF5609"))
                    .setStrokeSize(0)
                    .intoBackground()
            } else if (item.isSubscribed) {
                sclContent.isSelected = false
                tvTitle.isSelected = false
                tvTime.isSelected = false
                stvStatus.visibility = View.VISIBLE
                stvStatus.text = "已预约"
                stvStatus.setTextColor(Color.parseColor("#8E4602"))
                // A fully transparent fill (alpha 00) plus a 1dp outline in the text colour makes
                // this an outlined pill.
                stvStatus.shapeDrawableBuilder
                    .setSolidColor(Color.parseColor("#00000000"))
                    .setStrokeColor(Color.parseColor("#8E4602"))
                    .setStrokeSize(ConvertUtils.dp2px(1f))
                    .intoBackground()
            } else if (item.isSubscribeAble) {
                sclContent.isSelected = false
                tvTitle.isSelected = false
                tvTime.isSelected = false
                stvStatus.visibility = View.VISIBLE
                stvStatus.text = "预约"
                stvStatus.setTextColor(Color.parseColor("#8E4602"))
                // Keeps the subscribed text colour but switches to a solid fill with no outline,
                // which sets it apart from the subscribed pill.
                stvStatus.shapeDrawableBuilder
                    .setSolidColor(Color.parseColor("#FFCD43"))
                    .setStrokeSize(0)
                    .intoBackground()
            } else {
                sclContent.isSelected = false
                tvTitle.isSelected = false
                tvTime.isSelected = false
                // Blocked programs drop the badge entirely via GONE. Otherwise the replay label is
                // shown on a grey fill.
                stvStatus.visibility = if (item.isBlocked) View.GONE else View.VISIBLE
                stvStatus.text = "回看"
                stvStatus.setTextColor(Color.parseColor("#1A1919"))
                stvStatus.shapeDrawableBuilder
                    .setSolidColor(Color.parseColor("#DEDEDE"))
                    .setStrokeSize(0)
                    .intoBackground()
            }
        }
    }
}
