/*
 * Draws a small rounded text badge whose look depends on a ChannelTagEnum value. The init block
 * sets fixed padding, 12sp bold text and a default shape with mixed corner radii. setChannelTag
 * picks the label text, text color and gradient for each tag on the shared shapeDrawableBuilder.
 * It then applies that builder to the background, or hides the view for EMPTY.
 */
package org.evvovo.v5.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils.dp2px
import com.hjq.shape.view.ShapeTextView

import org.evvovo.fungolive.R

open class ChannelTagView(context: Context, attrs: AttributeSet? = null) :
    ShapeTextView(context, attrs) {

    init {
        // Removes the font's extra top and bottom spacing, so the padding below alone sets the
        // badge's height around the glyphs.
        includeFontPadding = false
        val paddingDp = dp2px(4f)
        val paddingDp1 = dp2px(6f)
        // Sets 6dp left and right padding and 4dp top and bottom padding; dp2px converts these to
        // pixels for the screen's density.
        setPadding(paddingDp1, paddingDp, paddingDp1, paddingDp)
        textSize = 12f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // Gives two corners a 2dp radius and two an 8dp radius, for an uneven tag shape; several
        // branches below set these same values again.
        shapeDrawableBuilder.setRadius(
            dp2px(2f),
            dp2px(8f),
            dp2px(8f),
            dp2px(2f)
        )
    }

    fun setChannelTag(tag: ChannelTagEnum) {
        // Returns before the builder is touched, so the last text and shape stay in place but are
        // not drawn.
        if (tag == ChannelTagEnum.EMPTY) {
            visibility = View.GONE
            return
        }
        // Visibility must be set again here, because an earlier EMPTY call on this same view may
        // have hidden it.
        visibility = View.VISIBLE
        when (tag) {
            ChannelTagEnum.DIY -> {
                text = "自定义"
                setTextColor(Color.WHITE)
                shapeDrawableBuilder.setSolidGradientColors(
                    ContextCompat.getColor(context, R.color.common_core_channel_diy_start_color),
                    ContextCompat.getColor(context, R.color.common_core_channel_diy_end_color)
                ).setRadius(
                    dp2px(2f),
                    dp2px(8f),
                    dp2px(8f),
                    dp2px(2f)
                )
            }

            // Uses the same corner shape as DIY; only the label and the gradient colors differ.
            ChannelTagEnum.FREE_TODAY -> {
                text = "今日限免"
                setTextColor(Color.WHITE)
                shapeDrawableBuilder.setSolidGradientColors(
                    ContextCompat.getColor(context, R.color.common_core_free_day_start_color),
                    ContextCompat.getColor(context, R.color.common_core_free_day_end_color)
                ).setRadius(
                    dp2px(2f),
                    dp2px(8f),
                    dp2px(8f),
                    dp2px(2f)
                )
            }

            ChannelTagEnum.VIP_CHANNEL -> {
                text = "专享频道"
                setTextColor(ContextCompat.getColor(context,R.color.common_core_channel_vip_text_color))
                shapeDrawableBuilder.setSolidGradientColors(
                    ContextCompat.getColor(context, R.color.common_core_channel_vip_start_color),
                    ContextCompat.getColor(context, R.color.common_core_channel_vip_end_color)
                ).setRadius(
                    dp2px(2f),
                    dp2px(8f),
                    dp2px(8f),
                    dp2px(2f)
                )
            }
            // Gives the same colors and shape as VIP_CHANNEL; only the label text differs.
            ChannelTagEnum.VIP_PROGRAM ->{
                text = "专享节目"
                setTextColor(ContextCompat.getColor(context, R.color.common_core_channel_vip_text_color))
                shapeDrawableBuilder.setSolidGradientColors(
                    ContextCompat.getColor(context, R.color.common_core_channel_vip_start_color),
                    ContextCompat.getColor(context, R.color.common_core_channel_vip_end_color)
                ).setRadius(
                    dp2px(2f),
                    dp2px(8f),
                    dp2px(8f),
                    dp2px(2f)
                )
            }
            // Uses a three-color gradient and a single 2dp radius for every corner, replacing the
            // mixed radii from init or from an earlier call.
            ChannelTagEnum.ENJOY_CARD_CHANNEL -> {
                text = "畅享"
                setTextColor(ContextCompat.getColor(context, R.color.common_core_channel_enjoy_card_text_color))
                shapeDrawableBuilder.setSolidGradientColors(
                    ContextCompat.getColor(context, R.color.common_core_channel_enjoy_card_start_color),
                    ContextCompat.getColor(context, R.color.common_core_channel_enjoy_card_center_color),
                    ContextCompat.getColor(context, R.color.common_core_channel_enjoy_card_end_color)
                ).setRadius(dp2px(2f))
            }
            // Looks exactly like ENJOY_CARD_CHANNEL, with the same label, colors and radius.
            ChannelTagEnum.ENJOY_CARD_PROGRAM -> {
                text = "畅享"
                setTextColor(ContextCompat.getColor(context, R.color.common_core_channel_enjoy_card_text_color))
                shapeDrawableBuilder.setSolidGradientColors(
                    ContextCompat.getColor(context, R.color.common_core_channel_enjoy_card_start_color),
                    ContextCompat.getColor(context, R.color.common_core_channel_enjoy_card_center_color),
                    ContextCompat.getColor(context, R.color.common_core_channel_enjoy_card_end_color)
                ).setRadius(dp2px(2f))
            }
            else -> {

            }
        }
        // Applies the builder's gradient and radius settings to the view; without this call, the
        // changes made above would not appear.
        shapeDrawableBuilder.intoBackground()
    }
}
