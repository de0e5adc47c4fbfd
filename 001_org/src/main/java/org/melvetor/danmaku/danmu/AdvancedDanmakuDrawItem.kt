/*
 * Draws one advanced danmaku as a nine-patch background with its text drawn on top by an embedded
 * TextDrawItem. Binding copies the flags and text from AdvancedDanmakuData. Measuring sizes the
 * text first, then sets a fixed 102-high box around it. Every x or y assignment, and every
 * measure, moves the text to its padded, vertically centred spot inside the box. Drawing paints
 * the background before the text so the text stays visible.
 */
package org.melvetor.danmaku.danmu

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.NinePatch
import android.graphics.RectF

import com.bytedance.danmaku.render.engine.control.DanmakuConfig
import com.bytedance.danmaku.render.engine.render.draw.DrawItem
import com.bytedance.danmaku.render.engine.render.draw.text.TextDrawItem

import org.evvovo.common.core.AppCore
import org.evvovo.fungolive.R

//DrawItem的显示扩展
class AdvancedDanmakuDrawItem : DrawItem<AdvancedDanmakuData>() {

    var isMine: Boolean = false
    var bgStyle = "default"
    var content = ""
    var danmaUserId = ""
    override val drawType: Int
        get() = DRAW_TYPE_ADVANCED

    /**
     * Both setters keep the inner text item in step with this item's position through updateXY.
     */
    override var x: Float = 0f
        set(value) {
            field = value
            updateXY()
        }

    override var y: Float = 0f
        set(value) {
            field = value
            updateXY()
        }

    // 内置一个TextDrawItem，用以绘制文字
    private val mTextItem = TextDrawItem()

    /**
     * If textData is null, the text item is not rebound and content keeps whatever value it held
     * before.
     */
    override fun onBindData(data: AdvancedDanmakuData) { // 绑定TextData，并且记录下content
        data.textData?.let {
            mTextItem.bindData(it)
            it.text?.let {
                content = it
            }
        }
        isMine = data.isMine
        bgStyle = data.bgStyle
        danmaUserId = data.danmaUserId
    }

    override fun onMeasure(config: DanmakuConfig) {// 测度文字和文字外层布局
        mTextItem.measure(config)
        // 宽度在文字宽度之外，左右各留出背景的内间距
        height = 102f
        // For example, 200-wide text gives a 340-wide item with the text starting 70 in, which
        // matches the offset in updateXY.
        width = mTextItem.width + 140
        // Runs after height is set because the vertical centring in updateXY depends on it.
        updateXY()
    }

    override fun onDraw(canvas: Canvas, config: DanmakuConfig) {// 先绘制背景，再绘制文字
        drawBg(canvas)

        // 文字绘制
        mTextItem.draw(canvas, config)
    }

    override fun recycle() { // 回收时释放
        super.recycle()
        mTextItem.recycle()
    }

    private fun updateXY() { // xy校准
        mTextItem.x = x + 70
        // For example, with height 102 and text height 42, the text sits 30 below y.
        mTextItem.y = y + (height - mTextItem.height) / 2
    }

    private fun drawBg(canvas: Canvas) { //绘制背景
        // isMine wins over bgStyle, and non-mine items without the bubble style get no background;
        // the resource is decoded again on every draw.
        if (isMine) {
            val source = BitmapFactory.decodeResource(
                AppCore.getApplicationContext().getResources(), R.drawable.bg_danma_style_1
            )
            val mDiggBg = NinePatch(source, source.getNinePatchChunk(), null)
            mDiggBgRectF.set(
                x,
                y,
                x + width,
                y + height
            )
            mDiggBg.draw(canvas, mDiggBgRectF)
        } else if ("bubble" == bgStyle) {
            val source = BitmapFactory.decodeResource(
                AppCore.getApplicationContext().getResources(), R.drawable.bg_danma_style_2
            )
            val mDiggBg = NinePatch(source, source.getNinePatchChunk(), null)
            mDiggBgRectF.set(
                x,
                y,
                x + width,
                y + height
            )
            mDiggBg.draw(canvas, mDiggBgRectF)
        }
    }

    /**
     * A single rectangle is reused for each background draw instead of being allocated per frame.
     */
    private val mDiggBgRectF = RectF()
}
