/*
 * Binds each program row of the landscape schedule list. Title and show time are copied straight
 * from the item. A single status badge is then styled by the first true flag in the order playing,
 * living, subscribed, subscribe-able, and every other program is treated as a replay entry. Every
 * branch writes the same set of properties (selection, visibility, text, padding, left icon, text
 * colour, stroke), so a reused row view never keeps styling from the item it showed before.
 */
package org.melvetor.danmaku.player.adapter

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView

import org.brisarex.main.helper.QuickAdapter
import org.evvovo.fungolive.R
import org.evvovo.v4.bean.ProgramCollectionEntity

/**
 * 节目单横屏适配器
 */
class EpisodesHorizontalAdapter : QuickAdapter<ProgramCollectionEntity.Program>(R.layout.item_episodes_horizontal) {

    override fun convert(helper: BaseViewHolder, item: ProgramCollectionEntity.Program) {
        val sclContent = helper.getView<ShapeConstraintLayout>(R.id.sclContent);
        val tvTitle = helper.getView<ShapeTextView>(R.id.tvTitle)
        val tvTime = helper.getView<ShapeTextView>(R.id.tvTime)
        val stvStatus = helper.getView<ShapeTextView>(R.id.stvStatus)
        tvTitle.text = item.t
        tvTime.text = item.showTime
        if (item.isPlaying) {
            // Selection is turned on for the container and both texts only in this branch, and
            // cleared in all others, so any selected-state styling in the layout applies only to
            // the playing row.
            sclContent.isSelected = true
            tvTitle.isSelected = true
            tvTime.isSelected = true
            stvStatus.visibility = View.VISIBLE
            stvStatus.text = "播放中"
            // Playing and living badges get zero padding and no outline, so they show as plain
            // coloured text. The subscription and replay badges below get 12dp by 3dp padding
            // around a 1dp outline.
            stvStatus.setPadding(0,0,0,0)
            stvStatus.setTextColor(Color.parseColor("#FE8400"))
            // The icon sits left of the text at its intrinsic size. The other branches pass four
            // nulls to remove it from a reused view.
            stvStatus.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(mContext, R.drawable.icon_halfscreen_playing),
                null,
                null,
                null
            )
            // A stroke size of 0 draws no outline, so the stroke colour set here is not visible in
            // this state.
            stvStatus.shapeDrawableBuilder
                .setStrokeSize(0)
                .setStrokeColor(Color.parseColor("#D8D8D8"))
                .intoBackground()
        } else {
            if (item.isLiving) {
                sclContent.isSelected = false
                tvTitle.isSelected = false
                tvTime.isSelected = false
                stvStatus.visibility = View.VISIBLE
                stvStatus.text = "直播"
                stvStatus.setPadding(0,0,0,0)
                stvStatus.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                stvStatus.setTextColor(Color.parseColor("#FE8400"))
                stvStatus.shapeDrawableBuilder
                    .setStrokeSize(0)
                    .setStrokeColor(Color.parseColor("#D8D8D8"))
                    .intoBackground()
            } else if (item.isSubscribed) {
                sclContent.isSelected = false
                tvTitle.isSelected = false
                tvTime.isSelected = false
                stvStatus.visibility = View.VISIBLE
                stvStatus.text = "已预约"
                // ConvertUtils.dp2px converts the dp values into pixels for the current screen
                // density, so the pill keeps the same physical size on each device.
                stvStatus.setPadding(ConvertUtils.dp2px(12f),ConvertUtils.dp2px(3f),ConvertUtils.dp2px(12f),ConvertUtils.dp2px(3f))
                stvStatus.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                stvStatus.setTextColor(Color.parseColor("#D8D8D8"))
                stvStatus.shapeDrawableBuilder
                    .setStrokeColor(Color.parseColor("#D8D8D8"))
                    .setStrokeSize(ConvertUtils.dp2px(1f))
                    .intoBackground()
            } else if (item.isSubscribeAble) {
                // Reached only when the program is not playing, not living and not already
                // subscribed. It gets the same grey outlined pill as the subscribed state and
                // differs only in its label.
                sclContent.isSelected = false
                tvTitle.isSelected = false
                tvTime.isSelected = false
                stvStatus.visibility = View.VISIBLE
                stvStatus.text = "预约"
                stvStatus.setPadding(ConvertUtils.dp2px(12f),ConvertUtils.dp2px(3f),ConvertUtils.dp2px(12f),ConvertUtils.dp2px(3f))
                stvStatus.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                stvStatus.setTextColor(Color.parseColor("#D8D8D8"))
                stvStatus.shapeDrawableBuilder
                    .setStrokeColor(Color.parseColor("#D8D8D8"))
                    .setStrokeSize(ConvertUtils.dp2px(1f))
                    .intoBackground()
            } else {
                // Fallback for any program that none of the four flags matched, for example one
                // with all flags false.
                sclContent.isSelected = false
                tvTitle.isSelected = false
                tvTime.isSelected = false
                // A blocked program hides the badge with GONE, so it takes no space in the row.
                // The label and style below are still written but are not shown.
                stvStatus.visibility = if (item.isBlocked) View.GONE else View.VISIBLE
                stvStatus.text = "回看"
                stvStatus.setPadding(ConvertUtils.dp2px(12f),ConvertUtils.dp2px(3f),ConvertUtils.dp2px(12f),ConvertUtils.dp2px(3f))
                stvStatus.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                stvStatus.setTextColor(Color.parseColor("#D8D8D8"))
                stvStatus.shapeDrawableBuilder
                    .setStrokeColor(Color.parseColor("#D8D8D8"))
                    .setStrokeSize(ConvertUtils.dp2px(1f))
                    .intoBackground()
            }
        }
    }
}
