package com.bytedance.danmaku.render.engine.render.draw.text

import android.graphics.Canvas
import android.graphics.Paint
import com.bytedance.danmaku.render.engine.control.DanmakuConfig
import com.bytedance.danmaku.render.engine.render.draw.DrawItem

/** Stand-in for ByteDance DanmakuRenderEngine (not served): measures a text comment with a Paint and draws it when asked. */
open class TextDrawItem : DrawItem<TextData>() {
    override val drawType: Int = TextData.DRAW_TYPE_TEXT
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onBindData(data: TextData) {
        data.textSize?.let { paint.textSize = it }
        data.textColor?.let { paint.color = it }
    }

    override fun onMeasure(config: DanmakuConfig) {
        val text = data?.text ?: ""
        width = paint.measureText(text)
        height = paint.fontMetrics.let { it.descent - it.ascent }
    }

    override fun onDraw(canvas: Canvas, config: DanmakuConfig) {
        val text = data?.text ?: return
        canvas.drawText(text, x, y - paint.fontMetrics.ascent, paint)
    }
}
