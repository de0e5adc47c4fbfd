package com.bytedance.danmaku.render.engine.render.draw.text

import com.bytedance.danmaku.render.engine.data.DanmakuData

/** Stand-in for ByteDance DanmakuRenderEngine (not served): a plain text comment. */
open class TextData : DanmakuData() {
    override var drawType: Int = DRAW_TYPE_TEXT
    var text: String? = null
    var textColor: Int? = null
    var textSize: Float? = null

    companion object {
        const val DRAW_TYPE_TEXT = 1
    }
}
